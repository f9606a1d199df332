/*
 * Shows a trainee's reservations in two tabbed pages with a cursor image under the active tab. Tab
 * clicks and page swipes both animate the cursor from currentTab * offset to target * offset,
 * where offset is cursorWidth + cursorOffset, and then update currentTab. Both sizes start at 0,
 * so every cursor move is 0 until they change. submitEvaluation sends a review through
 * SaveEvaluationTask and shows the loading dialog.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.util.PrefsHelper;

public class TraineeMyReverseActivity extends
	com.pelteno.dtmos.base.BaseActivity implements
	android.support.v4.view.ViewPager.OnPageChangeListener, View.OnClickListener {
	private TextView unpassedTab;
	private TextView passedTab;
	private ViewPager reservePager;
	ReversePagerAdapter reserveAdapter;
	ImageView cursorView;
	int cursorWidth = 0;
	String[] tabTitles = {"未完成预约", "已完成预约"};
	int cursorOffset = 0;
	/**
	 * Index of the tab the cursor now sits under; it is the start point of the next animation.
	 */
	private int currentTab = 0;

	@Override
	protected void initData(Bundle arg0) {
		setContentView(R.layout.activity_trainee_myreserve_layout);
	}

	@Override
	protected void initViews() {
		cursorView = (ImageView) findViewById(R.id.cursor_iv);
		passedTab = (TextView) findViewById(R.id.trainee_reserve_passes);
		unpassedTab = (TextView) findViewById(R.id.trainee_reserve_unpasses);
		reservePager = (ViewPager) findViewById(R.id.vp_show_trainee_ReserveInfo);
	}

	@Override
	protected void initListeners() {
		passedTab.setOnClickListener(this);
		unpassedTab.setOnClickListener(this);
		reservePager.setOnPageChangeListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText(this.getIntent().getStringExtra("titleName"));
		reserveAdapter = new ReversePagerAdapter(this, getSupportFragmentManager());
		reservePager.setAdapter(reserveAdapter);
		initCursor();
	}

	private void initCursor() {
		Handler handler = new Handler();
		// new Handler() binds to the calling thread's looper, so ReverseLayoutRunnable runs on a
		// later pass of the UI message loop, not inside initParams.
		handler.post(new ReverseLayoutRunnable(this));
	}

	@Override
	public void onPageSelected(int itemIndex) {
		int offset;
		// Example: with cursorWidth 100 and cursorOffset 20, going from page 0 to page 1 moves the
		// cursor from 0 to 120.
		offset = cursorWidth + cursorOffset;
		Animation animation = new TranslateAnimation((currentTab) * offset, itemIndex
				* offset, 0, 0);
		// currentTab is updated only after it has been used as the start of the animation.
		currentTab = itemIndex;
		animation.setDuration(300);
		animation.setFillAfter(true);
		cursorView.startAnimation(animation);
		reservePager.setCurrentItem(itemIndex);
	}

	@Override
	public void onPageScrolled(int i, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int offset;
		Animation animation;
		switch (v.getId()) {
		// The passes row moves the cursor back to 0 and shows page 0.
		case R.id.trainee_reserve_passes:
			offset = cursorWidth + cursorOffset;
			animation = new TranslateAnimation((currentTab) * offset, 0, 0, 0);
			currentTab = 0;
			animation.setDuration(300);
			animation.setFillAfter(true);// 动画终止时停留在最后一帧，记得不能回滚动画结束时的状态
			cursorView.startAnimation(animation);
			reservePager.setCurrentItem(0);
			break;
		// The unpasses row moves the cursor to one offset and shows page 1.
		case R.id.trainee_reserve_unpasses:
			offset = cursorWidth + cursorOffset;
			animation = new TranslateAnimation((currentTab) * offset, 1 * offset, 0, 0);
			currentTab = 1;
			animation.setDuration(300);
			animation.setFillAfter(true);
			cursorView.startAnimation(animation);
			reservePager.setCurrentItem(1);
			break;
		default:
			break;

		}
	}

	public void submitEvaluation(String code, String seatNumber, String trainee,
			String coach, String evaluate, String rate) {
		if (getLoadingDialog() != null) {
			getLoadingDialog()
			.show("提交评价, 请稍后");
		}
		// params is an inherited field, reloaded from login prefs here. Its userName becomes the
		// fourth task argument, between trainee and coach, so the task receives seven strings in
		// that order.
		params = new PrefsHelper(this, PrefsHelper.LOGIN_INFO);
		SaveEvaluationTask task = new SaveEvaluationTask(this);
		task.execute(code, seatNumber, trainee, params.getString("userName", ""), coach,
				evaluate, rate);
	}

}
