/*
 * Shows a coach-evaluation questionnaire built from a local database and submits the trainee's
 * answers. loadEvaluates flattens top-level questions and their sub-questions, with options, into
 * allEvaluates, which the adapter displays. On submit, validateAnswers checks that each
 * sub-question has an option marked chosen. It then builds the singleAnswers and multiAnswers
 * strings before a background save task runs. studentId comes from stored login info and coachId
 * from the intent.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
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

/**
 * @todo 文建名：TraineeCoachEvaluateActivity.java
 * @descrip 功能描述：学员----教学评价页面
 */
public class TraineeCoachEvaluateActivity extends BaseActivity implements View.OnClickListener {
	private EvaluateAdapter evaluateAdapter;
	private ListView evaluateListView;
	private LinearLayout submitLayout;

	/**
	 * Created in initParams before loadEvaluates runs, because every query goes through it.
	 */
	private LocalDatabase evaluateDao;

	/**
	 * Selects the top-level questions, whose children are looked up by each parent's inner number.
	 */
	private String parentQuery = "EI_PARENT_NUM = '01'";
	private List<HashMap<String, String>> evaluateMaps = new ArrayList<HashMap<String, String>>();

	private String emptyText = "";
	private String extraText = "";
	private List<Evaluate> topEvaluates = new ArrayList<Evaluate>();
	/**
	 * Shared with evaluateAdapter, so appending here and calling notifyDataSetChanged updates the
	 * list.
	 */
	private List<Evaluate> allEvaluates = new ArrayList<Evaluate>();

	/**
	 * Builds a parent-then-children order, for example parent P (TYPE "0"), then its subs S1 and
	 * S2 (TYPE "1", each with its options). It appends without clearing, so it relies on running
	 * once, from initParams.
	 */
	private void loadEvaluates() {
		topEvaluates = evaluateDao.queryEvaluates(parentQuery);
		if (topEvaluates.size() > 0) {
			for (Evaluate evaluate : topEvaluates) {
				evaluate.setTYPE("0");
				allEvaluates.add(evaluate);
				String subQuery = "EI_PARENT_NUM='" + evaluate.getINNER_NUM() + "'";
				List<Evaluate> subEvaluates = evaluateDao.queryEvaluates(subQuery);
				for (Evaluate sub : subEvaluates) {
					sub.setTYPE("1");
					String query = "EO_EVA_ID='" + sub.getINNER_NUM() + "'";
					sub.setOPTIONS(evaluateDao.queryOptions(query));
					allEvaluates.add(sub);
				}
			}
		}
		// Runs even when no top-level rows were found, which leaves the list empty.
		evaluateAdapter.notifyDataSetChanged();
	}

	/**
	 * After a successful submit: queries the coaches again, which reopens the rated-coaches screen.
	 */
	void onEvaluateSubmitted(String studentId) {
		queryCoach(studentId);
	}

	/**
	 * The dialog is shown only if the base class provides one; the save task is queued serially.
	 */
	private void submitEvaluate() {
		if (getLoadingDialog() != null) {
			getLoadingDialog().show("正在加载数据, 请稍后…");
		}
		new CoachEvaluateSaveTask(this).executeSerially();
	}

	private List<Evaluate> singleChoiceItems = new ArrayList<Evaluate>();
	private List<Evaluate> multiChoiceItems = new ArrayList<Evaluate>();

