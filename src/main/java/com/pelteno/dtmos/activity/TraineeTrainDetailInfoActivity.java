/*
 * Lists one kind of training record for one subject, taken from the static lists that
 * TraineeTrainInfoActivity holds. The kind is picked by the integer "flag" extra, 1 to 6, and each
 * value also sets a matching title. No data is loaded here. Rows are shown through a
 * TrainRecordAdapter, or a message text takes their place when there are none.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.TrainRecordAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.model.TrainInfo;

import java.util.List;

public class TraineeTrainDetailInfoActivity extends BaseActivity implements View.OnClickListener
{
	private ListView infoList;
	
	private TextView emptyText;
	
	private TrainRecordAdapter infoAdapter;
	
	/**
	 * 当前查看的是哪一种训练明细
	 */
	private int infoType;
	
	/**
	 * 训练记录信息列表
	 */
	private List<TrainInfo> trainInfos;
	
	@Override
	protected void initData(Bundle savedInstanceState)
	{
		this.setContentView(R.layout.activity_trainee_traininfodetail_layout);
	}
	
	@Override
	protected void initViews()
	{
		emptyText = (TextView) this.findViewById(R.id.texts);
		
		infoList = (ListView) this.findViewById(R.id.traininfo_list);
	}
	
	@Override
	protected void initListeners()
	{
	}
	
	@Override
	protected void initParams()
	{
		// Defaults to -1 when absent. A flag outside 1 to 6 leaves trainInfos null and the title
		// text unset, and the empty check below covers that case.
		infoType = getIntent().getIntExtra("flag", -1);
		
		initTitleBar();
		this.setTitleBackgroundColor(this.getResources().getColor(R.color.trainee_top_title));
		switch (infoType)
		{
			case 1:
				trainInfos = TraineeTrainInfoActivity.subject1TheoryInfos;
				setTitleText("科目一—理论");
				break;
			case 2:
				trainInfos = TraineeTrainInfoActivity.localTheoryInfos;
				setTitleText("科目一—理论(本地)");
				break;
			case 3:
				trainInfos = TraineeTrainInfoActivity.subject2SimulateInfos;
				setTitleText("科目二—模拟");
				break;
			case 4:
				trainInfos = TraineeTrainInfoActivity.subject2PracticeInfos;
				setTitleText("科目二—实操");
				break;
			case 5:
				trainInfos = TraineeTrainInfoActivity.subject3SimulateInfos;
				setTitleText("科目三—模拟");
				break;
			case 6:
				trainInfos = TraineeTrainInfoActivity.subject3PracticeInfos;
				setTitleText("科目三—实操");
				break;
		}
		
		// The adapter is set only when there are rows. An empty list, or none (no valid flag, or
		// the info screen gone, as after a process restore), shows the message text instead.
		if (trainInfos == null || trainInfos.size() == 0)
		{
			emptyText.setText("无训练明细");
			emptyText.setVisibility(View.VISIBLE);
		}else
		{
			infoAdapter = new TrainRecordAdapter(this, trainInfos);
			infoList.setAdapter(infoAdapter);
		}
	}
}
