package com.pelteno.dtmos.fragment;

import android.widget.Toast;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;

import java.util.HashMap;

class RatingLoadTask extends SafeAsyncTask<String, Void, a.a.a.h>
{
    final RatingListFragment fragment;

    RatingLoadTask(RatingListFragment ratinglistfragment)
    {
        fragment = ratinglistfragment;
    }

    @Override
    protected a.a.a.h runInBackground(String... as)
    {
        // Pages are 1-based in the request: a pageNo of 0 asks for page 1.
        return WebServiceApi.queryPagedData("querySchInfoList", fragment.pageNo + 1, fragment.ratingType);
    }

    @Override
    protected void onResult(a.a.a.h jsonresult)
    {
        // With no activity nothing is done, not even dismissing the loading dialog.
        if (fragment.activity != null)
        {
            if (fragment.activity.getLoadingDialog() != null)
            {
                fragment.activity.getLoadingDialog().close();
            }
            if (jsonresult == null)
            {
                // Each empty case stops the spinner, ends load-more, shows the same toast and leaves
                // the list unchanged.
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.onLoadMoreComplete();
                Toast.makeText(fragment.activity, "\u6682\u65e0\u6570\u636e", 0).show();
                return;
            }
            if (jsonresult.d_() == 0)
            {
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.onLoadMoreComplete();
                Toast.makeText(fragment.activity, "\u6682\u65e0\u6570\u636e", 0).show();
                return;
            }
            a.a.a.h jsonresult1 = (a.a.a.h)jsonresult.b_(0);
            if (jsonresult1 == null)
            {
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.onLoadMoreComplete();
                Toast.makeText(fragment.activity, "\u6682\u65e0\u6570\u636e", 0).show();
                return;
            }
            // Refresh mode stops the spinner and clears the old rows before the new ones are
            // added.
            if (fragment.loadMode == 1)
            {
                if (fragment.refreshLayout.isRefreshing())
                {
                    fragment.refreshLayout.setRefreshing(false);
                    Toast.makeText(fragment.activity, "\u5237\u65b0\u6210\u529f", 0).show();
                }
                fragment.ratings.clear();
            }
            for (int i = 0; i < jsonresult.d_(); i++)
            {
                RatingListFragment ratinglistfragment = fragment;
                // itemPos increments before use, so rows are numbered from 1: a first page of 10
                // gives 1 to 10, the next page 11 to 20.
                ratinglistfragment.itemPos = 1 + ratinglistfragment.itemPos;
                a.a.a.h jsonresult2 = (a.a.a.h)jsonresult.b_(i);
                HashMap<String, String> hashmap = new HashMap<String, String>();
                String s;
                String s1;
                String s2;
                String s3;
                String s4;
                String s5;
                String s6;
                String s7;
                // Each missing field is stored as "", so every row map holds all ten keys.
                if (jsonresult2.c("name") == null)
                {
                    s = "";
                } else
                {
                    s = jsonresult2.c("name").toString();
                }
                if (jsonresult2.c("id") == null)
                {
                    s1 = "";
                } else
                {
                    s1 = jsonresult2.c("id").toString();
                }
                if (jsonresult2.c("address") == null)
                {
                    s2 = "";
                } else
                {
                    s2 = jsonresult2.c("address").toString();
                }
                if (jsonresult2.c("phone") == null)
                {
                    s3 = "";
                } else
                {
                    s3 = jsonresult2.c("phone").toString();
                }
                if (jsonresult2.c("starlevelQuality") == null)
                {
                    s4 = "";
                } else
                {
                    s4 = jsonresult2.c("starlevelQuality").toString();
                }
                if (jsonresult2.c("starlevelService") == null)
                {
                    s5 = "";
                } else
                {
                    s5 = jsonresult2.c("starlevelService").toString();
                }
                if (jsonresult2.c("starlevelTrain") == null)
                {
                    s6 = "";
                } else
                {
                    s6 = jsonresult2.c("starlevelTrain").toString();
                }
                if (jsonresult2.c("scoreCount") == null)
                {
                    s7 = "";
                } else
                {
                    s7 = jsonresult2.c("scoreCount").toString();
                }
                hashmap.put("name", s);
                hashmap.put("id", s1);
                hashmap.put("address", s2);
                hashmap.put("phone", s3);
                hashmap.put("starlevelQuality", s4);
                hashmap.put("starlevelService", s5);
                hashmap.put("starlevelTrain", s6);
                hashmap.put("scoreCount", s7);
                hashmap.put("score", jsonresult2.c("score") != null ? jsonresult2.c("score").toString() : "" );
                hashmap.put("pos", String.valueOf(fragment.itemPos));
                fragment.ratings.add(hashmap);
            }

            // Every page received advances pageNo; only append mode ends the list's load-more state.
            fragment.pageNo = 1 + fragment.pageNo;
            if (fragment.loadMode == 2)
            {
                fragment.listView.onLoadMoreComplete();
            }
            fragment.adapter.notifyDataSetChanged();
            return;
        }
    }
}
