/*
 * Builds a school evaluation questionnaire from the local database, checks that every question is
 * answered, and submits the answers. loadEvaluations flattens topics and their questions into
 * allItems, the list the EvaluateAdapter shows; TYPE "0" marks a topic row and "1" a question. A
 * tap on the submit layout runs validateAnswers, which groups questions by topic into up to three
 * comma-joined answer strings. Only on success does submitEvaluation run SaveSchoolEvalTask with
 * this activity. The answer strings, traineeId and schoolId are package-visible fields filled
 * before submission.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.EvaluateAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.db.LocalDatabase;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.model.Evaluate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TraineeSchoolEvaluateActivity extends BaseActivity implements
		View.OnClickListener {

	private ListView evaluateListView;
	private EvaluateAdapter evaluateAdapter;
	private LinearLayout submitLayout;
	private LocalDatabase evaluateDao;
	/**
	 * Topics are the rows whose EI_PARENT_NUM is '02'; questions point to their topic's inner
	 * number through the same column.
	 */
	private String parentCondition = "EI_PARENT_NUM = '02'";
	private List<HashMap<String, String>> hashItems = new ArrayList<HashMap<String, String>>();
	private String parentNum = "";
	private List<Evaluate> parentEvaluates = new ArrayList<Evaluate>();
	private List<Evaluate> allItems = new ArrayList<Evaluate>(); //全部评价内容
	/**
	 * Question groups by topic, cleared and rebuilt on each validateAnswers call.
	 */
	private List<Evaluate> firstGroup = new ArrayList<Evaluate>();
	private List<Evaluate> secondGroup = new ArrayList<Evaluate>();
	private List<Evaluate> thirdGroup = new ArrayList<Evaluate>();
	String traineeId = "";
	String schoolId = "";
	/**
	 * Each holds one topic's answers as evaId-innerNum-value entries joined by commas.
	 */
	String firstAnswers = "";
	String secondAnswers = "";
	String thirdAnswers = "";

	/**
	 * Fills allItems in display order, each topic row followed directly by its questions, and each
	 * question carries the options queried by EO_EVA_ID. It appends without clearing, so it relies
	 * on one call per instance.
	 */
	private void loadEvaluations() {
		// 查询评价主题
		parentEvaluates = evaluateDao.queryEvaluates(parentCondition);
		// 根据内部号查询每个主题下的评价项及其选项
		if (parentEvaluates.size() > 0) {
			for (Evaluate ev : parentEvaluates) {
				ev.setTYPE("0");
				allItems.add(ev);
				String childCondition = "EI_PARENT_NUM='" + ev.getINNER_NUM()
						+ "'";
				List<Evaluate> children = evaluateDao
						.queryEvaluates(childCondition);
				for (Evaluate detail : children) {
					detail.setTYPE("1");
					String detailCondition = "EO_EVA_ID='"
							+ detail.getINNER_NUM() + "'";
					detail.setOPTIONS(evaluateDao.queryOptions(detailCondition));
					allItems.add(detail);
				}
			}
		}
		// Needed because the adapter already holds allItems, which was changed in place.
		evaluateAdapter.notifyDataSetChanged();
	}

	private void submitEvaluation() {
		if (this.getLoadingDialog() != null) {
			getLoadingDialog().show("正在加载数据, 请稍后…");
		}

		SaveSchoolEvalTask uepTask = new SaveSchoolEvalTask(this);
		uepTask.executeSerially();
	}

	/**
	 * Resets all answer state first, so an earlier failed attempt leaves nothing behind. Questions
	 * are grouped by PARENT_NUM in the order first seen: the first topic goes to firstGroup, the
	 * second to secondGroup, and every later topic to thirdGroup. For example, topics A, B, C, D
	 * give groups A, B, and C with D together.
	 */
	private boolean validateAnswers() {
		firstAnswers = "";
		secondAnswers = "";
		thirdAnswers = "";
		firstGroup.clear();
		secondGroup.clear();
		thirdGroup.clear();
		if (allItems.size() != 0) {
			String parent = "";
			String secondParent = "";
			for (Evaluate ev : allItems) {
				if ("1".equals(ev.getTYPE())) {
					if ("".equals(parent)) {
						parent = ev.getPARENT_NUM();
					}
					if (parent.equals(ev.getPARENT_NUM())) {
						firstGroup.add(ev);
					} else if ("".equals(secondParent)) {
						secondParent = ev.getPARENT_NUM();
						secondGroup.add(ev);
					} else if (secondParent.equals(ev.getPARENT_NUM())) {
						secondGroup.add(ev);
					} else {
						thirdGroup.add(ev);
					}
				}
			}

			// The first option with EO_TYPE "1" counts as a question's answer. A question with no
			// options, or none so marked, stops validation with a toast. Example: option 11 (value
			// 5) of question 7 and option 12 (value 4) of question 8 give "7-11-5,8-12-4".
			if (firstGroup.size() > 0) {
				String items = "";
				for (Evaluate ev : firstGroup) {
					String item = "";
					boolean isChecked = false;
					if (ev.getOPTIONS().size() == 0) {
						Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
						return false;
					} else {
						for (int i = 0; i < ev.getOPTIONS().size(); i++) {
							if ("1".equals(ev.getOPTIONS().get(i).getEO_TYPE())) {
								item = ev.getOPTIONS().get(i).getEO_EVA_ID()
										+ "-"
										+ ev.getOPTIONS().get(i)
												.getEO_INNER_NUM() + "-"
										+ ev.getOPTIONS().get(i)
												.getEO_OPTION_VALUE();
								isChecked = true;
								break;
							}
						}
					}

					if (!isChecked) {
						Toast.makeText(this, "您有未回答过的问题，请评价完整",
								Toast.LENGTH_SHORT).show();
						return false;
					}
					items = items + item + ",";
				}
				// Each member added an entry, so items is non-empty and dropping its last
				// character removes only the trailing comma.
				firstAnswers = items.substring(0, items.length() - 1);
			}
			if (secondGroup.size() > 0) {
				String items = "";
				for (Evaluate ev : secondGroup) {
					String item = "";
					boolean isChecked = false;
					if (ev.getOPTIONS().size() == 0) {
						Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
						return false;
					} else {
						for (int i = 0; i < ev.getOPTIONS().size(); i++) {
							if ("1".equals(ev.getOPTIONS().get(i).getEO_TYPE())) {
								item = ev.getOPTIONS().get(i).getEO_EVA_ID()
										+ "-"
										+ ev.getOPTIONS().get(i)
												.getEO_INNER_NUM() + "-"
										+ ev.getOPTIONS().get(i)
												.getEO_OPTION_VALUE();
								isChecked = true;
								break;
							}
						}
					}
					if (isChecked) {
						items = items + item + ",";
					} else {
						Toast.makeText(this, "您有未回答过的问题，请评价完整",
								Toast.LENGTH_SHORT).show();
						return false;
					}
				}
				secondAnswers = items.substring(0, items.length() - 1);
			}
			if (thirdGroup.size() > 0) {
				String items = "";
				for (Evaluate ev : thirdGroup) {
					String item = "";
					boolean isChecked = false;
					if (ev.getOPTIONS().size() == 0) {
						Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
						return false;
					} else {
						for (int i = 0; i < ev.getOPTIONS().size(); i++) {
							if ("1".equals(ev.getOPTIONS().get(i).getEO_TYPE())) {
								item = ev.getOPTIONS().get(i).getEO_EVA_ID()
										+ "-"
										+ ev.getOPTIONS().get(i)
												.getEO_INNER_NUM() + "-"
										+ ev.getOPTIONS().get(i)
												.getEO_OPTION_VALUE();
								isChecked = true;
								break;
							}
						}
					}
					if (isChecked) {
						items = items + item + ",";
					} else {
						Toast.makeText(this, "您有未回答过的问题，请评价完整",
								Toast.LENGTH_SHORT).show();
						return false;
					}
				}
				thirdAnswers = items.substring(0, items.length() - 1);
			}
		} else {
			// An empty item list counts as a failure, so nothing is submitted when the database
			// held no questions.
			Toast.makeText(this, "无评价题目", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_traineeschoolevaluate_layout);
	}

	@Override
	protected void initViews() {
		evaluateListView = (ListView) findViewById(R.id.evalua_list);
		submitLayout = (LinearLayout) findViewById(R.id.tjpj);
	}

	@Override
	protected void initListeners() {
		submitLayout.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		evaluateDao = new LocalDatabase(this);
		params = new PrefsHelper(this, PrefsHelper.LOGIN_INFO);
		traineeId = params.getString("stuId", "");
		schoolId = this.getIntent().getStringExtra("schoolId");
		// The adapter has to exist before loadEvaluations, which calls notifyDataSetChanged on it.
		evaluateAdapter = new EvaluateAdapter(this,
				allItems);
		evaluateListView.setAdapter(evaluateAdapter);
		loadEvaluations();
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(
				R.color.trainee_top_title));
		setTitleText("驾校评价");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tjpj:
			// This toast follows the specific one already shown by validateAnswers.
			if (!validateAnswers()) {
				Toast.makeText(this, "请完善内容", Toast.LENGTH_SHORT).show();
				break;
			}
			submitEvaluation();
			break;
		}
	}
}
