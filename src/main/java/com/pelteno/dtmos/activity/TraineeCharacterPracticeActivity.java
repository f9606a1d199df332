/*
 * Lists the chapters of a driving-theory subject so a trainee can pick one to practise. initParams
 * reads the subject and practice type from the launching intent and has loadChapters fill the list
 * for subject one or four. A tap opens TrainExerciseActivity with the chapter id found at the same
 * index as the tapped title. Each time the screen resumes, the title-bar timer is shown or hidden
 * depending on whether the timing service is running.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.RandomMenuAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.AppUtils;

/**
 * @todo 文件名：TraineeCharacterPracticeActivity.java
 * @descrip 功能描述：学员---- 练习 ----文字练习
 */
public class TraineeCharacterPracticeActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Built by loadChapters for the current subject; it stays null when subjectId is neither 1 nor
	 * 4.
	 */
	private RandomMenuAdapter chapterAdapter;
	private ListView chapterListView;

	/**
	 * Static, so it holds the title timer view of the last instance that ran initViews, not
	 * necessarily this one.
	 */
	public static TextView timeView;

	/**
	 * Index-aligned with subject1ChapterIds: the title at position n opens the chapter id at
	 * position n.
	 */
	private String[] subject1Titles = { "1.道路交通安全、法规和规章", "2.道路交通信号", "3.安全行车、文明驾驶基础知识",
			"4.机动车驾驶操作相关基础知识" };
	private int subject1Icon = R.drawable.main_c1;
	private int[] subject1ChapterIds = { 1, 2, 3, 4 };

	private String[] subject4Titles = { "1.违法行为综合判断与案例分析", "2.安全行车常识", "3.常见交通标志、标线和交通手势辨识",
			"4.驾驶职业道德和文明驾驶常识", "5.恶劣气候和复杂道路条件下驾驶常识", "6.紧急情况下避险常识", "7.交通事故救护及常见危化品处置常识",
			"8. 防预性驾驶原则" };
	private int subject4Icon = R.drawable.main_aqwm;
	/**
	 * Subject four uses its own id range, so position 0 maps to chapter 7 and position 7 maps to
	 * chapter 14.
	 */
	private int[] subject4ChapterIds = { 7, 8, 9, 10, 11, 12, 13, 14 };

	private int subjectId;
	private int practiceType;

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_characterpractice_layout);
	}

	@Override
	protected void initViews() {
		chapterListView = (ListView) findViewById(R.id.random_list);
		timeView = (TextView) findViewById(R.id.common_title_time);
	}

	@Override
	protected void initListeners() {
		chapterListView.setOnItemClickListener(this);
	}

	@Override
	protected void initParams() {
		Intent data = getIntent();
		// Both extras default to 0 when absent, and a subjectId of 0 matches no case in
		// loadChapters.
		subjectId = data.getIntExtra("subjectId", 0);
		practiceType = data.getIntExtra("type", 0);
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		loadChapters();
	}

	/**
	 * @descrip 功能描述：加载科目练习的章节
	 */
	public void loadChapters() {
		// For any subjectId other than 1 or 4, no case runs and the list gets a null adapter, so
		// it shows no rows.
		switch (subjectId) {
		case 1:
			chapterAdapter = new RandomMenuAdapter(this, subject1Titles, subject1Icon);
			setTitleText("科目一-章节练习");
			break;
		case 4:
			chapterAdapter = new RandomMenuAdapter(this, subject4Titles, subject4Icon);
			setTitleText("科目四-章节练习");
			break;
		}
		chapterListView.setAdapter(chapterAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every subject other than 1 reads the subject-four ids, so under subject 4 a tap on
		// position 2 sends chapterId 9.
		if (subjectId == 1) {
			Intent practice = new Intent(this, TrainExerciseActivity.class);
			practice.putExtra("subjectId", subjectId);
			practice.putExtra("type", practiceType);
			practice.putExtra("chapterId", subject1ChapterIds[position]);
			startActivity(practice);
		} else {
			Intent practice = new Intent(this, TrainExerciseActivity.class);
			practice.putExtra("subjectId", subjectId);
			practice.putExtra("type", practiceType);
			practice.putExtra("chapterId", subject4ChapterIds[position]);
			startActivity(practice);
		}
		// Called after startActivity so the slide-left animation applies to this transition.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/*
	 * 判断计时服务是否开启有就显示
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The null checks cover the case where the static view has not been assigned yet.
		if (AppUtils.isTimeServiceRunning(TraineeCharacterPracticeActivity.this)) {
			if (timeView != null) {
				timeView.setVisibility(View.VISIBLE);
			}
		} else {
			if (timeView != null) {
				timeView.setVisibility(View.GONE);
			}
		}
	}
}
