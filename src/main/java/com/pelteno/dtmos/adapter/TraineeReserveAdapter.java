/*
 * Lists reservations by user name, each row with an agree button that is hidden when mode is 1. On
 * each bind getView gives the button a new ReserveAgreeClickListener tied to the row's current
 * position. Taps then go to the reason dialog and from there to the host activity's submitPublish.
 * reserves and context are package-visible so that listener and its callback can reach them.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.CJsonReserveInfo;

import java.util.List;

public class TraineeReserveAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	List<CJsonReserveInfo> reserves;
	Context context;
	private int mode = 0; // 为1时隐藏同意按钮

	public TraineeReserveAdapter(Context context, List<CJsonReserveInfo> reserves, int mode) {
		this.reserves = reserves;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mode = mode;
	}

	public CJsonReserveInfo getReserve(int position) {
		return this.reserves.get(position);
	}

	/**
	 * Appends only when the input is non-null, non-empty and not wholly present already; the
	 * refresh is requested either way.
	 */
	public void appendReserves(List<CJsonReserveInfo> list) {
		if (list != null && !reserves.containsAll(list) && list.size() > 0) {
			reserves.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == this.reserves ? 0 : this.reserves.size();
	}

	@Override
	public Object getItem(int position) {
		return getReserve(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReserveItemHolder holder;

		if (convertView == null) {
			holder = new ReserveItemHolder();

			convertView = inflater.inflate(R.layout.activity_planinfo_trainee_listitem, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.traineeReserveName);

			holder.agreeButton = (Button) convertView.findViewById(R.id.traineeReserveIsAgreeBtn);

			convertView.setTag(holder);
		} else {
			holder = (ReserveItemHolder) convertView.getTag();
		}
		if (mode == 1) {
			holder.agreeButton.setVisibility(View.GONE);
		} else {
			holder.agreeButton.setVisibility(View.VISIBLE);
		}

		holder.nameView.setText(this.reserves.get(position).getUserName());

		// The listener is replaced on each bind, so a recycled row's button reports its current
		// position rather than the one it was first built for.
		holder.agreeButton.setOnClickListener(new ReserveAgreeClickListener(this, position));
		return convertView;
	}

}
