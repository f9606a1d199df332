/*
 * Builds the tab pages, one fragment per SubjectType, for a tabbed pager. For each subject it
 * reuses a fragment of the matching class that the FragmentManager already holds, as after the
 * activity is recreated; otherwise it instantiates one by reflection and gives it the subject's
 * number as its page index. Each page gets this adapter as its listener and is stored in
 * pageFragments at the subject's id. Titles are looked up from SubjectType by position.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.pelteno.dtmos.SubjectType;
import com.pelteno.dtmos.fragment.AbstractPageFragment;
import com.pelteno.dtmos.widget.pagertab.BaseTabPagerAdapter;

import java.util.List;

public final class TabFragmentPagerAdapter extends BaseTabPagerAdapter {

    public TabFragmentPagerAdapter(FragmentManager fm, Context context, ViewPager pager) {
        // The application context is passed rather than the given one, and the page count equals
        // the number of subjects.
        super(fm, SubjectType.values().length, context.getApplicationContext(), pager);

        for(SubjectType st : SubjectType.values()){
            Fragment findFragment = null;
            // getFragments can return null when nothing has been added yet, so null means no
            // fragment is reused.
            List<Fragment> addedFragments = fm.getFragments();
            if(addedFragments != null){
                for(Fragment fragment : addedFragments){
                    // Matches the exact class only, and the first match wins.
                    if(fragment.getClass() == st.getFragmentClass()){
                        findFragment = fragment;
                        break;
                    }
                }
            }

            AbstractPageFragment pageFragment = (AbstractPageFragment) findFragment;
            if(pageFragment == null){
                // newInstance needs an accessible no-argument constructor. Either failure is only
                // printed, which leaves pageFragment null for the lines below.
                try {
                    pageFragment = (AbstractPageFragment) st.getFragmentClass().newInstance();
                    // Only newly created fragments get their page index here; reused ones keep
                    // their own.
                    pageFragment.setPageIndex(st.getSubjectNumber());
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            pageFragment.setListener(this);

            // Subject ids must lie within the array sized by SubjectType.values().length.
            pageFragments[st.getSubjectId()] = pageFragment;
        }

    }

    @Override
    public final int getCount() {
        return SubjectType.values().length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        SubjectType st = SubjectType.fromId(position);
        // An unknown position gives an empty title instead of null.
        return st != null ? st.getTitle() : "";
    }

    /**
     * Always 4.
     */
    public final int getOffscreenLimit() {
        return 4;
    }
}
