/*
 * Binds a list of string maps, one per student payment record, to rows showing name, ID number,
 * fee, count and total. getView reads the keys XM, SFZHM, FY, ZRS and ZFY from each map and
 * colours the fee and the total red. Rows are recycled through a FinancialViewHolder stored in the
 * view tag. addItems appends later batches and refreshes the list.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;

import java.util.HashMap;
import java.util.List;

/**
 * 查询驾校学员缴费情况ListView 适配器
 * 
 */

public class FinancialAdapter extends BaseAdapter {
	private Context context = null;
	private List<HashMap<String, String>> items = null;
	private LayoutInflater inflater = null;

	public FinancialAdapter(Context context,
			List<HashMap<String, String>> items) {
		super();
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * @param items
	 *            the items to add
	 */
	public void addItems(List<HashMap<String, String>> items) {
		// Nothing is added when the batch is null, empty, or made only of maps already present by
		// content. Otherwise the whole batch is appended, duplicates included. The refresh happens
		// either way, and this.items must not be null.
		if (items != null && items.size() > 0 && !this.items.containsAll(items)) {
			this.items.addAll(items);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == items ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return null == items ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FinancialViewHolder holder = null;
		// Holder fields are wired only when a row is inflated; a recycled view already carries its
		// holder in the tag.
		if (null == convertView) {
			holder = new FinancialViewHolder();

			convertView = inflater.inflate(
					R.layout.activity_school_financial_listitem, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.finanial_name_tv);
			holder.identifyView = (TextView) convertView
					.findViewById(R.id.finanial_identify_tv);
			holder.costView = (TextView) convertView
					.findViewById(R.id.school_finanial_cost_tv);
			holder.costNumView = (TextView) convertView
					.findViewById(R.id.school_finanial_cost_Num_tv);
			holder.costTotalView = (TextView) convertView
					.findViewById(R.id.school_finanial_cost_total_tv);
			convertView.setTag(holder);
		} else {
			holder = (FinancialViewHolder) convertView.getTag();
		}
		if (items.get(position).get("XM") != null) {
			holder.nameView.setText(items.get(position).get("XM"));
		}
		if (items.get(position).get("SFZHM") != null) {
			holder.identifyView.setText(items.get(position).get("SFZHM"));
		}
		// The red text colour is set only when FY is present, on the same branch as the text.
		if (items.get(position).get("FY") != null) {
			holder.costView.setTextColor(context.getResources().getColor(R.color.red));
			holder.costView.setText(items.get(position).get("FY"));
		}
		if (items.get(position).get("ZRS") != null) {
			holder.costNumView.setText(items.get(position).get("ZRS"));
		}
		if (items.get(position).get("ZFY") != null) {
			holder.costTotalView.setTextColor(context.getResources().getColor(R.color.red));
			holder.costTotalView.setText(items.get(position).get("ZFY"));
		}
		return convertView;
	}

}
