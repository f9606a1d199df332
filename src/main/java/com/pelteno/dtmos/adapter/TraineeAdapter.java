package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.CJsonStuInfo;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.CircleImageView;

import java.util.List;

/**
 * @ClassName TraineeAdapter
 * @description 学员列表适配器
 *
 */
public class TraineeAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<CJsonStuInfo> trainees;
	private Context context = null;

	public TraineeAdapter(Context context, List<CJsonStuInfo> datas) {
		this.context = context;
		this.trainees = datas;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns null only when the list itself is null. A position outside the list throws.
	 */
	public CJsonStuInfo getTrainee(int position) {
		return null == this.trainees ? null : this.trainees.get(position);
	}

	/**
	 * A null or empty batch is ignored, as is one whose items are all already in the list.
	 * Otherwise every item is added. The list is refreshed even when nothing changed.
	 */
	public void appendTrainees(List<CJsonStuInfo> list) {
		if (list != null && !trainees.containsAll(list) && list.size() > 0) {
			trainees.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return trainees == null ? 0 : trainees.size();
	}

	@Override
	public Object getItem(int position) {
		return getTrainee(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TraineeHolder holder;
		// Only a new row is inflated and has its views looked up. A recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.trainee_list_item, null);
			holder = new TraineeHolder();
			holder.name = (TextView) convertView.findViewById(R.id.TraineeNameTv);
			holder.inSchoolName = (TextView) convertView.findViewById(R.id.TraineeInSchoolNameTv);
			holder.mobile = (TextView) convertView.findViewById(R.id.TraineeMobileTv);
			holder.carType = (TextView) convertView.findViewById(R.id.TraineeCarTypeTv);
			holder.faceIcon = (CircleImageView) convertView.findViewById(R.id.TraineeFaceIconImg);
			convertView.setTag(holder);
		} else {
			holder = (TraineeHolder) convertView.getTag();
		}

		// Every field is set on each bind, a null one as empty text, so a recycled row keeps
		// nothing of the trainee it showed before.
		holder.name.setText(this.trainees.get(position).getXm());
		holder.inSchoolName.setText(this.trainees.get(position).getJxmc());
		holder.mobile.setText(this.trainees.get(position).getLxdh());
		holder.carType.setText(this.trainees.get(position).getCx());
		// A non-empty photo path is resolved against WebServiceApi.projectBaseUrl, not the
		// publicBaseUrl used for coach photos. An empty path cancels any load still bound to the
		// row and shows the error drawable.
		if (!TextUtils.isEmpty(this.trainees.get(position).getZp())) {
			Picasso.with(context)
					.load(WebServiceApi.projectBaseUrl + this.trainees.get(position).getZp()).placeholder(R.drawable.hint_net_loading).error(R.drawable.hint_net_error).into(holder.faceIcon);
		} else {
			Picasso.with(context).cancelRequest(holder.faceIcon);
			holder.faceIcon.setImageResource(R.drawable.hint_net_error);
		}

		return convertView;
	}

}
