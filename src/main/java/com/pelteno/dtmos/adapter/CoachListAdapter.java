/*
 * Binds coach records into rows that show name, school short name, mobile, licensed car type, two
 * star ratings and a photo; each record is a map from field name to string. The rating block is
 * hidden when both ratings are "0". The photo is loaded with Picasso from the public base URL plus
 * the record's relative path, with fixed drawables for loading and for failure. Row views are
 * found once and kept in a CoachEvaluationHolder in the view tag.
 */
package com.pelteno.dtmos.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.miaxis.dtmos.R;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.ColoredRatingBar;

import java.util.HashMap;
import java.util.List;

public class CoachListAdapter extends BaseAdapter{
	
	private List<HashMap<String, String>> coaches;
    private Context context;
    private LayoutInflater inflater = null;
    
	public CoachListAdapter(Context context, List<HashMap<String, String>> coaches) {
		this.context = context;
        this.coaches = coaches;
        inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	}

	@Override
	public int getCount() {
		return coaches.size();
	}

	@Override
	public Object getItem(int position) {
		return coaches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoachEvaluationHolder holder ;
		// Inflation and view lookup run only for a fresh row; a recycled row gets its holder back
		// from the tag.
		if (null == convertView) { 
			convertView = inflater.inflate(R.layout.activity_coach_list_item, null);
			holder = new CoachEvaluationHolder();
			holder.name = (TextView)convertView.findViewById(R.id.CoachNameTv);
			holder.inSchoolName = (TextView)convertView.findViewById(R.id.CoachInSchoolNameTv);
			holder.mobile = (TextView)convertView.findViewById(R.id.CoachMobileTv);
			holder.carType = (TextView)convertView.findViewById(R.id.CoachCarTypeTv);
			holder.qualityBar = (ColoredRatingBar) convertView.findViewById(R.id.coloredRatingBarQuality);
			holder.serviceBar = (ColoredRatingBar) convertView.findViewById(R.id.coloredRatingBarService);
			holder.evaluationLayout = (LinearLayout)convertView.findViewById(R.id.eva_relalayout);
			holder.faceIcon = (ImageView)convertView.findViewById(R.id.CoachFaceIconImg);
			convertView.setTag(holder) ;
		}else{
			holder = (CoachEvaluationHolder) convertView.getTag() ;
		}
		
		// Each text field is set only when its key maps to a non-null value; a record without
		// "name" leaves the name view's current text.
		if(coaches.get(position).get("name") != null){
			holder.name.setText(coaches.get(position).get("name"));	
		}
		
		if(coaches.get(position).get("schoolShortName") != null){
			holder.inSchoolName.setText(coaches.get(position).get("schoolShortName"));
		}
		
		if(coaches.get(position).get("mobile") != null){
			holder.mobile.setText(coaches.get(position).get("mobile"));
		}
		
		if(coaches.get(position).get("permitCarType") != null){
			holder.carType.setText(coaches.get(position).get("permitCarType"));
		}

		// Both ratings "0" counts as no evaluation and hides the rating block. Any other pair
		// shows it: quality "0" with service "3.5" gives bars at 0 and 3.5 stars. Float.valueOf
		// throws on a value that is not a number.
		if(("0".equals(coaches.get(position).get("starlevelQuality"))) && ("0".equals(coaches.get(position).get("starlevelService")))){//监测无评论处理条件
			holder.evaluationLayout.setVisibility(View.GONE);
		}else{
			holder.evaluationLayout.setVisibility(View.VISIBLE);
			holder.qualityBar.setRating(Float.valueOf(coaches.get(position).get("starlevelQuality")));
			holder.serviceBar.setRating(Float.valueOf(coaches.get(position).get("starlevelService")));	
		}
		
		// The photo value is a relative path appended to the public base URL. TextUtils.isEmpty
		// treats null and "" alike, and both fall to the error drawable, which replaces the photo
		// (or pending load) a recycled row had.
		if(!TextUtils.isEmpty(coaches.get(position).get("photo"))){
			Picasso.with(context).load(
					WebServiceApi.publicBaseUrl + coaches.get(position).get("photo")).placeholder(R.drawable.hint_net_loading).error(R.drawable.hint_net_error).into(holder.faceIcon);
		}else{
			// Cancelling first stops an earlier load started for this recycled ImageView from
			// finishing later and covering the error drawable.
			Picasso.with(context).cancelRequest(holder.faceIcon);
			holder.faceIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.hint_net_error));
		}
		
		return convertView;
	}
}
