/*
 * Binds a list of string maps, one per driving school, to ranking rows. Each row shows name,
 * address, phone, rank, a count-or-score field and three coloured star ratings. The mode string
 * chosen at construction decides whether that field is labelled and filled as a rater count ("1")
 * or as a score ("2"). Rows are recycled through a SchoolRatingViewHolder stored in the view tag.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.widget.ColoredRatingBar;

import java.util.HashMap;
import java.util.List;

/**
 * 驾校评价ListView 适配器
 * 
 */

public class SchoolRatingAdapter extends BaseAdapter {
	private Context context = null;
	private List<HashMap<String, String>> items = null;
	private LayoutInflater inflater = null;
	/**
	 * Only "1" and "2" change the score column. Any other value leaves its label and number as the
	 * layout or a previous bind set them.
	 */
	private String mode = "";
	public SchoolRatingAdapter(Context context,
			List<HashMap<String, String>> items, String mode) {
		super();
		this.context = context;
		this.items = items;
		this.mode = mode;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Both branches return the size, so this needs a non-null list, and an empty list gives
		// zero rows.
		return items.size() == 0 ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.size() == 0 ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolRatingViewHolder holder = null;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.school_ratinglistitem, null);
			holder = new SchoolRatingViewHolder();

			holder.nameView = (TextView) convertView
					.findViewById(R.id.SchoolNameTv);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.SchoolAddressTv);
			holder.mobileView = (TextView) convertView
					.findViewById(R.id.SchoolMobileTv);
			holder.qualityBar = (ColoredRatingBar) convertView
					.findViewById(R.id.coloredRatingBarQuality);
			holder.serviceBar = (ColoredRatingBar) convertView
					.findViewById(R.id.coloredRatingBarService);
			holder.trainBar = (ColoredRatingBar) convertView
					.findViewById(R.id.coloredRatingBarTrain);
			holder.evaluationLayout = (LinearLayout) convertView
					.findViewById(R.id.eva_relalayout);
			holder.rankView = (TextView) convertView
					.findViewById(R.id.CoachRankTv);
			holder.scoreCountView = (TextView) convertView
					.findViewById(R.id.evaScoreCountTv);
			holder.scoreTotalView = (TextView) convertView
					.findViewById(R.id.evaScoreTotalTv);
			convertView.setTag(holder);
		} else {
			holder = (SchoolRatingViewHolder) convertView.getTag();
		}
		if (items.get(position).get("name") != null) {
			holder.nameView.setText(items.get(position).get("name"));
		}
		if (items.get(position).get("address") != null) {
			holder.addressView.setText(items.get(position).get("address"));
		}
		if (items.get(position).get("phone") != null) {
			holder.mobileView.setText(items.get(position).get("phone"));
		}
		// Mode 1 shows the scoreCount key and mode 2 the score key in the same view; only the
		// label beside it changes.
		if ("1".equals(mode)) {
			holder.scoreTotalView.setText("评价人数");
			if (items.get(position).get("scoreCount") != null) {
				holder.scoreCountView.setText(items.get(position)
						.get("scoreCount"));
			}
		}
		if ("2".equals(mode)) {
			holder.scoreTotalView.setText("评价分数");
			if (items.get(position).get("score") != null) {
				holder.scoreCountView.setText(items.get(position).get("score"));
			}
		}
		// The evaluation block is hidden only when all three star levels are exactly "0", and shown
		// otherwise.
		if ("0".equals(items.get(position).get("starlevelQuality")) 
			&& "0".equals(items.get(position).get("starlevelService"))
			&& "0".equals(items.get(position).get("starlevelTrain"))) {
			holder.evaluationLayout.setVisibility(View.GONE);
		} else {
			// On this branch each of the three star levels goes through Float.valueOf, so all
			// three keys must hold numeric strings. A missing key or text such as "3.5a" throws.
			// Example: levels "0", "0", "4" show the block with two empty bars and a rating of 4.
			holder.evaluationLayout.setVisibility(View.VISIBLE);
			holder.qualityBar.setRating(Float.valueOf(items.get(position).get(
					"starlevelQuality")));
			holder.serviceBar.setRating(Float.valueOf(items.get(position).get(
					"starlevelService")));
			holder.trainBar.setRating(Float.valueOf(items.get(position).get(
					"starlevelTrain")));
		}
		// Rank is set on every bind without the null check used for the other keys, so a missing
		// pos key clears the field.
		holder.rankView.setText(items.get(position).get("pos"));
		return convertView;
	}

}
