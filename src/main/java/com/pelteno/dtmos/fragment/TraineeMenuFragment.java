/*
 * Shows one page of the trainee home grid menu and routes each tapped cell to a screen, a dialog
 * or a call on the hosting TraineeMainHomeActivity. The page number comes from the creation
 * arguments, and together with the tapped position it selects both the action and the title passed
 * to the next screen. Many cells first pass a login gate built from AppConfig.loggedIn and the
 * stored stuId, and some then behave differently when the saved login type is "2". Upload and
 * logout both count local records for AppConfig.studentId. The helper listeners reach back into
 * this fragment through its package-visible homeActivity and pageIndex fields and its handleExit
 * method.
 */
package com.pelteno.dtmos.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.activity.LoginActivity;
import com.pelteno.dtmos.activity.TraineeActivateActivity;
import com.pelteno.dtmos.activity.TraineeChooseAreaActivity;
import com.pelteno.dtmos.activity.TraineeCoachListActivity;
import com.pelteno.dtmos.activity.TraineeCoachListWithOutXMActivity;
import com.pelteno.dtmos.activity.TraineeFeedbackActivity;
import com.pelteno.dtmos.activity.TraineeMainHomeActivity;
import com.pelteno.dtmos.activity.TraineeMoreFunctionActivity;
import com.pelteno.dtmos.activity.TraineeMyReverseActivity;
import com.pelteno.dtmos.activity.TraineeNeedReserveActivity;
import com.pelteno.dtmos.activity.TraineePersonalCenterActivity;
import com.pelteno.dtmos.adapter.GridMenuAdapter;
import com.pelteno.dtmos.callbacks.ResultCallback;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

public class TraineeMenuFragment extends BaseFragment implements OnItemClickListener {
	private GridView gridView;
	/**
	 * Reloaded from the LOGIN_INFO preferences on every tap; an empty value counts as logged out
	 * in the login gate.
	 */
	private String stuId = "";
	/**
	 * Only the two-argument constructor sets this, so it stays null after the no-argument
	 * constructor; the callback cells check it before use.
	 */
	private ResultCallback menuCallback;
	private GridMenuAdapter menuAdapter;
	/**
	 * Assigned in onCreate and package-visible so the sync listener can reach the host's loading
	 * dialog and timer thread.
	 */
	TraineeMainHomeActivity homeActivity;
	/**
	 * Page 0 and page 1 each have their own switch below; page 2 and any other value give taps no
	 * action. The suggestion listeners also read this field for their title lookup.
	 */
	int pageIndex;
	/**
	 * Static, so one flag is shared by every instance; both logout paths reset it to false.
	 */
	static boolean forceExit = false;
	
	/**
	 * Leaves the adapter and callback null, so the grid gets a null adapter and the callback cells
	 * do nothing.
	 */
	public TraineeMenuFragment(){
	}
	
	public TraineeMenuFragment(GridMenuAdapter menuAdapter, ResultCallback menuCallback){
		this.menuAdapter = menuAdapter;
		this.menuCallback = menuCallback;
	}
	
	/**
	 * The key spelling "CurrendPagerIndex" must match the read in onCreate(Bundle) exactly, or the page
	 * silently falls back to 0.
	 */
	public static TraineeMenuFragment newInstance(int tabIndex, GridMenuAdapter menuAdapter, ResultCallback menuCallback){
		// The tab index travels in the arguments, so onCreate reads it from there rather than from
		// a constructor field.
		TraineeMenuFragment instance = new TraineeMenuFragment(menuAdapter, menuCallback);
		Bundle args = new Bundle();
		args.putInt("CurrendPagerIndex", tabIndex);
		instance.setArguments(args);
		return instance;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// With no arguments at all, the fragment also lands on page 0, the first menu page.
		pageIndex = args != null ? args.getInt("CurrendPagerIndex") : 0;
		// Precondition: whatever getActivity() returns must be a TraineeMainHomeActivity, or this cast
		// throws ClassCastException.
		homeActivity = ((TraineeMainHomeActivity)getActivity());
	}
	
