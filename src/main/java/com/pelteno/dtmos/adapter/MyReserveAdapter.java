/*
 * Lists reservation plans with title, content, user name and task time, plus an evaluate link
 * whose state depends on type. Clicking the link goes through MyReserveClickListener, which opens
 * a rating dialog; MyReserveRatingListener then passes the result to the hosting activity.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.activity.TraineeMyReverseActivity;
import com.pelteno.dtmos.model.JsonPlanInfo;

import java.util.List;

public class MyReserveAdapter extends BaseAdapter {
	
	List<JsonPlanInfo> plans;
    Context context;
    private LayoutInflater inflater = null;
    /**
     * Not set here; MyReserveClickListener assigns it on click, and MyReserveRatingListener later
     * uses it to submit the rating.
     */
    TraineeMyReverseActivity activity;
    private int type = 0;
	
	public MyReserveAdapter(Context context, List<JsonPlanInfo> plans, int type) {
        this.plans = plans;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.type = type;
	}
	
	public JsonPlanInfo getPlan(int position) {
		return plans.get(position);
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
		MyReserveHolder holder;
		if (null == convertView) {			
			holder = new MyReserveHolder();
			convertView = inflater.inflate(R.layout.activity_trainee_myreserve_listitem, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.traineeReserveTitle);
			holder.contentView = (TextView) convertView.findViewById(R.id.traineeReserveContent);
			holder.nameView = (TextView) convertView.findViewById(R.id.traineeReserveName);
			holder.timeView = (TextView) convertView.findViewById(R.id.traineeReserveTimeTv);
			holder.evaluateView = (TextView) convertView.findViewById(R.id.onclich_evaluate_tv);
			convertView.setTag(holder);
		} else {
			holder = (MyReserveHolder) convertView.getTag();
		}
		
		holder.titleView.setText(plans.get(position).getTitle());
		holder.contentView.setText(plans.get(position).getContent());
		holder.nameView.setText(plans.get(position).getUserName());
		holder.timeView.setText(plans.get(position).getTaskTime());
		if (type == 0) {
			holder.evaluateView.setVisibility(View.VISIBLE);
			// A pj value of "0" shows 点击评价 ("tap to evaluate") with the link enabled. Any other
			// value shows 已评价 ("evaluated") with the link disabled, and a disabled view does not
			// fire its click listener.
			if ("0".equals(plans.get(position).getPj())) {
				holder.evaluateView.setText("点击评价");
				holder.evaluateView.setEnabled(true);
			} else {
				holder.evaluateView.setText("已评价");
				holder.evaluateView.setEnabled(false);
			}
		}
		if (type == 1) {
			holder.evaluateView.setVisibility(View.GONE);
		}
		// The listener is attached for every type; with type 1 the link is gone, so it cannot be
		// clicked.
		holder.evaluateView.setOnClickListener(new MyReserveClickListener(this, position));
		return convertView;
	}
}
