package com.pelteno.dtmos.fragment;

import org.ksoap2.serialization.SoapObject;

import android.widget.Toast;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;

import java.util.HashMap;

class RatingLoadTask extends SafeAsyncTask<String, Void, SoapObject>
{
    final RatingListFragment fragment;

    RatingLoadTask(RatingListFragment ratinglistfragment)
    {
        fragment = ratinglistfragment;
    }

    @Override
    protected SoapObject runInBackground(String... as)
    {
        // Pages are 1-based in the request: a pageNo of 0 asks for page 1.
        return WebServiceApi.queryPagedData("querySchInfoList", fragment.pageNo + 1, fragment.ratingType);
    }

    @Override
    protected void onResult(SoapObject jsonresult)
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
                Toast.makeText(fragment.activity, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();
                return;
            }
            if (jsonresult.getPropertyCount() == 0)
            {
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.onLoadMoreComplete();
                Toast.makeText(fragment.activity, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();
                return;
            }
            SoapObject jsonresult1 = (SoapObject)jsonresult.getProperty(0);
            if (jsonresult1 == null)
            {
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.onLoadMoreComplete();
                Toast.makeText(fragment.activity, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();
                return;
            }
            // Refresh mode stops the spinner and clears the old rows before the new ones are
            // added.
            if (fragment.loadMode == 1)
            {
                if (fragment.refreshLayout.isRefreshing())
                {
                    fragment.refreshLayout.setRefreshing(false);
                    Toast.makeText(fragment.activity, "\u5237\u65b0\u6210\u529f", Toast.LENGTH_SHORT).show();
                }
                fragment.ratings.clear();
            }
            for (int i = 0; i < jsonresult.getPropertyCount(); i++)
            {
                // itemPos increments before use, so rows are numbered from 1: a first page of 10
                // gives 1 to 10, the next page 11 to 20.
                fragment.itemPos = 1 + fragment.itemPos;
                SoapObject jsonresult2 = (SoapObject)jsonresult.getProperty(i);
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
                if (jsonresult2.getProperty("name") == null)
                {
                    s = "";
                } else
                {
                    s = jsonresult2.getProperty("name").toString();
                }
                if (jsonresult2.getProperty("id") == null)
                {
                    s1 = "";
                } else
                {
                    s1 = jsonresult2.getProperty("id").toString();
                }
                if (jsonresult2.getProperty("address") == null)
                {
                    s2 = "";
                } else
                {
                    s2 = jsonresult2.getProperty("address").toString();
                }
                if (jsonresult2.getProperty("phone") == null)
                {
                    s3 = "";
                } else
                {
                    s3 = jsonresult2.getProperty("phone").toString();
                }
                if (jsonresult2.getProperty("starlevelQuality") == null)
                {
                    s4 = "";
                } else
                {
                    s4 = jsonresult2.getProperty("starlevelQuality").toString();
                }
                if (jsonresult2.getProperty("starlevelService") == null)
                {
                    s5 = "";
                } else
                {
                    s5 = jsonresult2.getProperty("starlevelService").toString();
                }
                if (jsonresult2.getProperty("starlevelTrain") == null)
                {
                    s6 = "";
                } else
                {
                    s6 = jsonresult2.getProperty("starlevelTrain").toString();
                }
                if (jsonresult2.getProperty("scoreCount") == null)
                {
                    s7 = "";
                } else
                {
                    s7 = jsonresult2.getProperty("scoreCount").toString();
                }
                hashmap.put("name", s);
                hashmap.put("id", s1);
                hashmap.put("address", s2);
                hashmap.put("phone", s3);
                hashmap.put("starlevelQuality", s4);
                hashmap.put("starlevelService", s5);
                hashmap.put("starlevelTrain", s6);
                hashmap.put("scoreCount", s7);
                hashmap.put("score", jsonresult2.getProperty("score") != null ? jsonresult2.getProperty("score").toString() : "" );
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
