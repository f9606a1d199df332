/*
 * Shows the logged-in student's personal details in five text fields. initParams shows a loading
 * dialog if the base class gives one. If AppConfig.currentStudent is null, it starts a
 * StuInfoLoadThread built with this activity. Otherwise it takes the cached student into the
 * student field and sends a message carrying the name to the UserInfoHandler built with this
 * activity.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.model.StudentInfo;

public class TraineeUserInfoActivity extends BaseActivity implements View.OnClickListener
{
	TextView userNameText;
	
	TextView identifyTypeText;
	
	TextView identifyNumText;
	
	TextView carTypeText;
	
	TextView schoolNameText;
	
	/**
	 * Starts as an empty StudentInfo and is replaced by AppConfig.currentStudent when one is
	 * cached.
	 */
	StudentInfo student = new StudentInfo();
	
	Handler handler = new UserInfoHandler(this);
	
	@Override
	protected void initData(Bundle savedInstanceState)
	{
		this.setContentView(R.layout.trainee_userinfo_activity);
	}
	
	@Override
	protected void initViews()
	{
		userNameText = (TextView) findViewById(R.id.user_name);
		identifyTypeText = (TextView) findViewById(R.id.identifyType);
		identifyNumText = (TextView) findViewById(R.id.identifyNum);
		carTypeText = (TextView) findViewById(R.id.carType);
		schoolNameText = (TextView) findViewById(R.id.schoolname);
	}
	
	@Override
	protected void initListeners()
	{
	}
	
	@Override
	protected void initParams()
	{
		initTitleBar();
		setTitleBackgroundColor(this.getResources().getColor(R.color.trainee_top_title));
		setTitleText("个人信息");
		if (getLoadingDialog() != null)
		{
			getLoadingDialog().show("正在加载数据, 请稍后…");
		}
		
		if (AppConfig.currentStudent == null)
		{
			this.loadStudentInfo();
		}else
		{
			Message msg = Message.obtain();
			msg.obj = AppConfig.currentStudent.getName();
			// Assigned before sendMessage, so student is already set when the handler gets the
			// message.
			student = AppConfig.currentStudent;
			handler.sendMessage(msg);
		}
	}
	
	public void loadStudentInfo()
	{
		StuInfoLoadThread getThread = new StuInfoLoadThread(this);
		getThread.start();
	}
	
	@Override
	public void onClick(View view)
	{
		super.onClick(view);
	}
}
