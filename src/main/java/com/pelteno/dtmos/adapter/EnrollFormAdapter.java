/*
 * Binds a list of string maps, one per enrollment entry, to rows showing the BMD, BMFY, ZRS and
 * BMRS values. Rows are recycled through an EnrollFormViewHolder kept in the view tag. addItems
 * appends a further batch and refreshes the list.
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
 * 查询驾校招生报名列表ListView 适配器
 * 
 */

public class EnrollFormAdapter extends BaseAdapter {
	private Context context = null;
	private List<HashMap<String, String>> items = null;
	private LayoutInflater inflater = null;

	public EnrollFormAdapter(Context context,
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
		// The batch is ignored only when it is null, empty or already fully contained. HashMap
		// equality compares keys and values, so identical maps count as present. A partly
		// overlapping batch is added in full, and notifyDataSetChanged runs in every case.
		if (items != null && items.size() > 0 && !this.items.containsAll(items)) {
			this.items.addAll(items);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView is never asked for a position in it.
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
		EnrollFormViewHolder holder = null;
		// A new row builds its holder once; later recycling reads the holder back from the tag
		// instead of calling findViewById again.
		if (null == convertView) {
			holder = new EnrollFormViewHolder();

			convertView = inflater.inflate(
					R.layout.activity_school_enrollform_list_item, null);
			holder.posView = (TextView) convertView
					.findViewById(R.id.school_enroll_pos_tv);
			holder.feeView = (TextView) convertView
					.findViewById(R.id.school_enroll_fee_tv);
			holder.totalView = (TextView) convertView
					.findViewById(R.id.school_enroll_total_tv);
			holder.numView = (TextView) convertView
					.findViewById(R.id.school_enroll_num_tv);
			convertView.setTag(holder);
		} else {
			holder = (EnrollFormViewHolder) convertView.getTag();
		}
		if (items.get(position).get("BMD") != null) {
			holder.posView.setText(items.get(position).get("BMD"));
		}
		if (items.get(position).get("BMFY") != null) {
			holder.feeView.setText(items.get(position).get("BMFY"));
		}
		if (items.get(position).get("ZRS") != null) {
			holder.totalView.setText(items.get(position).get("ZRS"));
		}
		if (items.get(position).get("BMRS") != null) {
			holder.numView.setText(items.get(position).get("BMRS"));
		}
		return convertView;
	}

}
