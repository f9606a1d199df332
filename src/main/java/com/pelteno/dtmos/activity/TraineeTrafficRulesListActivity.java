/*
 * Shows one of four fixed lists of reading topics, chosen by the integer "flag" extra: 0 for
 * rules, 1 for tips, and 2 and 3 for two sets of skill titles. initParams reads the flag, sets the
 * matching title bar text and then calls showList. showList builds a RandomMenuAdapter over the
 * matching title array and icon. Item clicks go to a TrafficRuleItemClickListener built with this
 * activity.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.RandomMenuAdapter;
import com.pelteno.dtmos.base.BaseActivity;

public class TraineeTrafficRulesListActivity extends BaseActivity
{
	private ListView ruleList;
	
	private RandomMenuAdapter listAdapter;
	
	/**
	 * Read from the "flag" extra, defaulting to 0. It picks both the title text and which title
	 * array the list shows.
	 */
	int category;
	
	String[] titles = {"2013年《机动车驾驶证申领和使用规定》", "酒驾新规", "中华人民共和国道路交通安全法（2011修正）",
	"道路交通安全违法行为处理程序规定", "道路交通事故处理程序规定"};
	
	private int titleIcon = R.drawable.zhengche;
	
	/**
	 * Has five entries, the same count as titles, so list position i has a file at index i.
	 */
	String[] pageFiles = {"drivingLicense.html", "drinkDriving.html", "trafficSafetyLaws.html",
			"dealingWithTheLaw.html", "accidentDisposal.html"};
	
	String[] tipTitles = {"2013新交规扣分标准", "交规巧记忆", "八种交警手势信号口诀",
	"处罚相关题巧记", "罚款金额题巧记", "最低、最高时速题巧记", "安全距离题巧记", "日期类题巧记", "易混淆知识"};
	
	private int tipIcon = R.drawable.xueche;
	
	/**
	 * Has nine entries, the same count as tipTitles.
	 */
	String[] tipFiles = {"points.html", "trafficRules.html", "gesture.html", "punish.html", "fine.html",
	"speedPerHour.html", "safety.html", "date.html", "confusable.html"};
	
	String[] skillTitles = {"考前注意事项", "坡道定点停车和起步", "直角转弯", "曲线行驶", "侧方停车", "倒车入库"};
	
	private int skillIcon = R.drawable.icon_skilllist;
	
	/**
	 * Has six entries, matching skillTitles.
	 */
	String[] skillFiles = {"one.html", "two.html", "three.html", "four.html", "five.html", "six.html"};
	
	String[] examTitles = {"考试流程详解", "扣分标准", "掉头技巧", "路考口诀", "路考必过七步", "如何通过交叉路口",
	"五招克服路考恐惧", "夜考注意事项"};
	
	private int examIcon = R.drawable.icon_skilllist;
	
	/**
	 * Has eight entries, matching examTitles. The first six names are the same as in skillFiles.
	 */
	String[] examFiles = {"one.html", "two.html", "three.html", "four.html", "five.html", "six.html", "seven.html",
			"eight.html"};
	
	Intent intent;
	
	@Override
	protected void initData(Bundle savedInstanceState)
	{
		this.setContentView(R.layout.activity_characterpractice_layout);
	}
	
	@Override
	protected void initViews()
	{
		ruleList = (ListView) this.findViewById(R.id.random_list);
	}
	
	@Override
	protected void initListeners()
	{}
	
	@Override
	protected void initParams()
	{
		category = getIntent().getIntExtra("flag", 0);
		
		this.initTitleBar();
		setTitleBackgroundColor(this.getResources().getColor(R.color.trainee_top_title));
		setTitleByCategory();
		
		showList(category);
	}
	
	private void setTitleByCategory()
	{
		// Any value other than 0, 1 or 2 gets the last title. For example, a flag of 7 shows the
		// same title as 3.
		if (category == 0)
		{
			this.setTitleText("政策法规");
		}else if (category == 1)
		{
			this.setTitleText("考试秘籍");
		}else if (category == 2)
		{
			this.setTitleText("科目二");
		}else
		{
			this.setTitleText("科目三");
		}
	}
	
	public void showList(int category)
	{
		// Only 0 to 3 have a case. For any other value listAdapter keeps its earlier value, which
		// is null on the first call, and that value is what gets set below.
		switch (category)
		{
			case 0:
				listAdapter = new RandomMenuAdapter(this, titles, titleIcon);
				break;
			case 1:
				listAdapter = new RandomMenuAdapter(this, tipTitles, tipIcon);
				break;
			case 2:
				listAdapter = new RandomMenuAdapter(this, skillTitles, skillIcon);
				break;
			case 3:
				listAdapter = new RandomMenuAdapter(this, examTitles, examIcon);
				break;
		}
		
		ruleList.setAdapter(listAdapter);
		// A new listener is made on each call, so calling showList again replaces the previous
		// one.
		ruleList.setOnItemClickListener(new TrafficRuleItemClickListener(this));
	}
}
