/*
 * Collects a serial number and password to activate a trainee account and submits them on a
 * background ActivationThread. The submit button shows a message if either field is blank after
 * trimming. Otherwise it shows the loading dialog and starts the thread. Both Handler fields are
 * created with the activity, before any thread starts. The back button closes the screen with a
 * slide-right transition.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.service.TimeService;
import com.pelteno.dtmos.widget.MessageDialog;

public class TraineeActivateActivity extends BaseActivity implements View.OnClickListener {
	EditText serialNumEt;
	EditText serialPassEt;
	private Button submitBtn;
	private Button backBtn;
	Handler activateHandler = new ActivationResultHandler(this);
	Intent  timeServiceIntent;
	Handler resultHandler = new LoginResultHandler(this);
	
	private void initTimeServiceIntent(){
		timeServiceIntent = new Intent(TraineeActivateActivity.this,TimeService.class);
	}
	@Override
	protected void initData(Bundle bundle) {
       setContentView(R.layout.activity_traineepasswordletter_layout);
	}

	@Override
	protected void initViews() {
		serialNumEt = (EditText) this.findViewById(R.id.serialnum);
		serialPassEt = (EditText) this.findViewById(R.id.serialpass);
		submitBtn = (Button) this.findViewById(R.id.submit);
		backBtn = (Button) this.findViewById(R.id.backs);
	}

	@Override
	protected void initListeners() {
		submitBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		this.initTitleBar();
		this.setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		this.setTitleText(this.getIntent().getStringExtra("titleName"));
		initTimeServiceIntent();
	}
	  public void submitActivation(){
			// Each call creates and starts a new ActivationThread, which runs off the UI thread.
			Thread activateThread = new ActivationThread(this);
			activateThread.start();
		}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		  case R.id.submit:{
			  // Whitespace-only entries count as empty here because both fields are trimmed before
			  // the check.
			  if(serialNumEt.getText().toString().trim().equals("")
					  ||serialPassEt.getText().toString().trim().equals("")){
				  MessageDialog dialog = new MessageDialog(TraineeActivateActivity.this,"序列号或密码不能为空！",null);
				  dialog.show();
			  }else{
				  if(getLoadingDialog()!=null){
						getLoadingDialog().show("正在提交数据,请稍等.....");
					}
				  submitActivation();
				  
			  } 
		  }break;
		  case R.id.backs:{
			  this.finish();
			  // overridePendingTransition must follow finish directly to replace the default exit
			  // animation.
			  this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		  }break;
		}
	}


}
