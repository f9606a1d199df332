/*
 * Takes a trainee's free-text feedback and sends it. On submit the trimmed text must be non-empty
 * and at most 249 characters, and the device must be online. Only then does a loading dialog
 * appear and FeedbackUploadThread start. uiHandler is a FeedbackHandler built around this
 * activity.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.widget.MessageDialog;

/**
 * 学员我的反馈
 */
public class TraineeFeedbackActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Created with the activity and built around it, so it lives as long as the activity does.
	 */
	Handler uiHandler = new FeedbackHandler(this);


	@Override
    protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_traineefeedback_layout);
    }

    @Override
    protected void initViews() {
		feedbackEdit = (EditText) findViewById(R.id.feed);
		submitButton = (Button)findViewById(R.id.btn4);
		rootLayout = (LinearLayout)findViewById(R.id.bg);
    }

    @Override
    protected void initListeners() {
		// The root layout requests focus here, so the EditText is not the focused view at that
		// point.
		rootLayout.requestFocus();
		submitButton.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		
	}

	/**
	 * 提交反馈
	 */
	public void submitFeedback() {
		// The upload runs on its own thread; the loading dialog shown in onClick is not dismissed
		// here.
		new FeedbackUploadThread(this).start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn4:
			if(feedbackEdit.getText().toString().trim().length()==0){
				new MessageDialog(TraineeFeedbackActivity.this, "请输入内容!", null).show(); 
			}else if(feedbackEdit.getText().toString().trim().length()>249){
				new MessageDialog(TraineeFeedbackActivity.this, "输入内容过多,文字上限249个字!", null).show(); 
			}else{
				// Without a connection no dialog or thread starts; only a toast appears.
				if(AppUtils.isNetworkConnected(this)){
					if(getLoadingDialog() != null){
						getLoadingDialog().show("正在提交建议, 请稍后…");
					}
					submitFeedback();
				}else{
					Toast.makeText(this, "网络连接失败,请检查网络设置!", 200).show();
				}
			}
			break;
		}
	}



	private Button submitButton;
	private LinearLayout rootLayout;
	
	EditText feedbackEdit;
}
