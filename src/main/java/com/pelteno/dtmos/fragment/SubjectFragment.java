/*
 * Builds a bare TextView that shows the subject name looked up by the page index inherited from
 * AbstractPageFragment.
 */
package com.pelteno.dtmos.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelteno.dtmos.menu.MenuItems;

/**
 * One exam subject's tab in MiaxisContentFragment; its page index (1-4) is the subject.
 */
public class SubjectFragment extends AbstractPageFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView title = new TextView(getActivity());
		// The index is shifted by one: pageIndex 1 reads subjectNames[0].
		title.setText(MenuItems.subjectNames[pageIndex - 1]);
		return title;
	}
}
