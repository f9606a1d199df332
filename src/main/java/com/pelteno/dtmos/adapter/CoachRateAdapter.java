/*
 * Binds a list of string maps, one per coach, to pass-rate rows, and opens a pass-rate dialog when
 * a row's detail view is tapped. getView fills each row from the keys XM, BTGRS, TGRS and TGL, and
 * also stores the TGL value as the detail view's tag. onClick reads that tag back, turns it into
 * pass and fail percentages and hands them to PassRateDialogFragment. The dialog opens only when
 * the context is a SchoolQueryCoachThroughtRateActivity, because that activity's fragment manager
 * is used.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.activity.SchoolQueryCoachThroughtRateActivity;
import com.pelteno.dtmos.fragment.PassRateDialogFragment;

import java.util.HashMap;
import java.util.List;

/**
 * 查询驾驶教练通过率ListView 适配器
 *
 */

public class CoachRateAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context = null;
	private List<HashMap<String, String>> items = null;
	private LayoutInflater inflater = null;

	public CoachRateAdapter(Context context,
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
		// The append is skipped only when every incoming map is already present; HashMap equality
		// compares contents. A partly overlapping batch is appended whole. The adapter's own list
		// must be non-null here, and the view is refreshed even when nothing was added.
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
		CoachRateViewHolder holder = null;
		if (null == convertView) {
			holder = new CoachRateViewHolder();

			convertView = inflater.inflate(
					R.layout.activity_coach_throught_rate_listitem, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.coach_rate_name_tv);

			holder.detailView = (TextView) convertView
					.findViewById(R.id.coach_rate_detail_tv);
			holder.unpassNumView = (TextView) convertView
					.findViewById(R.id.coachRateUnpassNum_tv);
			holder.passNumView = (TextView) convertView
					.findViewById(R.id.coachRatePassNum_tv);
			holder.passRateView = (TextView) convertView
					.findViewById(R.id.coachPassRate_tv);
			convertView.setTag(holder);
		} else {
			holder = (CoachRateViewHolder) convertView.getTag();
		}
		if (items.get(position).get("XM") != null) {
			holder.nameView.setText(items.get(position).get("XM"));
		}

		if (items.get(position).get("BTGRS") != null) {
			holder.unpassNumView.setTextColor(context.getResources().getColor(R.color.blue));
			holder.unpassNumView.setText(items.get(position).get("BTGRS"));
		}
		if (items.get(position).get("TGRS") != null) {
			holder.passNumView.setTextColor(context.getResources().getColor(R.color.red));
			holder.passNumView.setText(items.get(position).get("TGRS"));
		}
		if (items.get(position).get("TGL") != null) {
			holder.passRateView.setText(items.get(position).get("TGL"));
			// The rate string travels on the detail view's tag, so onClick can read it without
			// knowing the row position.
			holder.detailView.setTag(items.get(position).get("TGL"));
			holder.detailView.setOnClickListener(this);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {

		String rate = v.getTag().toString();
		if (rate.contains("%")) {
			// Example: a tag of "85.5%" becomes "85.5", giving data {85.5, 14.5}. A value that is
			// still not a number after the percent sign is removed makes Float.valueOf throw
			// NumberFormatException.
			rate = rate.replace("%", "");
		}
		float[] data = new float[2];
		data[0] = Float.valueOf(rate);
		data[1] = 100f - Float.valueOf(rate);
		if (context instanceof SchoolQueryCoachThroughtRateActivity) {
			// 显示通过率详情
			PassRateDialogFragment.showDialog(
					((SchoolQueryCoachThroughtRateActivity) context).getSupportFragmentManager(), context,
					data);
		}
	}
}
