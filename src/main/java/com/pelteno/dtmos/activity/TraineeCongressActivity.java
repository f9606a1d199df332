/*
 * Collects a trainee's opinion: a title, a body and one chosen target, which is a coach or a
 * driving school depending on the "CongressType" intent extra. initParams picks the mode. Type "1"
 * shows a loading dialog and starts CongressCoachLoadTask; any other value reads schoolName from
 * the login prefs. Tapping the target view opens a single-choice dialog built from coachList or
 * from the one school name. Submit refuses any empty field, and otherwise shows a loading dialog
 * and starts CongressSuggestTask.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.model.CoachBean;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员进入意见
 */
public class TraineeCongressActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void initData(Bundle savedInstanceState) {
		// Only the layout is set here; every findViewById in initViews relies on these ids being
		// in this layout.
		setContentView(R.layout.activity_trainee_congress_layout);

    }

    @Override
    protected void initViews() {
		titleEdit = (EditText) findViewById(R.id.inputTitleEt);
        congressEdit = (EditText) findViewById(R.id.input_congress_et);
		teacherView = (TextView) findViewById(R.id.chooseTeacherTv);
		submitButton=(Button)findViewById(R.id.submit_trainee_congress_bt);
    }

    @Override
    protected void initListeners() {
		// Both listeners route into onClick below, which tells them apart by view id.
		submitButton.setOnClickListener(this);
		teacherView.setOnClickListener(this);
    }

    @Override
    protected void initParams() {

		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		// The title comes straight from the "titleName" extra; getStringExtra gives null when the
		// caller omitted it.
		setTitleText(getIntent().getStringExtra("titleName"));
        // The prefs are read only in the school branch, for schoolName.
        params = new PrefsHelper(this, PrefsHelper.LOGIN_INFO);
        //用来判断是教练意见或驾校意见
        if ("1".equals(getIntent().getStringExtra("CongressType"))) {
            teacherView.setHint("请选择你的教练");
            // The loading dialog may be absent, so each show is guarded against null.
            if (getLoadingDialog() != null) {
                getLoadingDialog().show("正在加载数据, 请稍后");
            }
            new CongressCoachLoadTask(TraineeCongressActivity.this).executeSerially();
        } else {
            teacherView.setHint("请选择你的驾校");
            // The "" default matters: showSchoolChoice tests for exactly "" to tell the user there
            // is no school.
            schoolName = params.getString("schoolName", "");
        }
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.submit_trainee_congress_bt:
			// The checks compare raw text without trimming, so a field holding only spaces counts
			// as filled. teacherView passes only once its text is non-empty.
			if(("").equals(titleEdit.getText().toString()) || ("").equals(congressEdit.getText().toString()) || ("").equals(teacherView.getText().toString())){
				new MessageDialog(TraineeCongressActivity.this, "请填写信息完整", null).show();
			} else {
			    submitCongress();
			}
			break;
		case R.id.chooseTeacherTv:
            // The extra is tested again with the same comparison as initParams, so the dialog
            // always matches the mode chosen at start.
            if ("1".equals(getIntent().getStringExtra("CongressType"))) {
                showCoachChoice();
            } else {
                showSchoolChoice(schoolName);
            }
            break;
		}
	}


    /**
     * 显示驾校（仅作为显示）
     */
    private void showSchoolChoice(String schoolName) {
        if (("").equals(schoolName)) {
            new MessageDialog(TraineeCongressActivity.this, "您暂无驾校", null).show();
        } else {
            // A one-element array lets the school case reuse the same single-choice dialog as the
            // coach case.
            final String[] choiceItems = {schoolName};
            // A checked index of -1 shows the list with nothing pre-selected. The listener is
            // built from the same array as the dialog items, so a picked index lines up with
            // choiceItems.
            new AlertDialog.Builder(TraineeCongressActivity.this).setTitle("请选择驾校").setIcon(android.R.drawable.ic_dialog_alert).setSingleChoiceItems(choiceItems, -1, new CongressSimpleDialogClickListener(this, choiceItems)).setNegativeButton("取消", null).show();
        }
    }


    /**
     * 显示所有教练，选择确认操作
     */
    private void showCoachChoice() {
        // coachList is read as it stands at click time; while it is empty the user only gets a
        // no-coach message.
        if (coachList.size() != 0) {
            final String[] choiceItems = new String[coachList.size()];
            for (int i = 0; i < coachList.size(); i++) {
                // Names keep coachList order, so dialog row i corresponds to coachList.get(i).
                choiceItems[i] = coachList.get(i).getCiName();
            }
            new AlertDialog.Builder(TraineeCongressActivity.this).setTitle("请选择教练").setIcon(android.R.drawable.ic_dialog_alert).setSingleChoiceItems(choiceItems, -1, new CongressCoachDialogClickListener(this, choiceItems)).setNegativeButton("取消", null).show();
        } else {
            new MessageDialog(TraineeCongressActivity.this, "您暂无教练", null).show();
        }
    }

    /**
     * 提交学员意见
     */
    private void submitCongress() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().show("正在提交数据, 请稍后");
        }
        // The request runs as a task; the loading dialog shown above is not dismissed in this
        // method.
        new CongressSuggestTask(TraineeCongressActivity.this).executeSerially();
    }


    EditText titleEdit;//意见标题
    EditText congressEdit;//意见内容
    TextView teacherView;//教练、学校

    String teacherName = "";
    List<CoachBean> coachList = new ArrayList<CoachBean>();
    String coachName = "";

    private Button submitButton;

    /**
     * Stays "" in coach mode, since only the non-"1" branch of initParams assigns it.
     */
    private String schoolName = "";

}
