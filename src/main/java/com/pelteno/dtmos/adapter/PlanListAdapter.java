/*
 * Lists plan entries with title, content, user name and task time in a reservation row layout, and
 * can append another batch through addPlans. Row views are looked up once per inflated row and
 * read back from the tag on reuse.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.JsonPlanInfo;

import java.util.List;

public class PlanListAdapter extends BaseAdapter {
	
	private List<JsonPlanInfo> plans;
    private Context context;
    private LayoutInflater inflater = null;
	
	public PlanListAdapter(Context context, List<JsonPlanInfo> plans) {
        this.plans = plans;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public JsonPlanInfo getPlan(int position) {
		return plans.get(position);
	}
	
	public void addPlans(List<JsonPlanInfo> plans) {
		// A batch is appended only when it is non-null, non-empty and not already wholly
		// contained, judged by equals. If only part of it is present, all of it is appended, so
		// the overlap appears twice.
		if ((plans != null) && (plans.size() > 0) && !this.plans.containsAll(plans))
        	this.plans.addAll(plans);
        // This call sits outside the if, so the list is refreshed even when nothing was added.
        notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return (plans == null) ? 0 : plans.size();
	}

	@Override
	public Object getItem(int position) {
		return getPlan(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanViewHolder holder;
		if (null == convertView) {			
			holder = new PlanViewHolder();
			convertView = inflater.inflate(R.layout.trainee_coach_reserve_listview_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.traineeReserveTitle);
			holder.contentView = (TextView) convertView.findViewById(R.id.traineeReserveContent);
			holder.nameView = (TextView) convertView.findViewById(R.id.traineeReserveName);
			holder.timeView = (TextView) convertView.findViewById(R.id.traineeReserveTimeTv);
			convertView.setTag(holder);
		} else {
			holder = (PlanViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(plans.get(position).getTitle());
		holder.contentView.setText(plans.get(position).getContent());
		holder.nameView.setText(plans.get(position).getUserName());
		holder.timeView.setText(plans.get(position).getTaskTime());
		return convertView;
	}	
}
