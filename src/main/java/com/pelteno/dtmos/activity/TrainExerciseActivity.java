/*
 * Runs an exam-practice screen that shows one question at a time from a local database, grades
 * single-choice, two-option and multi-select answers, and keeps progress in the "plan"
 * preferences. initParams reads the subject, chapter and mode from the Intent, initExercise turns
 * them into a where clause and loads the list, and loadSession picks the first question: a saved
 * position for sequential and chapter modes, or a shuffled order of positions for random mode.
 * showQuestion renders questions.get(index), so the navigation methods change index and then call
 * it. A correct answer starts a MessageThread that posts to handler if index is still unchanged
 * about a second later, and handler moves on on the UI thread. A wrong answer sets the question's
 * state to 1, the same value the wrong-question mode filters on.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppDataInstaller;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.db.LocalDatabase;
import com.pelteno.dtmos.model.Question;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.ImageDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * exerciseType picks the mode: 0 sequential, 1 random, 2 chapter, 3 wrong-question list; values
 * outside these still load and take the default branch of loadSession.
 */
public class TrainExerciseActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {
	private RadioButton rb1, rb2, rb3, rb4;
	// 习题题目
	private TextView questionText;
	// 习题图片
	private ImageView imgView;
	// 选项组
	private RadioGroup radioGroup;
	// 多选题选项
	private CheckBox cb1, cb2, cb3, cb4;
	// 多选题布局
	private LinearLayout checkbox_ll;
	// 上一题
	private Button prevButton;
	// 下一题
	private Button nextButton;
	// 查看答案
	private Button answerButton;
	// 跳题按钮
	private Button jumpButton;
	// 加入错题本按钮
	private Button addWrongButton;
	// 删除错题按钮
	private Button removeWrongButton;
	// 提交按钮
	private Button confirmButton;
	// 统计答题时间
	public static TextView timeText;
	/**
	 * 4 selects the subject-four title and preference keys; every other value, including the
	 * default 0, takes the subject-one ones.
	 */
	private Integer subjectId = null;// 科目ID
	private Integer exerciseType = null;// 习题类型
	private Integer chapterId = null;// 章节ID
	/**
	 * Loaded once per screen; index, randomOrder and the saved progress all hold positions in this
	 * list, and removeWrongQuestion shrinks it in place.
	 */
	List<Question> questions = null;
	/**
	 * 0-based position in questions; read by the auto-advance thread too.
	 */
	volatile int index = 0;// 当前题号
	/**
	 * Each entry is a decimal position in questions; entries restored from preferences can carry a
	 * leading space, which is why every parse trims first.
	 */
	private String[] randomOrder;// 随机题号
	/**
	 * Position within randomOrder.
	 */
	private int poi = 0;// 随机题位置
	/**
	 * Used only through toPermissionString, which turns a question's stored answer number into the
	 * letter string compared with the user's choice.
	 */
	private AppDataInstaller answerFormatter;
	private PrefsHelper planPrefs;
	public static final String SUBJECT_ONE_INDEX = "subjectOneIndex";// 科目一随机练习位置
	public static final String SUBJECT_FOUR_INDEX = "subjectFourIndex";// 科目四随机练习位置
	public static final String SUBJECT_ONE_RAND = "subjectOneRand";// 科目一本次随机练习题号
	public static final String SUBJECT_FOUR_RAND = "subjectFourRand";// 科目四本次随机练习题号
	PopupWindow changepopupWindow;
	private View popupWindowView;
	// 跳转弹出layout中显示题号的EditText
	EditText changequenum;
	/**
	 * One player per screen, reused for every video question through reset() in playVideo and
	 * released in onDestroy.
	 */
	MediaPlayer mediaPlayer;
	private LinearLayout explainLayout;
	private FrameLayout videoLayout;
	private TextView explainText;
	private TextView resultText;
	private RelativeLayout linlay;
	private ScrollView contentScroll;
	private LocalDatabase questionRepo;
	// 视频播放按钮
	private Button play;
	SurfaceView surfaceview;
	/**
	 * Asset name of the current video question, relative to the image/ folder; set by showQuestion
	 * and read by playVideo.
	 */
	String media;
	// 上次保存的进度
	int savedIndex = 0;
	private ProgressDialog progressDialog = null;
	// 自动跳题计数, counted by the auto-advance thread and set back to 0 for each new one
	volatile int advanceCount = 0;
	// 判断surfaceview是否播放
	private boolean isPlay = false;

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_trainee_exercise_layout);
	}

	@Override
	protected void initViews() {
		contentScroll = (ScrollView) findViewById(R.id.sc1);
		linlay = (RelativeLayout) findViewById(R.id.linlay);
		// 文字题目
		questionText = (TextView) findViewById(R.id.tv1);
		// 题目附加图片
		imgView = (ImageView) findViewById(R.id.order_practice_imageview_tu);
		// 题目答案选项组
		radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
		// A选项
		rb1 = (RadioButton) findViewById(R.id.rb1);
		// B选项
		rb2 = (RadioButton) findViewById(R.id.rb2);
		// C选项
		rb3 = (RadioButton) findViewById(R.id.rb3);
		// D选项
		rb4 = (RadioButton) findViewById(R.id.rb4);
		// 多选题选项布局
		checkbox_ll = (LinearLayout) findViewById(R.id.radio_checkbox);
		// 多选题A选项
		cb1 = (CheckBox) findViewById(R.id.cb1);
		// 多选题B选项
		cb2 = (CheckBox) findViewById(R.id.cb2);
		// 多选题C选项
		cb3 = (CheckBox) findViewById(R.id.cb3);
		// 多选题D选项
		cb4 = (CheckBox) findViewById(R.id.cb4);
		// 多选题提交按钮
		confirmButton = (Button) findViewById(R.id.btn_yes);
		// 上一题
		prevButton = (Button) findViewById(R.id.btn_1);
		// 下一题
		nextButton = (Button) findViewById(R.id.btn_2);
		// 查看答案
		answerButton = (Button) findViewById(R.id.btn_3);
		// 跳题
		jumpButton = (Button) findViewById(R.id.btn_4);
		// 加入错题本
		addWrongButton = (Button) findViewById(R.id.btn_5);
		// 删除错题
		removeWrongButton = (Button) findViewById(R.id.btn_6);
		// 判断答案是否正确
		resultText = (TextView) findViewById(R.id.answer);
		// 答案提示文字
		explainText = (TextView) findViewById(R.id.explain);
		// 答案解析布局
		explainLayout = (LinearLayout) findViewById(R.id.explin);
		// 视频播放布局
		videoLayout = (FrameLayout) findViewById(R.id.fl);
		// 视频播放按钮
		play = (Button) findViewById(R.id.play);
		// 视频播放surfaceview
		surfaceview = (SurfaceView) findViewById(R.id.surfaceview);
		// 答题时间统计
		timeText = (TextView) findViewById(R.id.common_title_time);
	}

	@Override
	protected void initListeners() {
		imgView.setOnClickListener(this);
		rb1.setOnClickListener(this);
		rb2.setOnClickListener(this);
		rb3.setOnClickListener(this);
		rb4.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		answerButton.setOnClickListener(this);
		jumpButton.setOnClickListener(this);
		addWrongButton.setOnClickListener(this);
		removeWrongButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		play.setOnClickListener(this);
		// Requires mediaPlayer, which initParams creates, to exist already; otherwise this call
		// throws.
		mediaPlayer.setOnCompletionListener(this);
	}

	@Override
	protected void initParams() {
		questionRepo = new LocalDatabase(this);
		answerFormatter = new AppDataInstaller();
		planPrefs = new PrefsHelper(this, "plan");
		Intent intent = getIntent();
		// Missing extras default to 0, so a bare Intent gives subject one, sequential mode and no
		// chapter filter.
		subjectId = intent.getIntExtra("subjectId", 0);
		chapterId = intent.getIntExtra("chapterId", 0);
		exerciseType = intent.getIntExtra("type", 0);
		// 默认查看答案文字
		removeWrongButton.setVisibility(View.GONE);
		answerButton.setText("查看答案");
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText("驾校评价");
		initExercise();
		play.setBackgroundDrawable(getImageDrawable(R.drawable.video_play, this));
		// 播放视频
		surfaceview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceview.getHolder().addCallback(new Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {

			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {

			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

			}
		});
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				surfaceview.getHolder().setFixedSize(surfaceview.getWidth(), surfaceview.getHeight());
			}
		});
		// 创建MediaPlayer
		mediaPlayer = new MediaPlayer();
	}

	/**
	 * 初始化答题数据
	 */
	private void initExercise() {
		// sb is the where clause and ti the title; subject 4, type 2, chapter 7 gives " subject =4
		// and chapter = 7" and "科目四-章节练习".
		StringBuffer sb = new StringBuffer();
		StringBuffer ti = new StringBuffer();
		sb.append(" subject =" + subjectId);
		// 设置标题
		if (subjectId == 4) {
			ti.append("科目四");
		} else {
			ti.append("科目一");
		}
		switch (exerciseType) {
		case 0:
			ti.append("-顺序练习");
			break;
		case 2:
			ti.append("-章节练习");
			if (chapterId > 0) {
				sb.append(" and chapter = " + chapterId);
			}
			break;
		// Random practice moves only forward through randomOrder, so the previous and jump
		// buttons are hidden.
		case 1:
			// 隐藏按钮
			jumpButton.setVisibility(View.GONE);
			prevButton.setVisibility(View.GONE);
			ti.append("-随机练习");
			break;
		// Wrong-question mode shows only questions whose state is 1, the value markQuestion
		// writes.
		case 3:
			// 显示删除错题，隐藏加入错题
			removeWrongButton.setVisibility(View.VISIBLE);
			addWrongButton.setVisibility(View.GONE);
			ti.append("-错题练习");
			sb.append(" and state = 1");
			break;
		default:
			break;
		}
		setTitleText(ti.toString());
		// The dialog covers the synchronous query below and is closed at the start of loadSession.
		progressDialog = ProgressDialog.show(TrainExerciseActivity.this, null, "请稍等.....", true);
		questions = loadQuestions(sb.toString());
		loadSession(sb.toString());
	}

	/**
	 * 查询题目
	 * 
	 * @param condition
	 *            where过滤条件
	 */
	private List<Question> loadQuestions(String condition) {
		return questionRepo.queryQuestions(condition);
	}

	private void markQuestion(boolean showTip) {
		// Writes state 1 for the current question's id; the toast appears only when the update
		// reports success and showTip is set, so automatic marking on a wrong answer stays silent.
		boolean result = questionRepo.updateQuestionState(questions.get(index).getId(), 1);
		if (result && showTip) {
			Toast.makeText(TrainExerciseActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 生成随机练习的题号顺序，或读取上次保存的顺序
	 */
	private String[] generateOrder(int quesCount) {
		String oldRandIdx;
		// The order and position are stored per subject, so subject one and subject four each keep
		// their own random run.
		if (subjectId == 4) {
			oldRandIdx = planPrefs.getString(SUBJECT_FOUR_RAND, null);
			poi = planPrefs.getInt(SUBJECT_FOUR_INDEX, 0);
		} else {
			oldRandIdx = planPrefs.getString(SUBJECT_ONE_RAND, null);
			poi = planPrefs.getInt(SUBJECT_ONE_INDEX, 0);
		}
		String[] randIdx = new String[quesCount];
		// A saved order is reused only if it has exactly one entry per question and its saved
		// position is not the last; a changed question count or a finished run falls through to a
		// fresh shuffle.
		if (oldRandIdx != null && oldRandIdx.split(",").length == quesCount) {
			// 进入开始还是结束
			if (poi < quesCount - 1) {
				String[] randA = oldRandIdx.split(",");
				// The saved position is the last question shown, so stepping one further resumes
				// with the next unseen one; with saved "2, 0, 1" and position 0, poi becomes 1 and
				// the first question shown is position 0.
				poi++;
				return randA;
			}
		}
		// Fills the array with "0" to "n-1" and then swaps each slot with a randomly chosen slot
		// anywhere in the array, giving a permutation of all positions.
		for (int i = 0; i < randIdx.length; i++) {
			randIdx[i] = String.valueOf(i);
		}
		Random random = new Random();
		for (int i = randIdx.length - 1; i >= 0; i--) {
			int tmp = random.nextInt(randIdx.length);
			String tmpIdx = randIdx[i];
			randIdx[i] = randIdx[tmp];
			randIdx[tmp] = tmpIdx;
		}
		// A new order always starts from its first entry.
		poi = 0;
		return randIdx;
	}

	/**
	 * 加载保存的进度
	 */
	private void loadSession(String where) {
		// 关闭加载对话框
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		switch (exerciseType) {
		// 顺序练习、章节练习
		case 0:
		case 2:
			// Renders position 0 first so the screen is filled while the continue dialog is open;
			// either dialog button then sets index and renders again.
			showQuestion();
			savedIndex = readSavedProgress();
			// A saved position of 0 is treated as no saved progress, so there is nothing to ask.
			if (savedIndex > 0) {
				new AlertDialog.Builder(this).setTitle("提示框").setMessage("是否继续上次练习？")
						.setPositiveButton("是", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								index = savedIndex;
								showQuestion();
							}
						}).setNegativeButton("否", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								index = 0;
								showQuestion();
							}
						}).create().show();
			} else {
				index = 0;
				showQuestion();
			}
			break;
		case 1:
			// 随机练习
			randomOrder = generateOrder(questions.size());
			if (questions.size() == 0) {
				Toast.makeText(TrainExerciseActivity.this, "数据错误, 请退出系统重试", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				index = Integer.valueOf(randomOrder[poi].trim());
				showQuestion();
			}
			break;
		// Reached by the wrong-question mode (and any unknown type); an empty list means nothing
		// is marked, so the screen closes.
		default:
			index = 0;
			if (questions.size() == 0) {
				Toast.makeText(TrainExerciseActivity.this, "无错题", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				showQuestion();
			}
			break;
		}
	}

	private void showImage(String file) {
		if (file == null || "".equals(file)) {
			return;
		}
		// Image names are looked up under the assets folder image/, trimmed of surrounding spaces.
		String imgPath = "image/" + file.trim();
		AssetManager am = getAssets();
		InputStream inputStream;
		try {
			inputStream = am.open(imgPath);
			Drawable oldDrawable = imgView.getDrawable();
			// 释放图片
			if (oldDrawable != null) {
				BitmapDrawable oldBitmap = (BitmapDrawable) oldDrawable;
				if (!oldBitmap.getBitmap().isRecycled()) {
					oldBitmap.getBitmap().recycle();
				}
			}
			if (inputStream != null) {
				imgView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
				inputStream.close();
				imgView.setVisibility(View.VISIBLE);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void showExplain(String exp) {
		// A null explanation leaves the explanation area hidden, as resetOptions left it.
		if (exp != null) {
			explainLayout.setVisibility(View.VISIBLE);
			explainText.setText("详解：" + exp);
		}
	}

	/**
	 * 清除所有按钮状态，开始下一个
	 */
	private void resetOptions() {
		// Called by showQuestion before every render so that colours, icons, checks and disabled
		// states from the previous answer never carry over.
		explainLayout.setVisibility(View.GONE);
		// 清空解析
		resultText.setVisibility(View.GONE);
		explainText.setText(null);
		// 清空选项
		radioGroup.clearCheck();
		rb1.setEnabled(true);
		rb2.setEnabled(true);
		rb3.setEnabled(true);
		rb4.setEnabled(true);
		rb1.setTextColor(getResources().getColor(R.color.statistics));
		rb2.setTextColor(getResources().getColor(R.color.statistics));
		rb3.setTextColor(getResources().getColor(R.color.statistics));
		rb4.setTextColor(getResources().getColor(R.color.statistics));
		rb1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option), null, null, null);
		rb2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option), null, null, null);
		rb3.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option), null, null, null);
		rb4.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option), null, null, null);
		// 多选题清空
		cb1.setChecked(false);
		cb2.setChecked(false);
		cb3.setChecked(false);
		cb4.setChecked(false);
		cb1.setClickable(true);
		cb2.setClickable(true);
		cb3.setClickable(true);
		cb4.setClickable(true);
	}

	/**
	 * 保存随机练习进度
	 */
	private void saveRandomOrder() {
		// Arrays.toString gives "[2, 0, 1]", and stripping the brackets stores "2, 0, 1", the
		// comma-separated form generateOrder splits; an empty order is stored as "".
		String tmp = Arrays.toString(randomOrder);
		tmp = tmp.substring(1, tmp.length() - 1);
		if (subjectId == 4) {
			planPrefs.put(SUBJECT_FOUR_RAND, tmp);
			planPrefs.put(SUBJECT_FOUR_INDEX, poi);
		} else {
			planPrefs.put(SUBJECT_ONE_RAND, tmp);
			planPrefs.put(SUBJECT_ONE_INDEX, poi);
		}
	}

	/**
	 * 保存当前进度
	 */
	private void saveProgress() {
		if (exerciseType != 1) {
			// One key per subject, chapter and mode, such as "subject1chapter0type0", so each
			// combination resumes independently.
			String key = "subject" + subjectId + "chapter" + chapterId + "type" + exerciseType;
			planPrefs.put(key, index);
		} else {
			saveRandomOrder();
		}
	}

	/**
	 * 读取保存的进度
	 */
	private int readSavedProgress() {
		String key = "subject" + subjectId + "chapter" + chapterId + "type" + exerciseType;
		return planPrefs.getInt(key, 0);
	}

	/**
	 * 删除错题
	 */
	private void removeWrongQuestion() {
		Question q = questions.get(index);
		// State 0 takes the question out of the wrong-question set in the database; the list and
		// screen change only if that update succeeds.
		boolean stat = questionRepo.updateQuestionState(q.getId(), 0);
		if (stat) {
			// Removes by position; index now points at the question that followed, or past the end
			// when the last one was removed.
			questions.remove(index);
			if (questions.size() > 0) {
				// After removing the last entry of a 3-item list (index 2), index is clamped to 1,
				// the new last question.
				if (index > questions.size() - 1) {
					index = questions.size() - 1;
				}
				this.showQuestion();
			} else {
				Toast.makeText(TrainExerciseActivity.this, "无错题", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	final void showQuestion() {
		// Shows the 1-based number over the total, such as "3/50" for index 2; with an empty list
		// this reads "1/0" just before the screen closes.
		jumpButton.setText((index + 1) + "/" + questions.size());
		resetOptions();
		if (questions.size() == 0) {
			Toast.makeText(TrainExerciseActivity.this, "数据错误, 请退出系统重试", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Question question = questions.get(index);
			questionText.setText(question.getQuestionLabel() + ":" + question.getQuestion());
			// Media type 1 is an image from assets, 2 is a video played on demand through the play
			// button, and any other value hides both areas.
			if (question.getMediaType() == 1) {
				showImage(question.getMedia());
				videoLayout.setVisibility(View.GONE);
			} else if (question.getMediaType() == 2) {
				// 播放视频
				isPlay = false;
				this.media = question.getMedia().trim();
				videoLayout.setVisibility(View.VISIBLE);
				imgView.setVisibility(View.GONE);
				play.setVisibility(View.VISIBLE);
			} else {
				videoLayout.setVisibility(View.GONE);
				imgView.setVisibility(View.GONE);
			}
			String o1 = question.getOptionA();
			String o2 = question.getOptionB();
			String o3 = question.getOptionC();
			String o4 = question.getOptionD();
			// Option type 2 uses the four checkboxes and the submit button; type 1 uses four radio
			// buttons; any other type shows only A and B.
			if (question.getOptionType() == 2) {
				// 多选题
				cb1.setText("A、" + o1);
				cb2.setText("B、" + o2);
				cb3.setText("C、" + o3);
				cb4.setText("D、" + o4);
				checkbox_ll.setVisibility(View.VISIBLE);
				radioGroup.setVisibility(View.GONE);
			} else {
				checkbox_ll.setVisibility(View.GONE);
				radioGroup.setVisibility(View.VISIBLE);
				// 显示选项
				rb1.setText("A、" + o1);
				rb2.setText("B、" + o2);
				if (question.getOptionType() == 1) {
					rb3.setText("C、" + o3);
					rb4.setText("D、" + o4);
					rb3.setVisibility(View.VISIBLE);
					rb4.setVisibility(View.VISIBLE);
				} else {
					rb3.setVisibility(View.GONE);
					rb4.setVisibility(View.GONE);
				}
			}
			if (contentScroll != null) {
				// 返回上层
				contentScroll.scrollTo(0, 0);
			}
		}
	}

	/**
	 * 自动跳到下一题
	 */
	public void autoAdvance(int questionIndex) {
		// The counter is shared with the worker thread; setting it to 0 here gives the new
		// question a full count of five.
		advanceCount = 0;
		new MessageThread(questionIndex).start();
	}

	/**
	 * 跳到具体题目布局
	 */
	@SuppressWarnings("deprecation")
	private void showNumDialog() {
		// Builds a new popup each time with the current 1-based number pre-filled and selected;
		// the caller in onClick shows it centred over linlay.
		popupWindowView = View.inflate(this, R.layout.changeque, null);
		changequenum = (EditText) popupWindowView.findViewById(R.id.changenum);
		changequenum.setSelectAllOnFocus(true);
		Button changebtn = (Button) popupWindowView.findViewById(R.id.change);
		Button cancel_btn = (Button) popupWindowView.findViewById(R.id.cancel);
		String curIndex = (index + 1) + "";
		changequenum.setText(curIndex);
		changequenum.setSelection(curIndex.length());
		changepopupWindow = new PopupWindow(popupWindowView, RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		changepopupWindow.setFocusable(true);
		changepopupWindow.setTouchable(true);
		// Focusable and outside-touchable, so touches outside the popup can dismiss it and the
		// EditText can receive keyboard input.
		changepopupWindow.setOutsideTouchable(true);
		changebtn.setOnClickListener(new JumpToQuestionListener(this));
		cancel_btn.setOnClickListener(new DismissClickListener(this));
		popupWindowView.setOnKeyListener(new DismissKeyListener(this));
		changequenum.setOnKeyListener(new BackDismissKeyListener(this));
	}

	/**
	 * 播放视频
	 */
	final void playVideo() {
		try {
			// Videos live in the same assets folder as images; openFd needs the asset to be stored
			// uncompressed in the package.
			AssetFileDescriptor afd = getAssets().openFd("image/" + media);
			// reset() returns the reused player to its idle state so a new data source can be set
			// after an earlier video.
			mediaPlayer.reset();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDisplay(surfaceview.getHolder());
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			// prepare() is synchronous, so start() can follow directly; any failure along the way
			// is logged and the play button stays visible.
			mediaPlayer.prepare();
			play.setVisibility(View.GONE);
			mediaPlayer.start();
			isPlay = true;
		} catch (Exception e) {
			Log.e("VodeoPlayActivity", e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * 检查多选题答案
	 */
	public void checkAnswer() {
		String selectanswer = "";
		// Letters are appended in fixed A to D order, so checking C and A yields "AC" whatever
		// order they were tapped in.
		if (cb1.isChecked()) {
			selectanswer += "A";
		}
		if (cb2.isChecked()) {
			selectanswer += "B";
		}
		if (cb3.isChecked()) {
			selectanswer += "C";
		}
		if (cb4.isChecked()) {
			selectanswer += "D";
		}
		// With nothing checked the boxes stay clickable and the answer is not graded.
		if ("".equals(selectanswer)) {
			Toast.makeText(TrainExerciseActivity.this, "请选择答案!", Toast.LENGTH_SHORT).show();
		} else {
			// 点选多选题后，不能再点选
			cb1.setClickable(false);
			cb2.setClickable(false);
			cb3.setClickable(false);
			cb4.setClickable(false);
			int an = questions.get(index).getAnswer();
			String answer = answerFormatter.toPermissionString(an);
			// The match is an exact string comparison, so a partial selection such as "A" against
			// "AC" counts as wrong.
			if (selectanswer.trim().equals(answer)) {
				resultText.setText("正确答案：" + answer + "，恭喜你答对了！");
				resultText.setTextColor(getResources().getColor(R.color.statistics_right));
				resultText.setVisibility(View.VISIBLE);
				autoAdvance(index);
			} else {
				// A wrong answer adds the question to the wrong-question set without a toast and
				// shows the explanation instead of moving on.
				markQuestion(false);
				resultText.setText("正确答案：" + answer + "，很可惜答错了！");
				resultText.setTextColor(getResources().getColor(R.color.statistics_wrong));
				resultText.setVisibility(View.VISIBLE);
				showExplain(questions.get(index).getExplain());
			}
		}
	}

	/**
	 * 显示图片详细对话框
	 */
	public void showImageDialog() {
		Intent intent = new Intent(this, ImageDialog.class);
		// Passes the current question's media name, not a full path, to the image viewer.
		intent.putExtra("image", questions.get(index).getMedia());
		startActivity(intent);
	}

	/**
	 * 显示正确答案
	 */
	public void showAnswer() {
		// Reveals the answer and explanation without grading or marking the question.
		explainLayout.setVisibility(View.VISIBLE);
		int an = questions.get(index).getAnswer();
		String answer = answerFormatter.toPermissionString(an);
		resultText.setText("正确答案：" + answer);
		resultText.setTextColor(getResources().getColor(R.color.statistics_wrong));
		resultText.setVisibility(View.VISIBLE);
		showExplain(questions.get(index).getExplain());
	}

	/**
	 * 上一题
	 */
	public void prevQuestion() {
		// Stops at the first question; the button is hidden in random mode, so this only walks
		// list positions.
		index--;
		if (index < 0) {
			index = 0;
			Toast.makeText(TrainExerciseActivity.this, "已经是第一题", Toast.LENGTH_SHORT).show();
		} else {
			showQuestion();
		}
	}

	/**
	 * 下一题
	 */
	public void nextQuestion() {
		// Random mode advances poi through randomOrder and maps the entry to a list position; the
		// other modes step index directly.
		if (exerciseType == 1) {
			poi++;
			if (poi > randomOrder.length - 1) {
				// 随机题做完后重新生成题号并从第一个开始: the finished order is saved at its last
				// position, so generateOrder shuffles afresh instead of resuming a saved order.
				poi = randomOrder.length - 1;
				// Saving with poi at the last entry makes generateOrder treat the saved run as
				// finished and shuffle a new one; with 3 questions, poi 3 is clamped to 2, saved,
				// and the new order starts at its entry 0.
				saveRandomOrder();
				randomOrder = generateOrder(questions.size());
				index = Integer.parseInt(randomOrder[0].trim());
			} else {
				// 取出具体题号
				String orderNumber = randomOrder[poi];
				// 把题号转换为index
				index = Integer.parseInt(orderNumber.trim());
			}
			showQuestion();
		} else {
			// At the end index is clamped back to the last position and the current question stays
			// on screen.
			index++;
			if (index > questions.size() - 1) {
				index = questions.size() - 1;
				Toast.makeText(TrainExerciseActivity.this, "已经是最后一题", Toast.LENGTH_SHORT).show();
			} else {
				showQuestion();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back:
			// Progress is saved before finishing so the next visit can resume from this position.
			saveProgress();
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.btn_5:
			// 加入错题
			markQuestion(true);
			break;
		case R.id.btn_6:
			// 删除错题
			removeWrongQuestion();
			break;
		case R.id.order_practice_imageview_tu:
			// 显示大图
			showImageDialog();
			break;
		case R.id.play:
			// 播放视频
			if (isPlay) {
				play.setVisibility(View.GONE);
				mediaPlayer.start();
			} else {
				playVideo();
			}
			break;
		case R.id.rb1:
			rbAnswer(v);
			break;
		case R.id.rb2:
			rbAnswer(v);
			break;
		case R.id.rb3:
			rbAnswer(v);
			break;
		case R.id.rb4:
			rbAnswer(v);
			break;
		case R.id.btn_1:
			// 上一题
			prevQuestion();
			break;
		case R.id.btn_2:
			// 下一题
			nextQuestion();
			break;
		case R.id.btn_3:
			// 显示详解
			showAnswer();
			break;
		case R.id.btn_4:
			showNumDialog();
			changepopupWindow.showAtLocation(linlay, Gravity.CENTER, 0, 0);
			break;
		case R.id.btn_yes:
			// 多选题提交答案
			checkAnswer();
			break;
		default:
			break;
		}
	}

	// 播放视频后事件
	@Override
	public void onCompletion(MediaPlayer arg0) {
		// isPlay stays true here, so the next tap replays the prepared video instead of reopening
		// the asset.
		play.setVisibility(View.VISIBLE);
	}

	// 释放播放器
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			// Nulling the field after release keeps a second pass from releasing the same player
			// again.
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		// Back and home both save progress and close the screen; returning true consumes the key
		// so the default handling does not also run.
		case KeyEvent.KEYCODE_BACK:
			saveProgress();
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// timeText is static and may still be null if no instance has run initViews; it is shown
		// only while the timing service reports running.
		if (AppUtils.isTimeServiceRunning(this)) {
			if (timeText != null) {
				timeText.setVisibility(View.VISIBLE);
			}
		} else {
			if (timeText != null) {
				timeText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 判断答案是否正确
	 * 
	 * @param v
	 *            选择的选项
	 */
	public void rbAnswer(View v) {
		String option = "";
		// All four radio buttons are disabled first, so only the first tap on a question is
		// graded.
		rb1.setEnabled(false);
		rb2.setEnabled(false);
		rb3.setEnabled(false);
		rb4.setEnabled(false);
		RadioButton selected = null;
		switch (v.getId()) {
		case R.id.rb1:
			option = "A";
			selected = rb1;
			break;
		case R.id.rb2:
			option = "B";
			selected = rb2;
			break;
		case R.id.rb3:
			option = "C";
			selected = rb3;
			break;
		case R.id.rb4:
			option = "D";
			selected = rb4;
			break;
		default:
			break;
		}
		Question question = questions.get(index);
		int an = question.getAnswer();
		String answer = answerFormatter.toPermissionString(an);
		// 判断或单选题
		if (option.trim().equals(answer)) {
			selected.setTextColor(getResources().getColor(R.color.statistics_right));
			selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_t), null, null, null);
			autoAdvance(index);
		} else {
			// On a wrong tap the chosen option turns to the wrong style, the correct letter's
			// button is highlighted and the explanation shown, and the screen stays on this
			// question.
			markQuestion(false);
			selected.setTextColor(getResources().getColor(R.color.statistics_wrong));
			selected.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_f), null, null, null);
			if (answer.equals("A")) {
				rb1.setTextColor(getResources().getColor(R.color.statistics_right));
				rb1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_t), null, null, null);
			} else if (answer.equals("B")) {
				rb2.setTextColor(getResources().getColor(R.color.statistics_right));
				rb2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_t), null, null, null);
			} else if (answer.equals("C")) {
				rb3.setTextColor(getResources().getColor(R.color.statistics_right));
				rb3.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_t), null, null, null);
			} else if (answer.equals("D")) {
				rb4.setTextColor(getResources().getColor(R.color.statistics_right));
				rb4.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_t), null, null, null);
			}
			showExplain(question.getExplain());
		}
	}

	/**
	 * 自动跳题
	 */
	class MessageThread extends Thread {
		/**
		 * The question position captured when the answer was graded; it shadows the activity's
		 * field of the same name.
		 */
		int index;

		public MessageThread(int index) {
			this.index = index;
		}

		@Override
		public void run() {
			while (true) {
				// 判断是否还是同一题
				// Five counts of 200 ms: the answer stays on screen for about a second.
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					return;
				}
				// If the user moves to another question during the wait, index differs and the
				// thread ends without advancing; otherwise the fifth matching tick posts message
				// 5.
				if (TrainExerciseActivity.this.index == index) {
					advanceCount++;
					if (advanceCount >= 5) {
						Message msg = new Message();
						msg.what = 5;
						// Moving on is posted to handler so that showQuestion and the view updates
						// run on the thread that owns the views.
						handler.sendMessage(msg);
						return;
					}
				} else {
					return;
				}
			}
		}
	}

	/**
	 * handler处理类
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 5:
				// Random mode reuses nextQuestion so poi and the reshuffle at the end behave the
				// same as a tap on the next button.
				if (exerciseType == 1) {
					nextQuestion();
				} else {
					// Same step and end-of-list clamp as the sequential branch of nextQuestion.
					index++;
					if (index > questions.size() - 1) {
						index = questions.size() - 1;
						Toast.makeText(TrainExerciseActivity.this, "已经是最后一题", Toast.LENGTH_SHORT).show();
					} else {
						showQuestion();
					}
				}
				// Cleared after every auto-advance so a later answer on the new question counts
				// from zero.
				advanceCount = 0;
				break;
			}
		}
	};
}
