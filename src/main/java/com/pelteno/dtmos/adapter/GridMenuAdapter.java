/*
 * Shows one page of a menu grid from parallel arrays of labels and icon resource ids. Each page is
 * a slice of MenuItems.pageSize entries, and positions are offset by pageSize × page into the
 * arrays.
 */
package com.pelteno.dtmos.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.menu.MenuItems;

public class GridMenuAdapter extends BaseAdapter {
	private String[] items;
	private int[] icons;
	private int page;
	private LayoutInflater inflater;
	private Context context;

	public GridMenuAdapter(Context context, String[] items, int[] icons, int page) {
		this.context = context;
		this.items = items;
		this.icons = icons;
		this.page = page;
		inflater = LayoutInflater.from(context);
	}

	// Number of menu items shown on this page, at most one page's worth
	@Override
	public int getCount() {
		// Arrays of unequal length give an empty page. Otherwise the count is the number of
		// entries left from this page's start, capped at one page and floored at 0: with a page
		// size of 8 and 10 items, page 0 shows 8, page 1 shows 2 and page 2 shows 0.
		if (items.length != icons.length) {
			return 0;
		} else {
			
			int count = (items != null ? (items.length - (MenuItems.pageSize * page)) : 0);
			count = count > MenuItems.pageSize ? MenuItems.pageSize : count;
			count = count <= 0 ? 0 : count;
			return count;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the label at the page-offset index, or the position itself when there are no
		// labels.
		return items.length != 0 ? items[(MenuItems.pageSize * page) + position] : position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int newPosition = (MenuItems.pageSize * page) + position;
		GridMenuHolder holder;
		if (null == convertView) {
			
			holder = new GridMenuHolder(this);
			convertView = inflater.inflate(R.layout.home_page_gridview_item,	null);
			holder.labelView = (TextView) convertView.findViewById(R.id.main_menu_tv);
			convertView.setTag(holder);
		} else {
			holder = (GridMenuHolder) convertView.getTag();
		}
		
		holder.labelView.setText(items[newPosition]);
		// The icon is set as the top compound drawable, so it sits above the label at its
		// intrinsic size.
		holder.labelView.setCompoundDrawablesWithIntrinsicBounds(0, icons[newPosition], 0, 0);
		return convertView;
	}
}
