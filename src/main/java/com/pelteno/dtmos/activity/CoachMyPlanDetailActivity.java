/*
 * Edits a single coach plan. initParams fills the form from string intent extras, then shows a
 * loading dialog and starts LoadTimeSlotsTask with this activity; loadPlanTimes and setTimeSlots
 * are public so helpers like it can fetch and store the slot lists. The three check boxes mirror
 * the string flags "0" and "1", which onClick keeps current. The subject, date and time-slot
 * fields are filled through dialogs whose listeners receive this activity. Save, publish and
 * delete each show the loading dialog and start their own task, and the package-private fields are
 * what those helper classes can read and write.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.fragment.PublishTimeInfoFragment;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.wv.WheelDatePicker;

import java.util.ArrayList;
import java.util.List;

public class CoachMyPlanDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private Button motifyButton;
	Button publishButton;
	private Button deleteButton;
	EditText titleEdit;
	EditText contentEdit;
	EditText numberEdit;
	TextView publishTimeView;
	private TextView phoneView;
	TextView planTimeView;
	TextView subjectView;
	private CheckBox openedCheck;
	private CheckBox payedCheck;
	private CheckBox trainedCheck;
	private ImageView publishTimeIcon;
	/**
	 * Flags are kept as the strings "0" or "1", and onClick updates each one from its check box.
	 */
	String openedFlag = "0";
	String payedFlag = "0";
	private String trainedFlag = "0";
	/**
	 * 计划中学习时间
	 */
	String planTimes = "";
	/**
	 * 时间段，包括开始时间和耗时
	 */
	List<String> timeSlotLabels = new ArrayList<String>();
	/**
	 * Parallel to timeSlotLabels: the value at an index belongs to the label at the same index.
	 */
	List<String> timeSlotValues = new ArrayList<String>();
	/**
	 * 科目代码
	 */
	String subjectCode = "";
	/**
	 * 时间id
	 */
	int timeId = 0;
	/**
	 * 计划id
	 */
	int planId = 0;

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coach_myreserve_detailinfo_layout);
	}

	@Override
	protected void initViews() {
		titleEdit = (EditText) findViewById(R.id.coach_myreserve_edt_title);
		contentEdit = (EditText) findViewById(R.id.coach_myreserve_edt_content);
		numberEdit = (EditText) findViewById(R.id.send_publish_number);
		publishTimeView = (TextView) findViewById(R.id.send_publish_time);
		phoneView = (TextView) findViewById(R.id.coach_myreserve_publish_phone);
		motifyButton = (Button) findViewById(R.id.reserve_motify_btn);
		deleteButton = (Button) findViewById(R.id.reserve_delete_btn);
		publishButton = (Button) findViewById(R.id.reserve_publish_btn);
		planTimeView = (TextView) findViewById(R.id.send_publish_plantime);
		subjectView = (TextView) findViewById(R.id.choose_subject_tv);
		// 复选框
		openedCheck = (CheckBox) findViewById(R.id.cb_isopened);
		payedCheck = (CheckBox) findViewById(R.id.cb_ispayed);
		trainedCheck = (CheckBox) findViewById(R.id.cb_istrained);
		publishTimeIcon = (ImageView) findViewById(R.id.iv_publish_time);
	}

	@Override
	protected void initListeners() {
		motifyButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		// 三个复选框
		openedCheck.setOnClickListener(this);
		payedCheck.setOnClickListener(this);
		trainedCheck.setOnClickListener(this);
		publishTimeView.setOnClickListener(this);
		planTimeView.setOnClickListener(this);
		subjectView.setOnClickListener(this);
		publishTimeIcon.setOnClickListener(this);

	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(
				R.color.coach_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));

		// params is inherited from BaseActivity; loadPlanTimes dereferences this field, so it must
		// be set before the time-slot task runs.
		params = new PrefsHelper(this,
				PrefsHelper.COACH_LOGIN_INFO);
		if (getIntent().getStringExtra("Content") != null) {
			contentEdit.setText(getIntent().getStringExtra("Content"));
		}
		if (getIntent().getStringExtra("Title") != null) {
			titleEdit.setText(getIntent().getStringExtra("Title"));
		}
		if (getIntent().getStringExtra("TaskTime") != null) {
			publishTimeView.setText(getIntent().getStringExtra(
					"TaskTime"));
		}
		if (getIntent().getStringExtra("Num") != null) {
			numberEdit.setText(getIntent().getStringExtra("Num"));
		}
		if (getIntent().getStringExtra("Tel") != null) {
			phoneView.setText(getIntent().getStringExtra("Tel"));
		}
		if (getIntent().getStringExtra("id") != null) {
			// A non-numeric extra makes Integer.parseInt throw NumberFormatException here, and the
			// same holds for "TimeId" below.
			planId = Integer.parseInt(getIntent().getStringExtra(
					"id"));
		}
		if (getIntent().getStringExtra("TimeId") != null) {
			timeId = Integer.parseInt(getIntent().getStringExtra(
					"TimeId"));
		}
		if (getIntent().getStringExtra("Times") != null) {
			planTimes = getIntent().getStringExtra("Times");
			planTimeView.setText(planTimes);
		}
		if (getIntent().getStringExtra("km") != null) {
			subjectCode = getIntent().getStringExtra("km");
			// Only codes "2" and "3" get a label; any other code is kept in subjectCode but leaves
			// subjectView as the layout set it.
			if ("2".equals(subjectCode)) {
				subjectView.setText("科目二");
			}
			if ("3".equals(subjectCode)) {
				subjectView.setText("科目三");
			}
		}

		// Nothing above sets the flags, so all three boxes start unchecked.
		restoreCheckBoxes();
		if (getLoadingDialog() != null) {
			getLoadingDialog().show("正在加载数据, 请稍后…");

		}
		// The loading dialog is shown first, then the task is started with this activity.
		new LoadTimeSlotsTask(this).execute();

	}

	public void setTimeSlots(List<String> timesLabel, List<String> timesIds) {
		// Both lists keep their identity and only their contents are replaced; an empty argument
		// list leaves them empty.
		if (timeSlotLabels.size() != 0) {
			timeSlotLabels.clear();
		}
		if (timeSlotValues.size() != 0) {
			timeSlotValues.clear();
		}
		timeSlotLabels.addAll(timesLabel);
		timeSlotValues.addAll(timesIds);
	}

	/**
	 * 加载可选时间段
	 */
	public SoapObject loadPlanTimes(PrefsHelper params) {
		// The identity number comes from the params field, falling back to an empty string when
		// the key is missing, and is sent with the operation name getPlanTimes.
		return ServiceClient.queryByUserName("getPlanTimes",
				this.params.getString("ciIdentifyNum", ""));
	}

	/**
	 * 显示可用时间段
	 */
	private void showTimeSlotDialog() {
		// With no slots loaded, a message is shown and no picker opens.
		if (timeSlotLabels.size() == 0) {
			MessageDialog dialog = new MessageDialog(
					CoachMyPlanDetailActivity.this, "您暂无分配时间段, 请编辑", null);
			dialog.show();
			return;
		}
		String[] timeItems = timeSlotLabels.toArray(new String[timeSlotLabels.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setInverseBackgroundForced(true);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle("请选择时段");
		// -1 means no item starts selected; the listener receives the same label array the dialog
		// shows.
		builder.setSingleChoiceItems(timeItems, -1,
				new PlanOptionClickListener(CoachMyPlanDetailActivity.this,
						timeItems));
		builder.setCancelable(true);
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}

	/**
	 * 保存输入
	 */
	private void saveReserve() {
		// 任一输入为空时提示填写完整
		if ("".equals(titleEdit.getText().toString())
				|| "".equals(contentEdit.getText().toString())
				|| "".equals(publishTimeView.getText().toString())
				|| "".equals(numberEdit.getText().toString())
				|| "".equals(phoneView.getText().toString())
				|| "".equals(planTimeView.getText().toString())
				|| "".equals(subjectView.getText().toString())) {
			MessageDialog dialog = new MessageDialog(
					CoachMyPlanDetailActivity.this, "请填写完整信息", null);
			dialog.show();
		} else {
			if (getLoadingDialog() != null) {
				getLoadingDialog().show("正在加载数据, 请稍后…");

			}
			// Reached only when all seven fields are non-empty; nothing is trimmed, so a field
			// holding only spaces still passes.
			new UpdatePlanTask(this).execute();
		}
	}

	/**
	 * 设置复选框的标记
	 */
	private void restoreCheckBoxes() {
		// Only the exact string "1" checks a box; any other value unchecks it.
		if ("1".equals(openedFlag)) {
			openedCheck.setChecked(true);
		} else {
			openedCheck.setChecked(false);
		}

		if ("1".equals(payedFlag)) {
			payedCheck.setChecked(true);
		} else {
			payedCheck.setChecked(false);
		}

		if ("1".equals(trainedFlag)) {
			trainedCheck.setChecked(true);
		} else {
			trainedCheck.setChecked(false);
		}
	}

	/**
	 * 显示科目选择对话框
	 */
	private void showSubjectDialog() {
		final String[] subjects = new String[] { "科目二", "科目三" };
		new AlertDialog.Builder(this).setTitle("请选择科目")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(subjects, -1,
						new PlanTypeClickListener(this, subjects))
				.setNegativeButton("取消", null).show();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cb_isopened:
			// A CheckBox toggles its state before its click listener runs, so isChecked already
			// gives the new state.
			if (openedCheck.isChecked()) {
				openedFlag = "1";
			} else {
				openedFlag = "0";
			}
			break;
		case R.id.cb_ispayed:
			if (payedCheck.isChecked()) {
				payedFlag = "1";
			} else {
				payedFlag = "0";
			}
			break;
		case R.id.cb_istrained:
			if (trainedCheck.isChecked()) {
				trainedFlag = "1";
			} else {
				trainedFlag = "0";
			}
			break;
		case R.id.send_publish_time:
			// The year range passed is 1900 to 2015; the listener is registered after the dialog
			// is shown.
			WheelDatePicker.newInstance(false,false,true,true,true,1900,2015).show(getSupportFragmentManager(), null);
			WheelDatePicker.setDatePickListener(new PlanDetailDatePickListener(this));
			break;
		case R.id.send_publish_plantime:
			showTimeSlotDialog();
			break;
		case R.id.iv_publish_time:
			PublishTimeInfoFragment.showDialog(getSupportFragmentManager(), null);
			break;
		case R.id.choose_subject_tv:
			showSubjectDialog();
			break;
		case R.id.reserve_motify_btn:
			saveReserve();
			break;
		case R.id.reserve_publish_btn:
			// 0 means no plan id arrived in the intent, so publishing is refused with a message.
			if (planId == 0) {
				MessageDialog publishDialog = new MessageDialog(
						CoachMyPlanDetailActivity.this, "数据有误请稍后重试", null);
				publishDialog.show();
			} else {
				if (getLoadingDialog() != null) {
					getLoadingDialog().show("正在加载数据, 请稍后…");

				}
				new PublishPlanTask(this).execute();
			}
			break;
		case R.id.reserve_delete_btn:
			if (getLoadingDialog() != null) {
				getLoadingDialog().show("正在加载数据, 请稍后…");

			}
			new DeletePlanTask(this).execute();
			break;
		default:
			break;
		}
	}
}
