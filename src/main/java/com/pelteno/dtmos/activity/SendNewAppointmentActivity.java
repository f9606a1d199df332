/*
 * Lets a coach fill in and publish an appointment: title, content, number, phone, date, time slot,
 * subject and three yes/no flags. initParams fills the phone from the stored coach login
 * preferences, resets the checkboxes from the flag fields and puts placeholder text in the date
 * and slot fields, then starts LoadPlanTimesTask. setPlanTimes supplies the slot lists that the
 * slot dialog reads. onClick routes every tap: checkboxes update their flag strings, the date and
 * slot texts open pickers, and the submit button runs submitForm, which hands off to SavePlanTask
 * only when nothing is blank or still a placeholder.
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
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.wv.WheelDatePicker;
import com.pelteno.dtmos.webservice.ServiceClient;

import java.util.ArrayList;
import java.util.List;

public class SendNewAppointmentActivity extends BaseActivity implements View.OnClickListener {
	EditText titleEt;
	EditText contentEt;
	EditText numberEt;
	private EditText phoneEt;
	TextView planTimeTv;
	private CheckBox openedCb;
	private CheckBox payedCb;
	private CheckBox trainedCb;
	private Button submitBtn;
	private ImageView publishTimeIv;
	TextView publishTimeTv;
	TextView subjectTv;
	int selectedPlanIndex;

	/**
	 * Each flag is "1" when its checkbox is ticked and "0" otherwise. onClick writes them and
	 * restoreCheckboxes copies them back onto the boxes, so with these defaults all three boxes
	 * start unticked.
	 */
	String openedFlag = "0";
	String payedFlag= "0";
	String trainedFlag= "0";
	String selectedSubject ="";
	/**
	 * Slot labels for the slot dialog. planTimeIds holds the matching ids at the same positions,
	 * and showPlanTimeDialog treats an empty planTimes as no slots assigned.
	 */
	List<String> planTimes = new ArrayList<String>();
	List <String> planTimeIds = new ArrayList<String>();
	String selectedPlanTime = "";

	@Override
	protected void initData(Bundle bundle) {
        setContentView(R.layout.sendnewpublishlayout);
	}
	
	public void setPlanTimes (List<String> planTimes,List<String> planTimeIds) {
		// Both lists are emptied and refilled in place, so the dialog array built later reflects
		// only the latest call. Positions stay paired only if the caller passes lists of equal
		// length in the same order.
		if (this.planTimes.size()!=0){
			this.planTimes.clear();
		}
		if (this.planTimeIds.size()!=0) {
			this.planTimeIds.clear();
		}
			this.planTimes.addAll(planTimes);
			this.planTimeIds.addAll(planTimeIds);
		
}
	@Override
	protected void initViews() {
		titleEt = (EditText) this.findViewById(R.id.edt_title);
		contentEt = (EditText) this.findViewById(R.id.edt_content);
		numberEt = (EditText) this.findViewById(R.id.send_publish_number);
		phoneEt = (EditText) this.findViewById(R.id.send_publish_phone);
		planTimeTv = (TextView) this.findViewById(R.id.send_publish_plantime);
		subjectTv = (TextView) this.findViewById(R.id.choose_subject_tv);
		openedCb = (CheckBox) this.findViewById(R.id.cb_isopened);
		payedCb = (CheckBox) this.findViewById(R.id.cb_ispayed);
		trainedCb = (CheckBox) this.findViewById(R.id.cb_istrained);
		publishTimeIv = (ImageView) this.findViewById(R.id.iv_publish_time);
		publishTimeTv = (TextView) this.findViewById(R.id.send_publish_time);
		submitBtn = (Button) this.findViewById(R.id.send_publish_btn);
	}

	@Override
	protected void initListeners() {
		openedCb.setOnClickListener(this);
		payedCb.setOnClickListener(this);
		trainedCb.setOnClickListener(this);
		publishTimeIv.setOnClickListener(this);
		publishTimeTv.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		planTimeTv.setOnClickListener(this);
		subjectTv.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		this.initTitleBar();
		this.setTitleBackgroundColor(getResources().getColor(
				R.color.coach_top_title));
		this.setTitleText(this.getIntent().getStringExtra("titleName"));
		// fetchPlanTimes also reads params, so it must be set here before the load task starts. A
		// missing ciTelephone leaves the phone field empty.
		params = new PrefsHelper(this, PrefsHelper.COACH_LOGIN_INFO);
		phoneEt.setText(params.getString("ciTelephone", ""));
		// Restores the boxes from the flag fields and puts placeholder text in the date and slot
		// fields, which submitForm later rejects as unfilled.
		restoreCheckboxes();
		showPlaceholders();
		if (getLoadingDialog() != null) {
			getLoadingDialog().show("正在加载数据, 请稍后…");
		}
		new LoadPlanTimesTask(this).executeSerially();
	}

	public SoapObject fetchPlanTimes(PrefsHelper params) {
		// The stored ciIdentifyNum is the key sent with the getPlanTimes method name, and the
		// SoapObject reply goes back to the caller unparsed.
		String identifyNum = this.params.getString("ciIdentifyNum", "");
		return ServiceClient.queryByUserName("getPlanTimes", identifyNum);
	}

	final void restoreCheckboxes() {
		if ("1".equals(openedFlag)){
			openedCb.setChecked(true);
		}else {
			openedCb.setChecked(false);
		}

		if ("1".equals(payedFlag)) {
			payedCb.setChecked(true);
		}else {
			payedCb.setChecked(false);
		}
		if ("1".equals(trainedFlag)) {
			trainedCb.setChecked(true);
		}else {
			trainedCb.setChecked(false);
		}

	}

	final void showPlaceholders() {
		planTimeTv.setText("请输入预约时间段");
		publishTimeTv.setText("请输入预约日期");

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cb_isopened:{
			// A CheckBox toggles itself before its click listener runs, so isChecked already
			// reports the new state here.
			if (openedCb.isChecked()){
				openedFlag = "1";
			}else  {
				openedFlag = "0";
			}
		}break;
		case R.id.cb_ispayed:{
			if (payedCb.isChecked()){
				payedFlag = "1";
			}else  {
				payedFlag = "0";
			}
		}break;
		case R.id.cb_istrained: {
			if (trainedCb.isChecked()){
				trainedFlag = "1";
			}else  {
				trainedFlag = "0";
			}
		}break;
			     case R.id.send_publish_time :{
			    	 // The date listener is set through a static method on WheelDatePicker rather
			    	 // than on the new instance. AppointmentDatePickedListener handles the picked
			    	 // date.
			    	 WheelDatePicker.newInstance(false, false, true, true,true, 1900, 2015).show(getSupportFragmentManager(), null);
			    	 WheelDatePicker.setDatePickListener(new AppointmentDatePickedListener(this));
			     }break;
                 case R.id.send_publish_plantime: {
                	 showPlanTimeDialog();
                 }break;
				 case R.id.iv_publish_time: {
					 // The cast on null picks the showDialog overload that takes a
					 // View.OnClickListener.
					 PublishTimeInfoFragment.showDialog(getSupportFragmentManager(), (View.OnClickListener) null);
				 }break;
				 case R.id.choose_subject_tv:{
					 showSubjectDialog();
				 }break;
                 case R.id.send_publish_btn:{
                	 submitForm();
                 }break;
              
		}
	}
	private void showSubjectDialog() {
		// Index -1 leaves no subject preselected. AppointmentTypeListener handles the tap and is
		// given the same array.
		final String[] subjecttype = {"科目二", "科目三"};
		AlertDialog.Builder appointmenttypedialog = new AlertDialog.Builder(SendNewAppointmentActivity.this).setTitle("请选择科目")
				.setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(
						subjecttype, -1, new AppointmentTypeListener(this,subjecttype)).setNegativeButton("取消", null);
		appointmenttypedialog.show();
	}
	
	private void showPlanTimeDialog  () {
		// With no slots loaded, a message is shown instead of an empty dialog.
		if (planTimes.size()==0) {
			MessageDialog messageDialog = new MessageDialog(this, "您暂无分配时间段, 请编辑", null);
			messageDialog.show();
			return;
		}
		// toArray makes a new array now, so a later setPlanTimes call does not change a dialog
		// that is already open.
		final String[] planTimeArrays = planTimes.toArray(new String[planTimes.size()]);
		AlertDialog.Builder plantimedialog = new AlertDialog.Builder(SendNewAppointmentActivity.this);
		plantimedialog.setInverseBackgroundForced(true);
		plantimedialog.setIcon(android.R.drawable.ic_dialog_info);
		plantimedialog.setTitle("请选择时段");
		plantimedialog.setSingleChoiceItems(planTimeArrays, -1, new PlanTimeSelectListener(this,planTimeArrays));
		plantimedialog.setCancelable(true);
		plantimedialog.setNegativeButton("取消", null);
		AlertDialog dialog = plantimedialog.create();
		dialog.show();
	}

	/**
	 * All seven fields must be non-empty, and the date and time slot chosen (not their
	 * placeholders), otherwise a message is shown and nothing is sent. Text is compared
	 * untrimmed, so spaces count as filled.
	 */
	private void  submitForm(){
		if(!titleEt.getText().toString().equals("") &&
				!contentEt.getText().toString().equals("")
				&&!publishTimeTv.getText().toString().equals("")
				&&!publishTimeTv.getText().toString().equals("请输入预约日期")
				&&!numberEt.getText().toString().equals("")
				&&!phoneEt.getText().toString().equals("")
				&&!planTimeTv.getText().toString().equals("")
				&&!planTimeTv.getText().toString().equals("请输入预约时间段")
				&&!subjectTv.getText().toString().equals("")) {
			// The loading dialog is optional; SavePlanTask runs either way.
			if(getLoadingDialog()!= null) {
				getLoadingDialog().show("正在加载数据, 请稍后…");}
				new SavePlanTask(this).executeSerially();
		}else {
			MessageDialog messageDialog = new MessageDialog(this, "请填写完整信息", null);
			messageDialog.show();
		}
		
	}
}
