/*
 * Shows a grid of answer cells for the question set held in AppConfig.questions; the results
 * screen opens it. AnswerItemClickListener handles item taps.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.adapter.ExamSummaryGridAdapter;
import com.pelteno.dtmos.base.BaseActivity;

public class TraineeAnswerActivity extends BaseActivity implements View.OnClickListener {
	private GridView answerGrid;

	@Override
	protected void initData(Bundle bundle) {
		setContentView(R.layout.exam_summary);

	}

	@Override
	protected void initViews() {
		answerGrid = (GridView) this.findViewById(R.id.exam_summary_grid);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initParams() {
		this.initTitleBar();
    
		this.setTitleBackgroundColor(getResources().getColor(
				R.color.trainee_top_title));
		this.setTitleText("查看答案");

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int w = dm.widthPixels;

		// The adapter is given the question count and a fifth of the screen width in pixels, so a
		// screen 1080 pixels wide passes 216.
		answerGrid
				.setAdapter(new ExamSummaryGridAdapter(this,
						AppConfig.questions.size(), w/5, 2));
		answerGrid.setOnItemClickListener(new AnswerItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
  
}