	// Uploads the locally stored training records when not in a timed practice
	private void syncData(){
		// Checks run in this order: a timed practice blocks first, then a null data manager ends
		// quietly, then an empty record list, then the network state.
		if(AppConfig.examMode){
			new MessageDialog(getActivity(), "正在计时练习,无法上传训练明细!", null).show();
		}else if(homeActivity.getDataManager() != null){
			// Records are looked up by AppConfig.studentId. With zero records the network is never
			// checked.
			if(homeActivity.getDataManager().queryRecords(AppConfig.studentId).size() == 0){
				new MessageDialog(getActivity(), "本地无训练明细!", null).show();
			}else if(AppUtils.isNetworkConnected(getActivity())){
				// The loading dialog is optional; the host's timer thread is started whether or
				// not the dialog exists.
				if(homeActivity.getLoadingDialog() != null){
					homeActivity.getLoadingDialog().show("正在同步数据,请稍等.....");
				}
				homeActivity.startTimerThread();
			}else{
				// Records exist but the device is offline, so the host's network error is shown
				// and the upload is not started.
				homeActivity.showNetworkError(getActivity());
			}
		}
	}
	
	/**
	 * The positive button routes to handleExit through LogoutConfirmListener; the negative button
	 * closes the prompt without changes.
	 */
	private void showLogoutDialog(){
		new AlertDialog.Builder(getActivity()).setTitle("提示框")
		.setMessage("是否注销！")
		.setPositiveButton("是", new LogoutConfirmListener(this))
		.setNegativeButton("否", new LogoutCancelListener(this)).show();
	}
	
	/**
	 * Shown by handleExit when records remain. The positive button starts the upload through
	 * SyncConfirmListener; the negative button runs LogoutListener, which logs out without
	 * uploading.
	 */
	private void showSyncDialog(){
		new AlertDialog.Builder(getActivity()).setTitle("提示框")
		.setMessage("有数据未同步,是否同步！")
		.setPositiveButton("同步", new SyncConfirmListener(this))
		.setNegativeButton("取消", new LogoutListener(this)).show();
	}
	
