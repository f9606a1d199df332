/*
 * Binds a list of string maps, one per coach, to rows of coach_ratinglist_item, and keeps each
 * row's looked-up views in a CoachEvaluationDetailHolder stored in the view's tag. The mode string
 * given at construction decides whether the right-hand figure is the rating count or the score.
 * The two star levels drive the rating bars and decide whether their layout shows. Photos load
 * through Picasso from a path under WebServiceApi.publicBaseUrl.
 */
package com.pelteno.dtmos.adapter;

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

/**
 * @description 评价列表适配器
 *
 */
public class CoachEvaluationAdapter extends BaseAdapter {

	/**
	 * Created once in the constructor from the context's layout inflater service, and used by
	 * getView for each new row.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Each row reads its values by key, such as "name", "mobile", "starlevelQuality" and "photo";
	 * the list reference is kept as passed in.
	 */
	private List<HashMap<String, String>> evaluations;
	private Context context = null;

	/**
	 * Compared with "1" and "2" in getView; any other value leaves the score title and figure as
	 * the layout or a recycled row left them.
	 */
	private String mode = "";

	public CoachEvaluationAdapter(Context context, List<HashMap<String, String>> evaluations, String mode) {
		this.context = context;
		this.evaluations = evaluations;
		this.mode = mode;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so no row is built.
		return null == this.evaluations ? 0 : this.evaluations.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole map for the row, or null when the adapter was built without a list.
		return null == this.evaluations ? null : this.evaluations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoachEvaluationDetailHolder holder;
		// Only a fresh row inflates the layout and looks up its views; a recycled row gets the
		// same holder back from its tag, so the lookups run once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.coach_ratinglist_item, null);

			holder = new CoachEvaluationDetailHolder();
			holder.name = (TextView) convertView.findViewById(R.id.CoachNameTv);
			holder.inSchoolName = (TextView) convertView.findViewById(R.id.CoachInSchoolNameTv);
			holder.mobile = (TextView) convertView.findViewById(R.id.CoachMobileTv);
			holder.carType = (TextView) convertView.findViewById(R.id.CoachCarTypeTv);

			holder.qualityBar = (ColoredRatingBar) convertView.findViewById(R.id.coloredRatingBarQuality);
			holder.serviceBar = (ColoredRatingBar) convertView.findViewById(R.id.coloredRatingBarService);
			holder.evaluationLayout = (LinearLayout) convertView.findViewById(R.id.eva_relalayout);
			holder.faceIcon = (ImageView) convertView.findViewById(R.id.CoachFaceIconImg);
			holder.rank = (TextView) convertView.findViewById(R.id.CoachRankTv);
			holder.scoreCount = (TextView) convertView.findViewById(R.id.evaScoreCountTv);
			holder.scoreTotal = (TextView) convertView.findViewById(R.id.evaScoreTotalTv);
			convertView.setTag(holder);
		} else {
			holder = (CoachEvaluationDetailHolder) convertView.getTag();
		}

		// Each text is set only when its key maps to a non-null value, so a missing key leaves the
		// text of whatever entry the recycled row showed before.
		if (this.evaluations.get(position).get("name") != null) {
			holder.name.setText(this.evaluations.get(position).get("name"));
		}
		if (this.evaluations.get(position).get("schoolShortName") != null) {
			holder.inSchoolName.setText(evaluations.get(position).get("schoolShortName"));
		}
		if (this.evaluations.get(position).get("mobile") != null) {
			holder.mobile.setText(this.evaluations.get(position).get("mobile"));
		}
		if (this.evaluations.get(position).get("permitCarType") != null) {
			holder.carType.setText(this.evaluations.get(position).get("permitCarType"));
		}
		// Mode "1" shows the number of raters under the title 评价人数; for example, a map with
		// scoreCount "12" shows 12.
		if ("1".equals(mode)) {
			holder.scoreTotal.setText("评价人数");
			if (this.evaluations.get(position).get("scoreCount") != null) {
				holder.scoreCount.setText(this.evaluations.get(position).get("scoreCount"));
			}
		}
		// Mode "2" puts the score value in the same text view under the title 评价分数 instead.
		if ("2".equals(mode)) {
			holder.scoreTotal.setText("评价分数");
			if (this.evaluations.get(position).get("score") != null) {
				holder.scoreCount.setText(this.evaluations.get(position).get("score"));
			}
		}
		// The rating layout is hidden only when both star levels are exactly "0". Otherwise it is
		// shown and both values go through Float.valueOf, so they must be numeric strings.
		if ("0".equals(this.evaluations.get(position).get("starlevelQuality"))
				&& "0".equals(this.evaluations.get(position).get("starlevelService"))) {
			holder.evaluationLayout.setVisibility(View.GONE);
		} else {
			holder.evaluationLayout.setVisibility(View.VISIBLE);
			holder.qualityBar.setRating(Float.valueOf(this.evaluations.get(position).get("starlevelQuality")));
			holder.serviceBar.setRating(Float.valueOf(this.evaluations.get(position).get("starlevelService")));
		}
		// The rank is set without a null check; a missing "pos" key gives empty text.
		holder.rank.setText(this.evaluations.get(position).get("pos"));
		// A non-empty photo path is resolved against WebServiceApi.publicBaseUrl. An empty or
		// missing path clears the image (and any load still pending for it) and sets the error
		// drawable as the image's background instead.
		if (!TextUtils.isEmpty(this.evaluations.get(position).get("photo"))) {
			Picasso.with(context)
					.load(WebServiceApi.publicBaseUrl + this.evaluations.get(position).get("photo")).placeholder(R.drawable.hint_net_loading).error(R.drawable.hint_net_error).into(holder.faceIcon);
		} else {
			Picasso.with(context).cancelRequest(holder.faceIcon);
			holder.faceIcon.setImageDrawable(null);
			holder.faceIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.hint_net_error));
		}

		return convertView;
	}

}
