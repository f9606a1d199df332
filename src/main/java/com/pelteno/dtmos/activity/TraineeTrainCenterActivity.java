/*
 * Menu screen for practising one subject. Five tiles each start a practice or test screen with the
 * current subject number, and a title-bar button switches the subject between 1 and 4. All clicks
 * come to onClick, which first sets every tile back to the normal background. It then marks the
 * clicked tile with the selected background and starts the next screen with a push-left animation.
 * On each resume the static time text in the title bar is shown or hidden by whether the time
 * service is running.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.AppUtils;

public class TraineeTrainCenterActivity extends BaseActivity implements android.view.View.OnClickListener
{
	private LinearLayout orderLayout;
	
	private LinearLayout randomLayout;
	
	private LinearLayout chapterLayout;
	
	private LinearLayout errorLayout;
	
	private LinearLayout testLayout;
	
	/**
	 * Static, so it holds the view from the latest instance that ran initViews and can be reached
	 * from other classes. onResume checks it for null before use.
	 */
	public static TextView timeText;
	
	/**
	 * Passed on under "subjectId" to the practice screens and under "subject" to the simulated
	 * test.
	 */
	private int subject;
	
	@Override
	protected void initData(Bundle savedInstanceState)
	{
		this.setContentView(R.layout.activity_trainee_traincenter_layout);
	}
	
	@Override
	protected void initViews()
	{
		orderLayout = (LinearLayout) this.findViewById(R.id.order);
		randomLayout = (LinearLayout) this.findViewById(R.id.random);
		chapterLayout = (LinearLayout) this.findViewById(R.id.chapter);
		errorLayout = (LinearLayout) this.findViewById(R.id.error);
		testLayout = (LinearLayout) this.findViewById(R.id.test);
		
		timeText = (TextView) this.findViewById(R.id.common_title_time);
	}
	
	@Override
	protected void initListeners()
	{
		orderLayout.setOnClickListener(this);
		randomLayout.setOnClickListener(this);
		chapterLayout.setOnClickListener(this);
		errorLayout.setOnClickListener(this);
		testLayout.setOnClickListener(this);
		
		// Clicks on the title-bar switch button come here too and are handled by the
		// title_sub_change case.
		titleSubChange.setOnClickListener(this);
	}
	
	@Override
	protected void initParams()
	{
		this.initTitleBar();
		setTitleBackgroundColor(this.getResources().getColor(R.color.trainee_top_title));
		this.setTitleText(getIntent().getStringExtra("titleName"));
		
		// Read after the title is set from "titleName", so that text stays until the first toggle
		// replaces it with a subject name. A missing extra gives 0.
		subject = getIntent().getIntExtra("subject", 0);
		
		initSubChangeIcon();
		
		resetItemBackgrounds();
	}
	
	public void toggleSubject()
	{
		// Any value other than 1, including the default 0, becomes 1, and 1 becomes 4. Starting
		// from 0, the first toggle gives 1 and the second gives 4.
		if (subject == 1)
		{
			subject = 4;
		}else
		{
			subject = 1;
		}
		
		updateSubjectTitle(subject);
	}
	
	private void updateSubjectTitle(int subject)
	{
		// A subject other than 1 or 4 sets an empty title, but toggleSubject only ever passes 1 or
		// 4.
		String subjectTitle = "";
		switch (subject)
		{
			case 1:
				subjectTitle = "科目一";
				break;
			case 4:
				subjectTitle = "科目四";
				break;
		}
		
		setTitleText(subjectTitle);
	}
	
	/**
	 * Puts the normal background on every menu item.
	 */
	private void resetItemBackgrounds()
	{
		// One drawable instance is shared by all five tiles.
		BitmapDrawable bitmapDrawable = getImageDrawable(R.drawable.main_item_bg_n, this);
		
		orderLayout.setBackgroundDrawable(bitmapDrawable);
		randomLayout.setBackgroundDrawable(bitmapDrawable);
		chapterLayout.setBackgroundDrawable(bitmapDrawable);
		errorLayout.setBackgroundDrawable(bitmapDrawable);
		testLayout.setBackgroundDrawable(bitmapDrawable);
	}
	
	@Override
	public void onClick(View view)
	{
		// Built before the switch, even for clicks that match no case.
		BitmapDrawable bitmapDrawable = getImageDrawable(R.drawable.main_item_bg_s, this);
		// The base class handles each click first, and the cases below run after it returns.
		super.onClick(view);
		switch (view.getId())
		{
			case R.id.title_sub_change:
				// Clears every tile highlight, so that no tile stays marked after the subject
				// changes.
				resetItemBackgrounds();
				toggleSubject();
				break;
			case R.id.order:
			{
				resetItemBackgrounds();
				orderLayout.setBackgroundDrawable(bitmapDrawable);
				// The "type" values 0, 1 and 3 go to TrainExerciseActivity, and 2 goes to the
				// chapter screen.
				Intent intent = new Intent(this, TrainExerciseActivity.class);
				intent.putExtra("subjectId", subject);
				intent.putExtra("type", 0);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			}
			case R.id.random:
			{
				resetItemBackgrounds();
				randomLayout.setBackgroundDrawable(bitmapDrawable);
				Intent intent = new Intent(this, TrainExerciseActivity.class);
				intent.putExtra("subjectId", subject);
				intent.putExtra("type", 1);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			}
			case R.id.chapter:
			{
				resetItemBackgrounds();
				
				chapterLayout.setBackgroundDrawable(bitmapDrawable);
				Intent intent = new Intent(this, TraineeCharacterPracticeActivity.class);
				intent.putExtra("subjectId", subject);
				intent.putExtra("type", 2);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			}
			case R.id.error:
			{
				resetItemBackgrounds();
				errorLayout.setBackgroundDrawable(bitmapDrawable);
				Intent intent = new Intent(this, TrainExerciseActivity.class);
				intent.putExtra("subjectId", subject);
				intent.putExtra("type", 3);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			}
			case R.id.test:
			{
				resetItemBackgrounds();
				testLayout.setBackgroundDrawable(bitmapDrawable);
				Intent intent = new Intent(this, TraineeSimulateTestActivity.class);
				// The key here is "subject", not "subjectId" as in the other cases. Upload is
				// turned off.
				intent.putExtra("subject", subject);
				intent.putExtra("isUpload", false);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			}
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Checked on every resume, so the text follows the service if it started or stopped while
		// another screen was in front.
		if (AppUtils.isTimeServiceRunning(this))
		{
			if (timeText != null)
			{
				timeText.setVisibility(View.VISIBLE);
			}
		}else
		{
			if (timeText != null)
			{
				timeText.setVisibility(View.GONE);
			}
		}
		
	}
}