	/**
	 * Logs out only when the device is online, no timed practice is running and no local records
	 * remain. Pending records lead to the sync prompt instead, and a null data manager does
	 * nothing.
	 */
	public void handleExit(){

		// The network is checked first, so an offline device gets the network error even during a
		// timed practice.
		if(AppUtils.isNetworkConnected(getActivity())){
			if(AppConfig.examMode){
				new MessageDialog(getActivity(), "计时练习未结束，请先点击结束练习！", null).show();
				return;
			}
			if(homeActivity.getDataManager() != null){
				if(homeActivity.getDataManager().queryRecords(AppConfig.studentId).size() == 0){
					// This is the same session reset LogoutListener performs: it clears the login
					// flag, student id, student object, forceExit and dataReady, then leaves the
					// host activity.
					AppConfig.loggedIn = false;
					AppConfig.studentId = null;
					AppConfig.currentStudent = null;
					forceExit = false;
					AppConfig.dataReady = false;
					getActivity().finish();
					getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}else{
					showSyncDialog();
				}
			}
		}else{
			homeActivity.showNetworkError(getActivity());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.home_page_gridview, null, false);
		gridView = (GridView)view.findViewById(R.id.grid_view_menu);
		// Cells come from the adapter given at construction; taps come back to onItemClick through
		// the listener set on the next line.
		gridView.setAdapter(menuAdapter);
		gridView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		// Login info is reread on each tap, so a login completed in LoginActivity counts from the
		// next tap without recreating the fragment.
		PrefsHelper prefsHelper = new PrefsHelper(getActivity(), PrefsHelper.LOGIN_INFO);
		stuId = prefsHelper.getString("stuId", "");
		String logintype = new PrefsHelper(getActivity(), PrefsHelper.LOGIN_INFO).getString("logintype", "");
		Intent intent;
		// The position is the cell's place within the current page. Page 0 uses it directly as the
		// title index, while page 1 offsets it by pageIndex * MenuItems.pageSize.
		if(pageIndex == 0){
			switch (position){
			case 0:
				// Login gate: a false AppConfig.loggedIn or an empty stored stuId counts as logged
				// out. The gate shows a tip, opens LoginActivity and returns before the cell's own
				// action.
				if (!AppConfig.loggedIn || "".equals(stuId)) {
					TipDialog.create(getActivity(), "您尚未登录，请先登录", true).show();
					intent = new Intent();
					intent.putExtra("titleName", "登录");
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
				// 我的信息
				intent = new Intent();
				// On page 0 the title index is the position itself; for example, cell 0 reads
				// traineeMenuTitles[0].
				intent.putExtra("titleName", MenuItems.traineeMenuTitles[position]);
				intent.setClass(getActivity(), TraineePersonalCenterActivity.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case 1:
				if (!AppConfig.loggedIn || "".equals(stuId)) {
					TipDialog.create(getActivity(), "您尚未登录，请先登录", true).show();
					intent = new Intent();
					intent.putExtra("titleName", "登录");
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
				// Login type "2" blocks this cell with a message; any other value, including the
				// empty default when the preference is missing, goes on.
				if ("2".equals(logintype)) {
					new MessageDialog(getActivity(), "您所在地区未使用该功能", null).show();
					return;
				}
				homeActivity.toggleTimer(position);
				break;
			case 2:
				if (!AppConfig.loggedIn || "".equals(stuId)) {
					TipDialog.create(getActivity(), "您尚未登录，请先登录", true).show();
					intent = new Intent();
					intent.putExtra("titleName", "登录");
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
				if ("2".equals(logintype)) {
					new MessageDialog(getActivity(), "您所在地区未使用该功能", null).show();
					return;
				}
				// syncData applies its own timed-practice, record-count and network checks after
				// this gate.
				syncData();
				break;
			case 3:
				if (!AppConfig.loggedIn || "".equals(stuId)) {
					TipDialog.create(getActivity(), "您尚未登录，请先登录", true).show();
					intent = new Intent();
					intent.putExtra("titleName", "登录");
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
				if ("2".equals(logintype)) {
					new MessageDialog(getActivity(), "您所在地区未使用该功能", null).show();
					return;
				}
				intent = new Intent();
				intent.putExtra("titleName", MenuItems.traineeMenuTitles[position]);
				intent.setClass(getActivity(), TraineeActivateActivity.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case 4:
				TipDialog.create(getActivity(), "暂未开放，敬请期待", true).show();
				break;
			case 5:
				// Callback cells pass a fixed value to menuCallback and do nothing when no
				// callback was supplied.
				if (menuCallback != null)
					menuCallback.onSelected(2);
				break;
			case 6:
				if (!AppConfig.loggedIn || "".equals(stuId)) {
					TipDialog.create(getActivity(), "您尚未登录，请先登录", true).show();
					intent = new Intent();
					intent.putExtra("titleName", "登录");
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
				// Here login type "2" does not block the cell; it opens
				// TraineeCoachListWithOutXMActivity in place of TraineeCoachListActivity.
				if ("2".equals(logintype)) {
					intent = new Intent();
					intent.putExtra("titleName", MenuItems.traineeMenuTitles[position]);
					intent.setClass(getActivity(), TraineeCoachListWithOutXMActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
				intent = new Intent();
				intent.putExtra("titleName", MenuItems.traineeMenuTitles[position]);
				intent.setClass(getActivity(), TraineeCoachListActivity.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case 7:
				// This cell has no login-type check, so type "2" users reach this screen as long
				// as they pass the login gate.
				if (!AppConfig.loggedIn || "".equals(stuId)) {
					TipDialog.create(getActivity(), "您尚未登录，请先登录", true).show();
					intent = new Intent();
					intent.putExtra("titleName", "登录");
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
				intent = new Intent();
				intent.putExtra("titleName", MenuItems.traineeMenuTitles[position]);
				intent.setClass(getActivity(), TraineeNeedReserveActivity.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case 8:
				// Same gate as the other cells, again with no login-type check before opening the
				// reservation list.
				if (!AppConfig.loggedIn || "".equals(stuId)) {
					TipDialog.create(getActivity(), "您尚未登录，请先登录", true).show();
					intent = new Intent();
					intent.putExtra("titleName", "登录");
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
				intent = new Intent();
				intent.putExtra("titleName", MenuItems.traineeMenuTitles[position]);
				intent.setClass(getActivity(), TraineeMyReverseActivity.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			}
		}else if(pageIndex == 1){
			// Page 1 cells compute their titles with the page offset; only cells 4 and 5 here pass
			// through the login gate.
			switch (position){
			case 0:
				intent = new Intent();
				// Title index = position + pageIndex * pageSize; with pageIndex 1 and a pageSize
				// of 9, cell 0 reads entry 9.
				intent.putExtra("titleName", MenuItems.traineeMenuTitles[position + pageIndex * MenuItems.pageSize]);
				intent.setClass(getActivity(), TraineeFeedbackActivity.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case 1:
				intent = new Intent();
				intent.putExtra("titleName", MenuItems.traineeMenuTitles[position + pageIndex * MenuItems.pageSize]);
				intent.setClass(getActivity(), TraineeChooseAreaActivity.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case 2:
				TipDialog.create(getActivity(), "暂未开放，敬请期待", true).show();
				break;
			case 3:
				if(menuCallback != null)
					menuCallback.onSelected(5);
				break;
			case 4:
				if (!AppConfig.loggedIn || "".equals(stuId)) {
					TipDialog.create(getActivity(), "您尚未登录，请先登录", true).show();
					intent = new Intent();
					intent.putExtra("titleName", "登录");
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
				intent = new Intent();
				intent.putExtra("titleName", MenuItems.traineeMenuTitles[position + pageIndex * MenuItems.pageSize]);
				// The next step is left to the host's querySchool, which is called with the stored
				// stuId while the loading dialog is shown.
				if(homeActivity.getLoadingDialog() != null){
					homeActivity.getLoadingDialog().show("正在加载数据, 请稍后…");
				}
				homeActivity.querySchool(stuId);
				break;
			case 5:
				if (!AppConfig.loggedIn || "".equals(stuId)) {
					TipDialog.create(getActivity(), "您尚未登录，请先登录", true).show();
					intent = new Intent();
					intent.putExtra("titleName", "登录");
					intent.setClass(getActivity(), LoginActivity.class);
					getActivity().startActivity(intent);
					getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					return;
				}
				intent = new Intent();
				// The operands are in the other order, but the index is the same as on the other
				// page 1 cells; the host's queryCoach takes over from here.
				intent.putExtra("titleName", MenuItems.traineeMenuTitles[pageIndex * MenuItems.pageSize + position]);
				if(homeActivity.getLoadingDialog() != null){
					homeActivity.getLoadingDialog().show("正在加载数据, 请稍后…");
				}
				homeActivity.queryCoach(stuId);
				break;
			case 6:
				// One intent is shared by both option listeners and is filled only when one of
				// them is tapped; neither option checks login.
				intent = new Intent();
				final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
				View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_dialog_choose_suggest_way_layout, null);
				TextView suggestCoachTv = (TextView)dialogView.findViewById(R.id.suggest_coach_tv);
				TextView suggestSchoolTv = (TextView)dialogView.findViewById(R.id.suggest_school_tv);
				suggestCoachTv.setOnClickListener(new CoachSuggestClickListener(TraineeMenuFragment.this, intent, position, dialog));
				suggestSchoolTv.setOnClickListener(new SchoolSuggestClickListener(TraineeMenuFragment.this, intent, position, dialog));
				dialog.setContentView(dialogView);
				// Being cancelable, the dialog can be closed with back without starting any
				// screen.
				dialog.setCancelable(true);
				dialog.show();
				break;
			case 7:
				intent = new Intent();
				intent.putExtra("titleName", MenuItems.traineeMenuTitles[position + pageIndex * MenuItems.pageSize]);
				intent.setClass(getActivity(), TraineeMoreFunctionActivity.class);
				getActivity().startActivity(intent);
				getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
			case 8:
				// Logout is confirmed first, and this cell has no login gate, so it runs even when
				// no one is logged in.
				showLogoutDialog();
				break;
			}
		}
		else if(pageIndex == 2){
			// No cells are wired on page 2, so taps there do nothing.
			switch (position){
			}
		}
	}
}