	/**
	 * Child rows whose PARENT_NUM equals the first child's parent go to singleChoiceItems, and all
	 * other children go to multiChoiceItems. For each item, the first option with EO_TYPE "1" is
	 * formatted as evaId-innerNum-value, for example "5-21-3". The results are joined with commas.
	 * Any item with no options, or with no chosen option, fails the whole check.
	 */
	private boolean validateAnswers() {
		String sign = "";
		// Reset on each call, so a failed attempt leaves no partial answers from an earlier one.
		singleAnswers = "";
		multiAnswers = "";
		singleChoiceItems.clear();
		multiChoiceItems.clear();
		if (allEvaluates.size() != 0) {
			for (Evaluate evaluate : allEvaluates) {
				if ("1".equals(evaluate.getTYPE())) {
					if ("".equals(sign)) {
						sign = evaluate.getPARENT_NUM();
					}
					if (sign.equals(evaluate.getPARENT_NUM())) {
						singleChoiceItems.add(evaluate);
					} else {
						multiChoiceItems.add(evaluate);
					}
				}
			}
			if (singleChoiceItems.size() > 0) {
				String tmp = "";
				for (Evaluate evaluate : singleChoiceItems) {
					String result = "";
					if (evaluate.getOPTIONS().size() == 0) {
						Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
						return false;
					} else {
						boolean flag = false;
						for (int i = 0; i < evaluate.getOPTIONS().size(); i++) {
							if ("1".equals(evaluate.getOPTIONS().get(i).getEO_TYPE())) {
								result = evaluate.getOPTIONS().get(i).getEO_EVA_ID() + "-"
										+ evaluate.getOPTIONS().get(i).getEO_INNER_NUM() + "-"
										+ evaluate.getOPTIONS().get(i).getEO_OPTION_VALUE();
								flag = true;
								break;
							}
						}
						if (flag) {
							tmp += result + ",";
						} else {
							Toast.makeText(this, "您有未回答过的问题，请评价完整", Toast.LENGTH_SHORT).show();
							return false;
						}
					}
				}
				// Drops the trailing comma; at least one entry was appended here, so tmp is never
				// empty.
				singleAnswers = tmp.substring(0, tmp.length() - 1);
			}

			if (multiChoiceItems.size() > 0) {
				String tmp = "";
				for (Evaluate evaluate : multiChoiceItems) {
					String result = "";
					if (evaluate.getOPTIONS().size() == 0) {
						Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
						return false;
					} else {
						boolean flag = false;
						for (int i = 0; i < evaluate.getOPTIONS().size(); i++) {
							if ("1".equals(evaluate.getOPTIONS().get(i).getEO_TYPE())) {
								result = evaluate.getOPTIONS().get(i).getEO_EVA_ID() + "-"
										+ evaluate.getOPTIONS().get(i).getEO_INNER_NUM() + "-"
										+ evaluate.getOPTIONS().get(i).getEO_OPTION_VALUE();
								flag = true;
								break;
							}
						}
						if (flag) {
							tmp += result + ",";
						} else {
							Toast.makeText(this, "您有未回答过的问题，请评价完整", Toast.LENGTH_SHORT).show();
							return false;
						}
					}
				}
				// Same trimming as above, for example "6-25-4,7-30-2," becomes "6-25-4,7-30-2".
				multiAnswers = tmp.substring(0, tmp.length() - 1);
			}
			return true;
		} else {
			// Reached when the database returned no questions at all.
			Toast.makeText(TraineeCoachEvaluateActivity.this, "无评价题目", Toast.LENGTH_SHORT).show();
			return false;
		}

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_traineecoachevaluate_layout);
	}

	@Override
	protected void initViews() {
		evaluateListView = (ListView) findViewById(R.id.evalua_list);
		submitLayout = (LinearLayout) findViewById(R.id.tjpj);
	}

	String studentId = "";
	String coachId = "";

	@Override
	protected void initListeners() {
		submitLayout.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		evaluateDao = new LocalDatabase(this);
		// Assigns the params field inherited from BaseActivity, so it is reused from there.
		params = new PrefsHelper(this, PrefsHelper.LOGIN_INFO);
		studentId = params.getString("stuId", "");
		Intent data = getIntent();
		coachId = data.getStringExtra("coachId");
		evaluateAdapter = new EvaluateAdapter(this, allEvaluates);
		evaluateListView.setAdapter(evaluateAdapter);
		loadEvaluates();
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText("教学评价");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tjpj:
			if (!validateAnswers()) {
				// A failed check has usually already shown a specific toast; this general one
				// follows it.
				Toast.makeText(this, "请完善内容", Toast.LENGTH_SHORT).show();
				break;
			}
			submitEvaluate();
			break;
		}
	}

	/**
	 * Written only by validateAnswers, as comma-joined answer strings.
	 */
	String singleAnswers = "";
	String multiAnswers = "";
}
