/*
 * Shows a list of TrainInfo records, one row each with start time, end time, total minutes and an
 * upload status label. Rows are inflated once and then recycled, but the four text views are
 * looked up again on every getView call.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.TrainInfo;

import java.util.List;

/**
* 训练记录适配器
* 
*/
public class TrainRecordAdapter extends BaseAdapter  {
	private Context context = null;
	private List<TrainInfo> trains=null;
	private LayoutInflater inflater = null;
	public TrainRecordAdapter(Context context,List<TrainInfo>trains){
		super();
		this.context=context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.trains=trains;
	}
	@Override
	public int getCount() {
		// The constructor's list must be non-null; its size is the row count.
		return trains.size();
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.trains_itme, null);

			
		}
		 TextView statetv=(TextView)convertView.findViewById(R.id.stateTime);
		 TextView endtv=(TextView)convertView.findViewById(R.id.endTime);
		TextView totaltv=(TextView)convertView.findViewById(R.id.totalTime);
		TextView statetx=(TextView)convertView.findViewById(R.id.state);
		statetv.setText(trains.get(position).getStarttime());
		endtv.setText(trains.get(position).getEndtime());
		// getTotaltime must return a non-null object, whose toString forms the number before the
		// minutes suffix.
		totaltv.setText(trains.get(position).getTotaltime().toString()+"分钟");
		// A state of 1 shows the status label and makes it visible; any other state hides it.
		if(trains.get(position).getState()==1){
			statetx.setText("(未上传)");
			statetx.setVisibility(View.VISIBLE);;
		}else{
			// Hiding the label for other states also clears it from recycled rows that showed it
			// before.
			statetx.setVisibility(View.GONE);
		}
		return convertView;
	}



}
