/*
 * Home screen for the transport manager role, with three text entries for personal center, school
 * manager and period query. All three use this activity as their click listener, and onClick
 * passes every click on to the base class. The title comes from the "titleName" extra and sits
 * over the role's own title color.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;

public class TransportManagerHomeActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView periodQueryText;
	
	private TextView personalCenterText;
	
	private TextView schoolManagerText;
	
	@Override
	protected void initData(Bundle savedInstanceState)
	{
		this.setContentView(R.layout.activity_transportmanager_layout);
	}
	
	@Override
	protected void initViews()
	{
		// These lookups use ids from the layout set in initData, so they only find views after
		// setContentView has run there.
		personalCenterText = (TextView) this.findViewById(R.id.transportmanager_personal_center_tv) ;
		schoolManagerText = (TextView) this.findViewById(R.id.transportmanager_school_manager_tv) ;
		periodQueryText = (TextView) this.findViewById(R.id.transportmanager_period_query_tv) ;
	}
	
	@Override
	protected void initListeners()
	{
		personalCenterText.setOnClickListener(this);
		schoolManagerText.setOnClickListener(this);
		periodQueryText.setOnClickListener(this);
	}
	
	@Override
	protected void initParams()
	{
		this.initTitleBar();
		// Uses the transport manager title color rather than the trainee color used by the other
		// screens.
		setTitleBackgroundColor(this.getResources().getColor(R.color.transportmanager_top_title));
		this.setTitleText(getIntent().getStringExtra("titleName"));
	}
	
	@Override
	public void onClick(View view)
	{
		super.onClick(view);
	}
}
