/*
 * Grades the finished quiz and shows the totals. initParams walks AppConfig.questions alongside
 * AppConfig.selectedAnswers, counting matches and recording the positions of misses. It then fills
 * in the total, right and wrong counts, plus a score shown red below 90 and green at 90 or above.
 * The btn_21 button closes the screen and the btn_22 button opens TraineeAnswerActivity.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TraineeAnswerResultActivity extends BaseActivity implements View.OnClickListener {

	private TextView totalTv;
	private TextView rightTv;
	private TextView wrongTv;
	private Button retryBtn;
	private Button backBtn;
	private TextView scoreTv;
	private TextView resultTv;
	/**
	 * Positions of wrongly answered questions, added in order during grading in initParams.
	 */
	private List<Integer> wrongIndexes = new ArrayList<Integer>();

	@Override
	protected void initData(Bundle bundle) {
        setContentView(R.layout.activity_traineeanswerresults);
	}

	@Override
	protected void initViews() {
    	scoreTv = (TextView) this.findViewById(R.id.tv331);
    	resultTv = (TextView) this.findViewById(R.id.tv332);
		totalTv = (TextView) this.findViewById(R.id.tv333);
		rightTv = (TextView) this.findViewById(R.id.tv334);
		wrongTv = (TextView) this.findViewById(R.id.tv335);
		retryBtn = (Button) this.findViewById(R.id.btn_21);
		backBtn = (Button) this.findViewById(R.id.btn_22);
	}

	@Override
	protected void initListeners() {
      retryBtn.setOnClickListener(this);
      backBtn.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		this.initTitleBar();
		this.setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		this.setTitleText("成绩");
		
		int correctNum = 0;
		for (int i = 0; i < AppConfig.questions.size(); i++) {
			// selectedAnswers is indexed by question position, so it needs at least as many
			// entries as there are questions, or this loop throws ArrayIndexOutOfBoundsException.
			if (AppConfig.questions.get(i).getAnswer() == AppConfig.selectedAnswers[i]) {
				correctNum++;
			} else {
				wrongIndexes.add(i);
			}
		}

		// show score
		int score = correctNum;

		totalTv.setText("共" + AppConfig.questions.size() + "题");
		rightTv.setText("答对" + correctNum + "题");
		wrongTv.setText("答错" + (AppConfig.questions.size() - correctNum) + "题");

		// a 50-question set counts two points per question
		if (AppConfig.questions.size() == 50)
			score *= 2;
		
		scoreTv.setText(score + "分");
		// With 50 questions and 46 right, the score is 92 and passes. With any other question
		// count the score is the raw number right, so 89 right fails.
		if (score < 90) { 
			scoreTv.setTextColor(Color.RED);
			resultTv.setText("很遗憾，考试未通过！");
			resultTv.setTextColor(Color.RED);
		} else {
			scoreTv.setTextColor(Color.GREEN);
			resultTv.setText("恭喜你，考试通过！");
			resultTv.setTextColor(Color.GREEN);
		} 
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		   // btn_21 is held in retryBtn, but it closes this screen and returns to the previous one
		   // with a slide-right transition.
		   case R.id.btn_21:{
			   this.finish();
			   this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
		   }break;
		   case R.id.btn_22:{
			   Intent intent = new Intent(TraineeAnswerResultActivity.this,TraineeAnswerActivity.class);
			   startActivity(intent);
			   this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		   }break;
		}
	}

}
