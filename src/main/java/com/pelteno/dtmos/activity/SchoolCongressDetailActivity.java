/*
 * Displays one notice: its title, sender and body come from the Title, FromUserName and Content
 * extras, and the bar title comes from titleName. Each text view is set only when its extra is
 * present, so otherwise it keeps the layout's own text.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;

public class SchoolCongressDetailActivity extends BaseActivity {
	
	private TextView titleView, senderView, contentView;

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_school_congress_detail_layout);
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.schoolCongressTitleTv);
		contentView = (TextView) findViewById(R.id.schoolCongressContentTv);
		senderView = (TextView) findViewById(R.id.schoolCongressNameTv);
	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.school_manager_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		
		if (getIntent().getStringExtra("Title") != null) {
			titleView.setText(getIntent().getStringExtra("Title"));
		}
		
		if (getIntent().getStringExtra("FromUserName") != null) {
			senderView.setText(getIntent().getStringExtra("FromUserName"));
		}
		
		if (getIntent().getStringExtra("Content") != null) {
			contentView.setText(getIntent().getStringExtra("Content"));
		}
	}
}
