/*
 * Shows one page of a menu grid. The labels and icons arrays are shared by all pages, and
 * pageIndex picks which slice of MenuItems.pageSize entries this adapter covers. Each grid
 * position is offset by the page start before it indexes either array.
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
 * @ClassName MenuGridAdapter
 * @description 菜单适配器
 *
 */
public class MenuGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	// 菜单项名称
	private String[] labels;
	// 菜单项图标
	private int[] icons;
	// 当前页序号
	private int pageIndex = 0; // pageIndex从0到最大页数-1

	public MenuGridAdapter(Context context, String[] labels, int[] icons,
			int pageIndex) {
		this.context = context;
		this.labels = labels;
		this.icons = icons;
		this.pageIndex = pageIndex;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		int showItems = 0;
		// When the two arrays differ in length the page is shown empty, so no label is shown with
		// another entry's icon.
		if (this.labels.length != this.icons.length) {
			showItems = 0;
		} else {
			// 获取菜单实际总数
			int allItems = (null == this.labels ? 0 : this.labels.length);
			// 分页，每页item项数为MenuItems.pageSize
			int remainingItems = allItems
					- (MenuItems.pageSize * this.pageIndex);
			// Caps the count at one full page. For example, with 20 labels and a page size of 8,
			// pages 0 and 1 show 8 items, page 2 shows 20 - 16 = 4, and any page past the end
			// shows 0.
			showItems = remainingItems > MenuItems.pageSize ? MenuItems.pageSize
					: (remainingItems <= 0 ? 0 : remainingItems);
		}
		return showItems;
	}

	@Override
	public Object getItem(int position) {
		return this.labels.length == 0 ? position : this.labels[MenuItems.pageSize * this.pageIndex + position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// 当前显示项(显示项在labels中的位置)
		int vienPosition = MenuItems.pageSize * this.pageIndex + position;

		MenuItemHolder holder;
		if (view == null) {
			holder = new MenuItemHolder(this);
			view = this.inflater.inflate(R.layout.home_page_gridview_item,
					null);
			holder.label = (TextView) view.findViewById(R.id.main_menu_tv);
			view.setTag(holder);
		} else {
			holder = (MenuItemHolder) view.getTag();
		}
		holder.label.setText(this.labels[vienPosition]);
		holder.label.setCompoundDrawablesWithIntrinsicBounds(0,
				this.icons[vienPosition], 0, 0);
		return view;
	}
}
