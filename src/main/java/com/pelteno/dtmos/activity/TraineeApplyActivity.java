/*
 * Collects a trainee's enrollment details: name, plus sex and car type picked from fixed lists, ID
 * number, address and phone. The school name and an inner number come from the launching intent.
 * The birth date is derived from the ID number whenever the ID field loses focus, and again on
 * submit. Submit checks the required fields in order and shows a message for the first blank one.
 * If all are present and the ID parses, it shows the loading dialog and starts an
 * ApplyUploadThread. Reset blanks the six input fields.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.widget.MessageDialog;

public class TraineeApplyActivity extends BaseActivity implements View.OnFocusChangeListener {
	EditText nameEt;
	TextView sexTv;
	EditText identifyNumEt;
	TextView carTypeTv;
	EditText addressEt;
	EditText phoneEt;
	private TextView schoolTv;
	private Button submitBtn;
	private Button resetBtn;
	private String shortName; 
	String[] sexOptions = {"男","女"};
	/**
	 * Options for the car type dialog; ApplyDialogClickListener handles the picked index.
	 */
	String[] carTypeOptions = {"C1","C2","A1","A2","A3","B1","B2","C3","C4","C5"};
	String innerNum;
	/**
	 * Birth date as year-month-day, built by parseIdentityNumber. It keeps its last value until a
	 * later parse succeeds.
	 */
	String birthDate;
	private String birthYear = null;
	private String birthMonth =null;
	private String birthDay = null;
	Handler applyHandler = new ApplyResultHandler(this);
	
	@Override
	protected void initData(Bundle bundle) {
       setContentView(R.layout.activity_traineeapply_layout);
	}

	@Override
	protected void initViews() {
		nameEt = (EditText) this.findViewById(R.id.applyName);
		sexTv = (TextView) this.findViewById(R.id.applySex);
		identifyNumEt = (EditText) this.findViewById(R.id.applyIdentifyNum);
		carTypeTv = (TextView) this.findViewById(R.id.applyCarType);
		addressEt = (EditText) this.findViewById(R.id.applyAdds);
		phoneEt = (EditText) this.findViewById(R.id.applyPhonenum);
		schoolTv = (TextView) this.findViewById(R.id.applySchool);
		submitBtn = (Button) this.findViewById(R.id.submit);
		resetBtn = (Button) this.findViewById(R.id.reset);
	}

	@Override
	protected void initListeners() {
		sexTv.setOnClickListener(this);
		carTypeTv.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		resetBtn.setOnClickListener(this);
		identifyNumEt.setOnFocusChangeListener(this);
	}

	@Override
	protected void initParams() {
		 Intent intent =this.getIntent();
		 shortName = intent.getStringExtra("dsShortName");
		 innerNum = intent.getStringExtra("innerNum");
		 schoolTv.setText(shortName);
		 this.initTitleBar();
		 this.setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		 this.setTitleText("个人信息填写");
		
	}
	// Extracts the birth date from a 15- or 18-digit ID number; false if the number is malformed
	public boolean parseIdentityNumber(){
		// Any length other than 15 or 18, empty included, shows an error, leaves birthDate as it
		// was and returns false.
		String idNum = identifyNumEt.getText().toString().trim();
		if (idNum.length() != 15 && idNum.length() != 18) {
				new AlertDialog.Builder(this)
						.setTitle("提示框")
						.setMessage("身份证格式错误!")
						.setPositiveButton("确定",
								new ClearFieldListener(this)).show();
				return false;
			} else {
				// In a 15-character number, characters 6 to 11 hold a two-digit year, month and
				// day, and the year gets the prefix 19. In an 18-character number, characters 6 to
				// 13 hold a four-digit year, month and day. For example, an 18-character number
				// whose characters 6 to 13 read 19900512 gives 1990-05-12. The characters are not
				// checked to be digits.
				if (idNum.length() == 15) {
					birthYear = "19"
							+ idNum.toString().substring(6, 8);
					birthMonth = idNum.toString().substring(8, 10);
					birthDay = idNum.toString().substring(10, 12);
				} else if (idNum.length() == 18) {
					birthYear = idNum.toString().substring(6, 10);
					birthMonth = idNum.toString().substring(10, 12);
					birthDay = idNum.toString().substring(12, 14);
			   }
					birthDate = birthYear + "-" + birthMonth + "-"
							+ birthDay;
	    }
		return true;
	 }
	public void submitApplication(){
		// Each call starts a new ApplyUploadThread off the UI thread.
		Thread applyUploadThread = new ApplyUploadThread(this);
		applyUploadThread.start();
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		  case R.id.applySex:{
			  // Index -1 leaves no choice preselected; SelectItemListener handles the tapped
			  // option.
			  AlertDialog.Builder genderBuilder = new AlertDialog.Builder(this).setTitle("请选择性别").setIcon(android.R.drawable.ic_dialog_info)
			    .setSingleChoiceItems(sexOptions, -1, new SelectItemListener(this))
					.setNegativeButton("取消", null);
			  genderBuilder.show();
		  }break;
		  case R.id.applyCarType:{
			  AlertDialog.Builder carTypeBuilder = new AlertDialog.Builder(this).setTitle("请选择培训车型").setIcon(android.R.drawable.ic_dialog_info)
			    .setSingleChoiceItems(carTypeOptions, -1, new ApplyDialogClickListener(this))
					.setNegativeButton("取消", null);
			  carTypeBuilder.show();
		  }break;
		  case R.id.submit:{
			  // These checks compare untrimmed text, so a field of spaces passes. The address is
			  // not required.
			  if(nameEt.getText().toString().equals("")){
				  MessageDialog inputAlertDialog = new MessageDialog(TraineeApplyActivity.this,"姓名不能为空!",null);
				  inputAlertDialog.show();
			  }else if(sexTv.getText().toString().equals("")){
				  MessageDialog inputAlertDialog = new MessageDialog(TraineeApplyActivity.this,"性别不能为空!",null);
				  inputAlertDialog.show();
			   }else if(identifyNumEt.getText().toString().equals("")){
				  MessageDialog inputAlertDialog = new MessageDialog(TraineeApplyActivity.this,"身份证不能为空!",null);
				  inputAlertDialog.show();
			  }else if(carTypeTv.getText().toString().equals("")){
				  MessageDialog inputAlertDialog = new MessageDialog(TraineeApplyActivity.this,"培训车型不能为空!",null);
				  inputAlertDialog.show();
			   }else if(phoneEt.getText().toString().equals("")){
				  MessageDialog inputAlertDialog = new MessageDialog(TraineeApplyActivity.this,"手机号不能为空!",null);
				  inputAlertDialog.show();
			  // Parsed again right before upload so birthDate matches the current field text; a
			  // malformed number shows its error and nothing is sent.
			  }else if(parseIdentityNumber()){
				  if(getLoadingDialog()!=null){
						getLoadingDialog().show("正在提交数据, 请稍后…");
					}
				 submitApplication();
			  }
		  }break;
		  case R.id.reset:{
			  // birthDate, innerNum and the school text keep their values.
			  nameEt.setText("");
			  sexTv.setText("");
			  identifyNumEt.setText("");
			  carTypeTv.setText("");
			  addressEt.setText("");
			  phoneEt.setText("");
			  
		  }break;
		}	
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only identifyNumEt registers this listener, so the ID is parsed, and a bad one reported,
		// each time that field loses focus. Gaining focus does nothing.
		if(!identifyNumEt.hasFocus()){
			  parseIdentityNumber();
		  }
		
		
	}


}
