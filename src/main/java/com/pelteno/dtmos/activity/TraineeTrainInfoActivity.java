/*
 * Training overview screen with three pages in a ViewPager, one per subject, whose tabs are kept
 * in step with it. A tab click moves the pager, and a page change puts the underline drawable on
 * the matching tab. initParams creates six public static record lists, works out screen-width
 * fractions, shows a loading dialog and starts a TrainInfoLoader thread built with this activity.
 * loadTrainInfos fills the local theory list from the database. The static lists are read by the
 * detail screen and are set back to null in onDestroy.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.db.TrainRecordDao;
import com.pelteno.dtmos.model.Item;
import com.pelteno.dtmos.model.TrainInfo;
import com.pelteno.dtmos.model.TrainRecord;
import com.pelteno.dtmos.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TraineeTrainInfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
		View.OnClickListener
{
	/**
	 * Shared with TraineeTrainDetailInfoActivity, which picks one list by its flag. These lists
	 * are non-null only between this screen's initParams and its onDestroy.
	 */
	public static List<TrainInfo> subject1TheoryInfos = null;
	
	public static List<TrainInfo> localTheoryInfos = null;
	
	public static List<TrainInfo> subject2SimulateInfos = null;
	
	public static List<TrainInfo> subject2PracticeInfos = null;
	
	public static List<TrainInfo> subject3SimulateInfos = null;
	
	public static List<TrainInfo> subject3PracticeInfos = null;
	
	/**
	 * addPageItems appends three lists per call, one for each subject page, so two calls give six
	 * entries.
	 */
	List<ArrayList<Item>> pageItems = new ArrayList<ArrayList<Item>>();
	
	String[] subjectNames = {"科目一", "科目二", "科目三"};
	
	/**
	 * Row k of itemNames and of itemDurations belongs to subject k of subjectNames. Every duration
	 * starts at "0分钟".
	 */
	String[][] itemNames = {{"理论", "理论(未上传)"}, {"模拟", "实操"}, {"模拟", "实操"}};
	
	String[][] itemDurations = {{"0分钟", "0分钟"}, {"0分钟", "0分钟"}, {"0分钟", "0分钟"}};
	
	int currentSubject = 0;
	
	/**
	 * loadTrainInfos adds each local record's trainTime here and never resets it, so each call
	 * adds to the earlier sum.
	 */
	int totalTrainTime = 0;
	
	int currentTab = 0;
	
	int trainedCount = 0;
	
	int errorCount = 0;
	
	int pageIndex = 0;
	
	ViewPager pager;
	
	TraineeTrainInfoPagerAdapter pagerAdapter;
	
	private List<TextView> tabViews = new ArrayList<TextView>();
	
	private TextView subject1Tab;
	
	private TextView subject2Tab;
	
	private TextView subject3Tab;
	
	private float oneThirdWidth = 0;
	
	private float twoThirdWidth = 0;
	
	private float fullWidth = 0;
	
	Handler handler = new TrainInfoHandler(this);
	
	void addPageItems(ArrayList<Item> item1, ArrayList<Item> item2, ArrayList<Item> item3)
	{
		this.pageItems.add(item1);
		this.pageItems.add(item2);
		this.pageItems.add(item3);
	}
	
	String formatDuration(int totalMinute)
	{
		return AppUtils.formatMinutes(totalMinute);
	}
	
	private void loadDataAsync()
	{
		TrainInfoLoader trainLoad = new TrainInfoLoader(this);
		trainLoad.start();
	}
	
	@Override
	protected void initData(Bundle savedInstanceState)
	{
		this.setContentView(R.layout.activity_trainee_traininfo_layout);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}
	
	@Override
	protected void initViews()
	{
		pager = (ViewPager) this.findViewById(R.id.vp_show_traininfo);
		subject1Tab = (TextView) this.findViewById(R.id.subject1);
		subject2Tab = (TextView) this.findViewById(R.id.subject2);
		subject3Tab = (TextView) this.findViewById(R.id.subject3);
		tabViews.add(subject1Tab);
		tabViews.add(subject2Tab);
		tabViews.add(subject3Tab);
	}
	
	@Override
	protected void initListeners()
	{
		subject1Tab.setOnClickListener(this);
		subject2Tab.setOnClickListener(this);
		subject3Tab.setOnClickListener(this);
	}
	
	@Override
	protected void initParams()
	{
		// Fresh lists are made on every start, replacing whatever an earlier instance left. This
		// happens before the loader thread starts below.
		subject1TheoryInfos = new ArrayList<TrainInfo>();
		localTheoryInfos = new ArrayList<TrainInfo>();
		subject2SimulateInfos = new ArrayList<TrainInfo>();
		subject2PracticeInfos = new ArrayList<TrainInfo>();
		subject3SimulateInfos = new ArrayList<TrainInfo>();
		subject3PracticeInfos = new ArrayList<TrainInfo>();
		// The first tab is marked at start to match the pager's first page.
		setTabDrawables(subject1Tab, 0, 0, 0, R.drawable.line_tab, tabViews);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// Integer division happens before the float assignment. A 1080 px width gives 360 and 360
		// * 2 = 720. A 1000 px width gives 333 and 666, so the parts can fall short of the full
		// width.
		oneThirdWidth = screenWidth / 3;
		twoThirdWidth = screenWidth / 3 * 2;
		fullWidth = screenWidth;
		
		this.initTitleBar();
		this.setTitleBackgroundColor(this.getResources().getColor(R.color.trainee_top_title));
		this.setTitleText("培训信息");
		// The dialog is shown only when the base class returns one.
		if (getLoadingDialog() != null)
		{
			getLoadingDialog().show("正在获取数据,请稍等.....");
		}
		
		// Called last, once the static lists exist and the loading dialog is up.
		loadDataAsync();
	}
	
	@Override
	public void onPageScrolled(int position, float arg1, int arg2)
	{
	}
	
	@Override
	public void onPageSelected(int position)
	{
		// Positions other than 0 to 2 leave the tab drawables as they were.
		switch (position)
		{
			case 0:
				setTabDrawables(subject1Tab, 0, 0, 0, R.drawable.line_tab, tabViews);
				break;
			case 1:
				setTabDrawables(subject2Tab, 0, 0, 0, R.drawable.line_tab, tabViews);
				break;
			case 2:
				setTabDrawables(subject3Tab, 0, 0, 0, R.drawable.line_tab, tabViews);
				break;
		}
	}
	
	/**
	 * Turns the locally stored train records into local theory entries and sums their train time.
	 */
	public void loadTrainInfos()
	{
		TrainRecordDao recordDao = new TrainRecordDao(this);
		List<TrainInfo> trainInfos = new ArrayList<TrainInfo>();
		// Records are queried by AppConfig.studentId.
		List<TrainRecord> records = recordDao.queryRecords(AppConfig.studentId);
		for (int i = 0; i < records.size(); i++)
		{
			TrainInfo info = new TrainInfo();
			// Long.parseLong and Integer.valueOf throw NumberFormatException if a studentId or
			// trainTime is not a plain integer. That ends the loop with only the earlier records
			// added.
			info.setStudent(Long.parseLong(records.get(i).getStudentId()));
			info.setStarttime(records.get(i).getBeginTime());
			info.setEndtime(records.get(i).getEndTime());
			info.setTotaltime(Long.parseLong(records.get(i).getTrainTime()));
			info.setState(1);
			// Appends to the static list, so this must run after initParams has created it,
			// otherwise it throws a NullPointerException.
			localTheoryInfos.add(info);
			// For example, records with trainTime "30" and "45" add 75 to totalTrainTime.
			totalTrainTime += Integer.valueOf(records.get(i).getTrainTime());
		}
	}
	
	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		switch (view.getId())
		{
			case R.id.subject1:
				pager.setCurrentItem(0);
				break;
			
			case R.id.subject2:
				pager.setCurrentItem(1);
				break;
			
			case R.id.subject3:
				pager.setCurrentItem(2);
				break;
		}
	}
	
	@Override
	protected void onDestroy()
	{
		// Clearing the static lists lets their records be freed. A detail screen opened after this
		// point finds null and shows its empty message.
		super.onDestroy();
		subject1TheoryInfos = null;
		localTheoryInfos = null;
		subject2SimulateInfos = null;
		subject2PracticeInfos = null;
		subject3SimulateInfos = null;
		subject3PracticeInfos = null;
	}
}
