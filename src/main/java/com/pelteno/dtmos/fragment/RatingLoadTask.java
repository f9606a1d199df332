/*
 * Fetches one page of school ratings for a RatingListFragment and merges it into the fragment's
 * list. runInBackground requests page pageNo + 1 of ratingType through
 * WebServiceApi.queryPagedData. onResult closes the loading dialog, handles empty replies, turns
 * each returned SoapObject into a string map, then updates pageNo, the load-more state and the
 * adapter. The task reads and writes the fragment's package-private fields directly, so the
 * fragment's views and adapter must already exist, as they do after onCreateView.
 */
package com.pelteno.dtmos.fragment;

import org.ksoap2.serialization.SoapObject;

import android.widget.Toast;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;

import java.util.HashMap;

class RatingLoadTask extends SafeAsyncTask<String, Void, SoapObject>
{
    final RatingListFragment fragment;

    RatingLoadTask(RatingListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    protected SoapObject runInBackground(String... params)
    {
        // With pageNo 0 this asks for page 1; after two successful loads it asks for page 3.
        return WebServiceApi.queryPagedData("querySchInfoList", fragment.pageNo + 1, fragment.ratingType);
    }

    @Override
    protected void onResult(SoapObject result)
    {
        // onDetach sets activity to null. In that case the result is dropped and no fragment field
        // changes.
        if (fragment.activity != null)
        {
            if (fragment.activity.getLoadingDialog() != null)
            {
                fragment.activity.getLoadingDialog().close();
            }
            if (result == null)
            {
                // Each empty case stops the spinner, ends load-more, shows the same toast and leaves
                // the list unchanged.
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.onLoadMoreComplete();
                Toast.makeText(fragment.activity, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();
                return;
            }
            // A reply with no properties means no rows. pageNo is not advanced, so the next load
            // asks for the same page again.
            if (result.getPropertyCount() == 0)
            {
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.onLoadMoreComplete();
                Toast.makeText(fragment.activity, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();
                return;
            }
            // The first element is checked before any list change, so a null first row leaves the
            // existing rows in place.
            SoapObject firstItem = (SoapObject)result.getProperty(0);
            if (firstItem == null)
            {
                fragment.refreshLayout.setRefreshing(false);
                fragment.listView.onLoadMoreComplete();
                Toast.makeText(fragment.activity, "\u6682\u65e0\u6570\u636e", Toast.LENGTH_SHORT).show();
                return;
            }
            // Replace mode clears the list only once data is known to be present, so a failed
            // refresh keeps the old rows. The success toast appears only if the pull-to-refresh
            // spinner is still showing.
            if (fragment.loadMode == 1)
            {
                if (fragment.refreshLayout.isRefreshing())
                {
                    fragment.refreshLayout.setRefreshing(false);
                    Toast.makeText(fragment.activity, "\u5237\u65b0\u6210\u529f", Toast.LENGTH_SHORT).show();
                }
                fragment.ratings.clear();
            }
            // itemPos keeps counting across pages. With 10 rows already shown, the first new row
            // gets pos 11; callers reset itemPos to 0 before a replace load, so numbering restarts
            // at 1.
            for (int i = 0; i < result.getPropertyCount(); i++)
            {
                fragment.itemPos = 1 + fragment.itemPos;
                SoapObject school = (SoapObject)result.getProperty(i);
                HashMap<String, String> hashmap = new HashMap<String, String>();
                String name;
                String id;
                String address;
                String phone;
                String starlevelQuality;
                String starlevelService;
                String starlevelTrain;
                String scoreCount;
                // Each field missing from the reply becomes an empty string, so every map carries
                // the same ten keys.
                if (school.getProperty("name") == null)
                {
                    name = "";
                } else
                {
                    name = school.getProperty("name").toString();
                }
                if (school.getProperty("id") == null)
                {
                    id = "";
                } else
                {
                    id = school.getProperty("id").toString();
                }
                if (school.getProperty("address") == null)
                {
                    address = "";
                } else
                {
                    address = school.getProperty("address").toString();
                }
                if (school.getProperty("phone") == null)
                {
                    phone = "";
                } else
                {
                    phone = school.getProperty("phone").toString();
                }
                if (school.getProperty("starlevelQuality") == null)
                {
                    starlevelQuality = "";
                } else
                {
                    starlevelQuality = school.getProperty("starlevelQuality").toString();
                }
                if (school.getProperty("starlevelService") == null)
                {
                    starlevelService = "";
                } else
                {
                    starlevelService = school.getProperty("starlevelService").toString();
                }
                if (school.getProperty("starlevelTrain") == null)
                {
                    starlevelTrain = "";
                } else
                {
                    starlevelTrain = school.getProperty("starlevelTrain").toString();
                }
                if (school.getProperty("scoreCount") == null)
                {
                    scoreCount = "";
                } else
                {
                    scoreCount = school.getProperty("scoreCount").toString();
                }
                hashmap.put("name", name);
                hashmap.put("id", id);
                hashmap.put("address", address);
                hashmap.put("phone", phone);
                hashmap.put("starlevelQuality", starlevelQuality);
                hashmap.put("starlevelService", starlevelService);
                hashmap.put("starlevelTrain", starlevelTrain);
                hashmap.put("scoreCount", scoreCount);
                // score gets the same empty-string default, written inline.
                hashmap.put("score", school.getProperty("score") != null ? school.getProperty("score").toString() : "" );
                // pos is the row's 1-based position across all loaded pages.
                hashmap.put("pos", String.valueOf(fragment.itemPos));
                fragment.ratings.add(hashmap);
            }

            // Every page received advances pageNo; only append mode ends the list's load-more state.
            fragment.pageNo = 1 + fragment.pageNo;
            if (fragment.loadMode == 2)
            {
                fragment.listView.onLoadMoreComplete();
            }
            // Runs after the list has changed, so the adapter redraws with the new rows.
            fragment.adapter.notifyDataSetChanged();
            return;
        }
    }
}
