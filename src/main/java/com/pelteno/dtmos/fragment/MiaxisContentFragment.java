/*
 * Shows a tab strip above a ViewPager whose pages come from a TabFragmentPagerAdapter, and relays
 * page events to both of them. onCreateView builds the adapter on the child fragment manager, sets
 * the offscreen limit the adapter reports, registers this fragment as the page listener and then
 * binds the strip to the pager. Selection and scroll callbacks pass the position to both the strip
 * and the adapter. Scroll-state changes go only to the strip.
 */
package com.pelteno.dtmos.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.TabFragmentPagerAdapter;
import com.pelteno.dtmos.widget.pagertab.PagerSlidingTabStrip;

public class MiaxisContentFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener {
	private PagerSlidingTabStrip tabStrip;
    private TabFragmentPagerAdapter pagerAdapter;
    private ViewPager viewPager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.content_fragment_viewpager, container, false);
		
		tabStrip = (PagerSlidingTabStrip) v.findViewById(R.id.tabstrip);
        viewPager = (ViewPager) v.findViewById(R.id.main_tab_pager);

        // The adapter is built at most once per fragment instance, so a recreated view reuses the
        // existing one.
        if (viewPager.getAdapter() == null && pagerAdapter == null) {
            pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), getActivity(), viewPager);
        }

        viewPager.setOffscreenPageLimit(pagerAdapter.getOffscreenLimit());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        tabStrip.setViewPager(viewPager);
        return v;
	}

    @Override
	public void onPageSelected(int position) {
		tabStrip.onPageSelected(position);
		pagerAdapter.onPageSelected(position);
	}

    @Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		tabStrip.onPageScrolled(position, positionOffset, positionOffsetPixels);
		pagerAdapter.onPageScrolled(position);
	}

    @Override
	public void onPageScrollStateChanged(int state) {
		tabStrip.onPageScrollStateChanged(state);
	}
}
