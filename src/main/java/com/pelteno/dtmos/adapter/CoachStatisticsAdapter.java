/*
 * Binds exam records, each a map of string keys, to rows of activity_coach_statistical_listitem,
 * and caches the looked-up views in a CoachStatisticsHolder on each row. The KSZT key picks the
 * status text and its colour, and decides whether the KSCJ value or dashes appear as the result.
 * KSRQ fills the exam time. appendRecords adds a further page of records to the same list and
 * refreshes the view.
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

public class CoachStatisticsAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<HashMap<String, String>> records;
	private Context context = null;

	public CoachStatisticsAdapter(Context context, List<HashMap<String, String>> records) {
		this.context = context;
		this.records = records;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Adds the given records only when the list is non-empty and at least one of its entries is
	 * missing from the current records; in that case all of them are added, including any already
	 * present. The refresh is requested even when nothing was added.
	 */
	public void appendRecords(List<HashMap<String, String>> list) {
		if (list != null && !records.containsAll(list) && list.size() > 0) {
			records.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == this.records ? 0 : this.records.size();
	}

	@Override
	public Object getItem(int position) {
		return null == this.records ? null : this.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoachStatisticsHolder holder;
		if (convertView == null) {
			holder = new CoachStatisticsHolder();

			convertView = inflater.inflate(R.layout.activity_coach_statistical_listitem, null);
			holder.name = (TextView) convertView.findViewById(R.id.coachStaticName_tv);
			holder.subject = (TextView) convertView.findViewById(R.id.coachStaticSubject_tv);
			holder.examTime = (TextView) convertView.findViewById(R.id.coachStaticExamtime_tv);
			holder.result = (TextView) convertView.findViewById(R.id.coachStaticResult_tv);
			holder.status = (TextView) convertView.findViewById(R.id.coachStaticStatus_tv);
			convertView.setTag(holder);
		} else {
			holder = (CoachStatisticsHolder) convertView.getTag();
		}
		// XM, KSRQ and KSCJ texts are set only when present, so a null value leaves the previous
		// entry's text in a recycled row.
		if (this.records.get(position).get("XM") != null) {
			holder.name.setText(this.records.get(position).get("XM"));
		}

		// KSZT "0" shows 未考试 with dashes, "1" shows 合格 in red and "2" shows 不合格 in blue, each with
		// the score; any other value changes neither status nor result.
		if (this.records.get(position).get("KSZT") != null) {
			if ("0".equals(this.records.get(position).get("KSZT"))) {
				holder.status.setText("未考试");
				holder.result.setText("----");
			}

			if ("1".equals(this.records.get(position).get("KSZT"))) {
				holder.status.setText("合格");
				holder.status.setTextColor(this.context.getResources().getColor(R.color.red));
				if (this.records.get(position).get("KSCJ") != null) {
					holder.result.setText(this.records.get(position).get("KSCJ"));
				}
			}

			if ("2".equals(this.records.get(position).get("KSZT"))) {
				holder.status.setText("不合格");
				holder.status.setTextColor(this.context.getResources().getColor(R.color.blue));
				if (this.records.get(position).get("KSCJ") != null) {
					holder.result.setText(this.records.get(position).get("KSCJ"));
				}
			}
		}

		if (this.records.get(position).get("KSRQ") != null) {
			holder.examTime.setText(this.records.get(position).get("KSRQ"));
		}

		return convertView;
	}

}
