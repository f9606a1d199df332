/*
 * Shows a list of DriverSchool objects, one row per school with its short name, star count, phone
 * and address. Rows are inflated once and then recycled, but the four child views are looked up
 * again on every getView call.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.DriverSchool;

import java.util.List;

/**
* 驾校信息列表的适配器
* 
*/
public class DriverSchoolAdapter extends BaseAdapter  {
	private Context context = null;
	private List<DriverSchool> schools=null;
	private LayoutInflater inflater = null;
	public DriverSchoolAdapter(Context context,List<DriverSchool>schools){
		super();
		this.context=context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.schools=schools;
	}
	@Override
	public int getCount() {
		// The list passed to the constructor must be non-null, since its size is read directly.
		return schools.size();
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
			convertView = inflater.inflate(R.layout.schoolitme, null);

			
		}
		TextView nametv=(TextView)convertView.findViewById(R.id.schoolName);
		 TextView phonetv=(TextView)convertView.findViewById(R.id.schoolPhone);
		 TextView addresstv=(TextView)convertView.findViewById(R.id.schoolAdds);
		 RatingBar ratingBar=(RatingBar)convertView.findViewById(R.id.ratingBar1);
		 nametv.setText(schools.get(position).getDsShortName());
		 // setNumStars changes how many stars are drawn, not the rating. The train level goes
		 // through Integer.valueOf, so it must be numeric.
		 ratingBar.setNumStars(Integer.valueOf(schools.get(position).getTrainLevel()));
		phonetv.setText("联系电话:"+schools.get(position).getTelephone());
		addresstv.setText("地址:"+schools.get(position).getAddress());
		return convertView;
	}



}
