/*
 * Pages two parallel arrays, menu names and icon resource ids, into grid cells, with
 * MenuItems.pageSize entries per page. getCount works out how many cells this page holds. getView
 * turns each page-relative position into an absolute array index before binding the label and its
 * top icon.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.menu.MenuItems;

/**
 * 首页菜单项的适配器
 * 
 */
public class HomeMenuAdapter extends BaseAdapter {
	
	private Context context;
	
	private String[] names;
	
	private int[] icons;
	
	private LayoutInflater inflater;
	
	private int page;
	
	public HomeMenuAdapter(Context context, String[] names, int[] icons, int page) {
		super();
		this.context = context;
		this.names = names;
		this.icons = icons;
		this.page = page;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		int count = 0;
		// Names and icons must have equal length, otherwise the page shows no cells. Example with
		// pageSize 8 and 20 names: page 1 leaves 12, which is capped at 8; page 2 leaves 4; page 3
		// leaves -4, which becomes 0.
		if (names.length == icons.length) {
			int num = null == names ? 0 : names.length - MenuItems.pageSize * page;
			count = num > MenuItems.pageSize ? MenuItems.pageSize
					: num <= 0 ? 0 : num;
		}
		return count;
	}

	/**
	 * Returns the name shown at this page-relative index, or the index itself when names is empty.
	 */
	@Override
	public Object getItem(int position) {
		return names.length != 0 ? names[MenuItems.pageSize * page + position] : position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Maps the cell position onto the arrays, so position 2 on page 1 with pageSize 8 reads
		// index 10.
		position = MenuItems.pageSize * page + position;
		HomeMenuViewHolder holder = null;
		if (null == convertView) {
			holder = new HomeMenuViewHolder(this);
			convertView = inflater.inflate(R.layout.home_page_gridview_item, null);
			holder.labelView = (TextView)convertView.findViewById(R.id.main_menu_tv);
			convertView.setTag(holder);
		} else {
			holder = (HomeMenuViewHolder)convertView.getTag();
		}
		holder.labelView.setText(names[position]);
		holder.labelView.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
		return convertView;
	}

}
