/*
 * Fills a list of coaches for the trainee to rate, using parallel string lists with one row per
 * entry of the evaluated-flag list. Each row shows the coach name and two star bars for quality
 * and service, plus either the rated block or the not-rated block depending on the flag. The
 * not-rated block's button gets a CoachEvaluateClickListener, which reads context and coachIds
 * from this adapter to open the evaluation screen for that row's coach.
 */
package com.pelteno.dtmos.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.widget.ColoredRatingBar;

import java.util.ArrayList;

public class CoachEvaluateAdapter extends BaseAdapter{
	
	/**
	 * Left package-visible, like coachIds, because CoachEvaluateClickListener reads both to start
	 * the evaluation screen.
	 */
	Context context;
	private ArrayList<String> evaluatedFlags = null;
	private ArrayList<String> coachNames = null;
	private ArrayList<String> qualityRatings= null;
	private ArrayList<String> serviceRatings= null;
	ArrayList<String> coachIds = null;
	private LayoutInflater inflater;

	public CoachEvaluateAdapter(Context context,ArrayList<String> evaluatedFlags, ArrayList<String> qualityRatings, 
			ArrayList<String> serviceRatings, ArrayList<String> coachIds, ArrayList<String> coachNames){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.evaluatedFlags = evaluatedFlags;
        this.qualityRatings = qualityRatings;
        this.serviceRatings = serviceRatings;
        this.coachIds = coachIds;
        this.coachNames = coachNames ;
    }
	
	@Override
	public int getCount() {
		// The flag list sets the row count, and the name and rating lists are read at the same
		// position, so each must be at least as long or getView throws IndexOutOfBoundsException.
		return evaluatedFlags.size();
	}

	@Override
	public Object getItem(int position) {
		return evaluatedFlags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoachEvaluateHolder holder;
		// Child views are looked up only when a row is first inflated; a recycled row gets its
		// holder back from the view tag.
		if (null == convertView) {
			holder = new CoachEvaluateHolder(this);
			convertView = inflater.inflate(R.layout.activity_traineecoachevaluateitem,	null);
			holder.notEvaluatedLayout = (RelativeLayout) convertView.findViewById(R.id.notevaluated);
			holder.evaluatedLayout = (RelativeLayout) convertView.findViewById(R.id.eva_relalayout);
			holder.qualityBar = (ColoredRatingBar) convertView.findViewById(R.id.coloredRatingBar1);
			holder.serviceBar = (ColoredRatingBar) convertView.findViewById(R.id.coloredRatingBar2);
			holder.notEvaluatedButton = (Button) convertView.findViewById(R.id.ButtonNotEva);
			holder.coachNameView = (TextView) convertView.findViewById(R.id.coach_name);
			convertView.setTag(holder);
		} else {
			holder = (CoachEvaluateHolder) convertView.getTag();
		}
		
		// A flag of "1" shows the star block and hides the not-rated block, and "0" does the
		// reverse.
		if ("1".equals(evaluatedFlags.get(position))) {//已评价(星级评价)
			holder.notEvaluatedLayout.setVisibility(View.GONE);
			holder.evaluatedLayout.setVisibility(View.VISIBLE) ;
		}

		if ("0".equals(evaluatedFlags.get(position))) {//未评价
			holder.notEvaluatedLayout.setVisibility(View.VISIBLE);
			holder.evaluatedLayout.setVisibility(View.GONE);
		}
		holder.coachNameView.setText(coachNames.get(position)) ;
		// Ratings arrive as text, so "4.5" gives a bar at 4.5 stars; Float.valueOf throws
		// NumberFormatException on a string that is not a number.
		holder.qualityBar.setRating(Float.valueOf(qualityRatings.get(position)));
		holder.serviceBar.setRating(Float.valueOf(serviceRatings.get(position)));  ;
		// A new listener is made on each bind, carrying the current position, so the button on a
		// recycled row opens the coach now shown in it.
		holder.notEvaluatedButton.setOnClickListener(new CoachEvaluateClickListener(this,position)) ;
		return convertView;
	}
}
