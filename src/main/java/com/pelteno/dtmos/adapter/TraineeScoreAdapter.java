/*
 * Binds CJsonStuScore results to rows of activity_trainee_score_result_list_item, and reuses each
 * row's views from a TraineeScoreHolder in its tag. Coded fields become display text: Kszt picks
 * the pass status and its colour, and Kskm "1" to "3" picks the subject label 科目一 to 科目三. Exam
 * date and car type are copied as given. appendScores adds further pages to the same list and
 * refreshes the view.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.CJsonStuScore;

import java.util.List;

public class TraineeScoreAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<CJsonStuScore> scores;
	private Context context = null;

	public TraineeScoreAdapter(Context context, List<CJsonStuScore> scores) {
		this.context = context;
		this.scores = scores;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Nothing is added for a null or empty page, or for one whose entries are all already present;
	 * otherwise all its entries are appended. notifyDataSetChanged runs in every case.
	 */
	public void appendScores(List<CJsonStuScore> list) {
		if (list != null && !scores.containsAll(list) && list.size() > 0) {
			scores.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == this.scores ? 0 : this.scores.size();
	}

	@Override
	public Object getItem(int position) {
		return null == this.scores ? null : this.scores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TraineeScoreHolder holder;
		if (convertView == null) {
			holder = new TraineeScoreHolder();

			convertView = inflater.inflate(R.layout.activity_trainee_score_result_list_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.traineeName_tv);
			holder.subject = (TextView) convertView.findViewById(R.id.traineeSubject_tv);
			holder.examSubject = (TextView) convertView.findViewById(R.id.traineeExamSubject_tv);
			holder.result = (TextView) convertView.findViewById(R.id.traineeResult_tv);
			holder.resultStatus = (TextView) convertView.findViewById(R.id.traineeResultStatus_tv);
			holder.carType = (TextView) convertView.findViewById(R.id.traineeCarType_tv);
			convertView.setTag(holder);
		} else {
			holder = (TraineeScoreHolder) convertView.getTag();
		}
		// Text is set only for non-null fields, so a null value leaves what the recycled row
		// showed before.
		if (this.scores.get(position).getXm() != null) {
			holder.name.setText(this.scores.get(position).getXm());
		}

		// Kszt "0", "1" and "2" choose the status text. The score from getKscj is shown only for
		// "1" (red) and "2" (blue). "0" shows dashes instead, in the name's plain colour.
		if (this.scores.get(position).getKszt() != null) {
			if ("0".equals(this.scores.get(position).getKszt())) {
				holder.resultStatus.setText("未考试");
				// Resets the status colour to the name's colours, so a recycled row that was red
				// or blue does not keep that colour for 未考试.
				holder.resultStatus.setTextColor(holder.name.getTextColors());
				holder.result.setText("----");
			}

			if ("1".equals(this.scores.get(position).getKszt())) {
				holder.resultStatus.setText("合格");
				holder.resultStatus.setTextColor(this.context.getResources().getColor(R.color.red));
				if (this.scores.get(position).getKscj() != null) {
					holder.result.setText(this.scores.get(position).getKscj());
				}
			}

			if ("2".equals(this.scores.get(position).getKszt())) {
				holder.resultStatus.setText("不合格");
				holder.resultStatus.setTextColor(this.context.getResources().getColor(R.color.blue));
				if (this.scores.get(position).getKscj() != null) {
					holder.result.setText(this.scores.get(position).getKscj());
				}
			}

		}

		// The exam date from getKsrq goes into the view held as examSubject.
		if (this.scores.get(position).getKsrq() != null) {
			holder.examSubject.setText(this.scores.get(position).getKsrq());
		}

		if (this.scores.get(position).getKscx() != null) {
			holder.carType.setText(this.scores.get(position).getKscx());
		}

		// A Kskm outside "1" to "3" leaves the subject text unchanged; for example, "2" shows 科目二.
		if (this.scores.get(position).getKskm() != null) {
			if ("1".equals(this.scores.get(position).getKskm())) {
				holder.subject.setText("科目一");
			}

			if ("2".equals(this.scores.get(position).getKskm())) {
				holder.subject.setText("科目二");
			}

			if ("3".equals(this.scores.get(position).getKskm())) {
				holder.subject.setText("科目三");
			}

		}

		return convertView;
	}

}
