/*
 * Bottom-of-list listener for RatingListFragment: it switches the fragment to append mode and
 * starts a RatingLoadTask for the next page.
 */
package com.pelteno.dtmos.fragment;

import android.view.View;

class LoadMoreClickListener
    implements View.OnClickListener
{
    final RatingListFragment fragment;

    LoadMoreClickListener(RatingListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.loadMode = 2;
        (new RatingLoadTask(fragment)).executeSerially(new String[0]);
    }
}
