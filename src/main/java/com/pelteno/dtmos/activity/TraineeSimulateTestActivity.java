/*
 * Runs a timed mock theory exam: it loads the question set for the subject passed in the Intent,
 * shows one question at a time with an image, a video, or neither, and records each answer as a
 * bitmask in the answers array. The same array is also held in AppConfig's static fields. The
 * radio-button and checkbox answers share one encoding: option A is 0x10, B is 0x20, C is 0x40 and
 * D is 0x80. Single-choice answers are stored the moment a radio button fires; multi-choice
 * answers are stored only when the save button is pressed. A java.util.Timer task started at 45
 * minutes and a submit confirmation dialog frame the session, and the summary popup lets the
 * trainee jump between questions.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppDataInstaller;
import com.pelteno.dtmos.adapter.ExamSummaryGridAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.db.LocalDatabase;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.model.Question;
import com.pelteno.dtmos.widget.ImageDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;

/**
 * One object receives the click, radio-group and video-completion events, so onClick and
 * onCheckedChanged switch on the view id to route each event.
 */
public class TraineeSimulateTestActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /** 标题时间 */
    public static TextView titleTime;
    private RelativeLayout contentLayout;
    /** 试题Textview显示 */
    private TextView questionText;
    /** 试题图片显示 */
    private ImageView pictureView;
    /** 单选按钮  */
    private RadioGroup optionGroup;
    private RadioButton radioA;
    private RadioButton radioB;
    private RadioButton radioC;
    private RadioButton radioD;
    /** 复选框 */
    private LinearLayout checkboxLayout;
    private CheckBox checkA;
    private CheckBox checkB;
    private CheckBox checkC;
    private CheckBox checkD;

    private Button yesButton;
    private Button submitButton;
    private Button makeButton;
    private Button upButton;
    private Button downButton;
    /*视频播放*/
    private Button playButton;
    private FrameLayout mediaContainer;
    SurfaceView videoSurface;
    MediaPlayer mediaPlayer;
    /**
     * True once playVideo has prepared and started the current file. The play button then resumes
     * with start() instead of reloading; showQuestion resets it to false for each new video
     * question.
     */
    private boolean mediaPrepared = false;
    String mediaFile;

    /** 答题的时间 */
    TextView countdownText;
    /** 当前选中的答案 */
    private int selectedMask = 0;
    /** 每道题目的答案 */
    int[] answers;
    private ArrayList<Question> questions;
    /**
     * Zero-based position in questions; previousQuestion and nextQuestion keep it within 0 to
     * questions.size() - 1.
     */
    int questionIndex;
    private LocalDatabase questionLoader;
    /**
     * Set after the first navigation attempt away from an unanswered question, so a second press
     * of the same button moves on anyway.
     */
    private boolean answerWarned = false;
    int videoPosition = 0;
    /** 科目 */
    Integer subject;
    /** 为true时按返回键弹出提交确认 */
    boolean uploadMode = false;
    /** 答题卡 */
    PopupWindow summaryPopup;
    private View summaryView;
    private GridView summaryGrid;

    private ScrollView contentScroll;

    /*时间控件*/
    int remainingSeconds;
    /**
     * The countdown task runs on this Timer's own background thread, not on the UI thread.
     */
    Timer timer = new Timer();
    Handler handler = new ExamTimerHandler(this);

    int unusedIndex = 0;
    /**
     * Set from AppUtils.getCurrentTime() each time showQuestion renders a question.
     */
    String questionShownTime = "";
    String pendingFile;
    String pendingText = "";

    /**
     * Reloads mediaFile from the assets "image/" folder into the shared MediaPlayer: reset, bind
     * the surface, set the source, then prepare synchronously and start. If any step throws, the
     * error is only logged. If the throw comes before the play button is hidden, the button stays
     * visible and mediaPrepared stays false, so the next press retries the whole load.
     */
    final void playVideo() {
        try {
            AssetFileDescriptor afd = getAssets().openFd("image/" + mediaFile);
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDisplay(videoSurface.getHolder());
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed right after setDataSource because the player has
            // already been given its file, offset and length.
            afd.close();
            mediaPlayer.prepare();
            playButton.setVisibility(View.GONE);
            mediaPlayer.start();
            mediaPrepared = true;
        } catch (Exception e) {
            Log.e("VodeoPlayActivity", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Marks a radio option with the selected icon and stores the current selectedMask.
     * resetOptions clears the group's checked state and all icons first, so the icon alone shows
     * the choice. The cleared check also fires onCheckedChanged with -1, which the default branch
     * ignores.
     */
    private void selectOption(RadioButton button) {
        resetOptions();
        button.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_s), null, null, null);
        // Answers are written only for the first 100 positions; selectedMask stays set but is not
        // stored beyond that.
        if (questionIndex < 100) {
            answers[questionIndex] = selectedMask;
            AppConfig.selectedAnswers = answers;
        }
    }

    /**
     * Converts minutes to seconds, so 45 gives 2700. It then schedules a CountdownTask built on
     * this activity: first run after 500 ms, then every 1000 ms.
     */
    private void startCountdown(int minutes) {
        remainingSeconds = minutes * 60;
        CountdownTask timerTask = new CountdownTask(this);
        timer.schedule(timerTask, 500, 1000);
    }

    /**
     * 从本地存储读取图片，并显示
     * @param picName 图片名称
     */
    private void showImage(String picName) {
        // A null or empty name returns without touching pictureView, so its previous bitmap and
        // visibility stay as they were.
        if(picName != null && !"".equals(picName)) {
            try {
                // 在assets文件夹下的图片
                InputStream is = getAssets().open("image/" + picName.trim());
                // The old bitmap is recycled before the new one is decoded, so only one question
                // image stays in memory. The isRecycled check keeps the same bitmap from being
                // recycled twice.
                BitmapDrawable drawable = (BitmapDrawable) pictureView.getDrawable();
                if(drawable != null && !drawable.getBitmap().isRecycled()) {
                    drawable.getBitmap().recycle();
                }
                pictureView.setImageBitmap(BitmapFactory.decodeStream(is));
                is.close();
                pictureView.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    final void showQuestion() {
        Question question = questions.get(questionIndex);
        // The prefix is 1-based, so index 0 of 50 questions shows as "1/50:" before the question
        // text.
        questionText.setText((questionIndex+1) + "/" + questions.size() + ":"
                + question.getQuestion());

        if (question.getMediaType() == 1) {
            showImage(question.getMedia());
            // 显示图片
            mediaContainer.setVisibility(View.GONE);
        } else if (question.getMediaType() == 2) {
            // 显示视频
            mediaPrepared = false;
            // Only the file name is stored here. Setting mediaPrepared to false makes the next
            // play press call playVideo, so the previous question's video is not resumed.
            mediaFile = question.getMedia().trim();
            mediaContainer.setVisibility(View.VISIBLE);
            pictureView.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        } else {
            /* 那么便不显示图片 */
            mediaContainer.setVisibility(View.GONE);
            pictureView.setVisibility(View.GONE);
        }
        String optionA = question.getOptionA();
        String optionB = question.getOptionB();
        String optionC = question.getOptionC();
        String optionD = question.getOptionD();

        // Option type 2 (multiple answers) uses the checkbox row. Types 0 and 1 use the radio
        // group, with C and D hidden for type 0.
        if (question.getOptionType() == 2) {// 所有选项,不定向选择题
            checkA.setText("A、" + optionA);
            checkB.setText("B、" + optionB);
            checkC.setText("C、" + optionC);
            checkD.setText("D、" + optionD);
            checkboxLayout.setVisibility(View.VISIBLE);
            optionGroup.setVisibility(View.GONE);
        } else {// 0:两项 1:四项
            checkboxLayout.setVisibility(View.GONE);
            optionGroup.setVisibility(View.VISIBLE);
            radioA.setText("A、" + optionA);
            radioB.setText("B、" + optionB);
            if (question.getOptionType() ==1) {
                radioC.setText("C、" + optionC);
                radioD.setText("D、" + optionD);
                radioC.setVisibility(View.VISIBLE);
                radioD.setVisibility(View.VISIBLE);
            } else {
                radioC.setVisibility(View.GONE);
                radioD.setVisibility(View.GONE);
            }
        }
        // Scrolls back to the top so a long previous question doesn't leave the new one scrolled
        // down.
        if (contentScroll != null) {
            contentScroll.scrollTo(0, 0);
        }
        questionShownTime = AppUtils.getCurrentTime();
    }

    /** 上一题 */
    private void previousQuestion() {
        // An unanswered question (answer 0) blocks the first press with a toast and sets
        // answerWarned; the second press moves anyway. For example, on the first question with no
        // answer, the first press warns; the second takes the index to -1, which is clamped back
        // to 0 with the "first question" toast.
        if (answerWarned == false && answers[questionIndex] == 0) {
            if (questions.get(questionIndex).getOptionType() == 2) {
                Toast.makeText(this, "请选择答案,并保存!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请选择答案!", Toast.LENGTH_SHORT).show();
            }
            answerWarned = true;
        }else {
            questionIndex--;
            // At the boundary the question is not redrawn and answerWarned stays true, so further
            // presses only repeat the boundary toast.
            if (questionIndex < 0) {
                questionIndex = 0;
                Toast.makeText(this, "已经是第一题", Toast.LENGTH_SHORT).show();
            } else {
                answerWarned = false;
                resetOptions();
                showQuestion();
                // resetOptions must run before showQuestion and restoreAnswer, or icons and checks
                // from the previous question would stay alongside the restored answer.
                restoreAnswer(questionIndex);
            }
        }
    }

    /** 下一题 */
    private void nextQuestion() {
        // Same two-press rule as previousQuestion, applied when moving forward.
        if (answerWarned == false && answers[questionIndex] == 0) {
            if (questions.get(questionIndex).getOptionType() == 2) {
                Toast.makeText(this, "请选择答案,并保存!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请选择答案!", Toast.LENGTH_SHORT).show();
            }
            answerWarned = true;
        } else {
            questionIndex++;
            // Clamps to the last index; for 100 questions a press on index 99 stays at 99 and
            // shows the "last question" toast.
            if (questionIndex > questions.size() - 1) {
                questionIndex = questions.size() - 1;
                Toast.makeText(this, "已经是最后一题", Toast.LENGTH_SHORT).show();
            } else {
                answerWarned = false;
                resetOptions();
                showQuestion();
                restoreAnswer(questionIndex);
            }
        }
    }

    /**
     * Builds an 8-character binary string: four zeros, with the A, B, C and D bits prepended in
     * turn, so the order reads D C B A 0 0 0 0. This matches the radio masks 0x10 to 0x80.
     */
    private void saveAnswer() {
        boolean aFlag = checkA.isChecked();
        String aTempString;
        if (aFlag) {
            aTempString = "1"+"0000";
        } else {
            aTempString = "0"+"0000";
        }

        boolean bFlag = checkB.isChecked();
        String bTempString;
        if (bFlag) {
            bTempString = "1"+aTempString;
        } else {
            bTempString = "0"+aTempString;
        }

        boolean cFlag = checkC.isChecked();
        String cTempString;
        if (cFlag) {
            cTempString = "1"+bTempString;
        } else {
            cTempString = "0"+bTempString;
        }

        boolean dFlag = checkD.isChecked();
        String dTempString;
        if (dFlag) {
            dTempString = "1"+cTempString;
        } else {
            dTempString = "0"+cTempString;
        }

        // All four boxes unchecked gives the all-zero string, which would store 0, the value used
        // for unanswered; so nothing is saved and the prompt is shown again.
        if("00000000".equals(dTempString)) {
            Toast.makeText(this, "请选择答案,并保存!", Toast.LENGTH_SHORT).show();
        } else {
            // Parses the string as base 2. For example, A and C checked gives "01010000", which is
            // 0x50 (80).
            selectedMask = Integer.valueOf(dTempString, 2);
            saveCurrent();
            Toast.makeText(this, "答案保存成功！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Counts questions whose stored mask equals the question's answer value; unanswered entries
     * are 0. With exactly 50 questions the count is doubled so the maximum is 100: 45 correct
     * gives 90. Any other size returns the raw count.
     */
    final int computeScore() {
        int score = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getAnswer() == answers[i]) {
                score++;
            }
        }
        if (questions.size() == 50) {
            score *= 2;
        }
        return score;
    }

    private void showSummary() {
        summaryView = View.inflate(this, R.layout.exam_summary, null);
        summaryGrid = (GridView) summaryView.findViewById(R.id.exam_summary_grid);
        // 计算每个单元格的宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        // Five cells per row: a screen 1080 pixels wide gives 216-pixel cells.
        int itemWidth = mScreenWidth / 5;

        // The adapter gets only the question count from AppConfig, plus the cell width and the
        // value 1.
        ExamSummaryGridAdapter adapter = new ExamSummaryGridAdapter(this, AppConfig.questions.size(), itemWidth, 1);
        summaryGrid.setAdapter(adapter);

        // 弹出popupWindow
        summaryPopup = new PopupWindow(summaryView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Focusable with outside touch enabled, so the popup takes key events and a tap outside it
        // dismisses it.
        summaryPopup.setFocusable(true);
        summaryPopup.setTouchable(true);
        summaryPopup.setOutsideTouchable(true);

        // Each call to showSummary inflates a new view and PopupWindow; onClick shows it right
        // after building it.
        summaryGrid.setOnItemClickListener(new PopupItemClickListener(this));
        summaryGrid.setOnKeyListener(new DismissOnKeyListener(this));
    }

    /**
     * Redraws a saved answer after resetOptions. A value of 0 means unanswered and leaves
     * everything cleared.
     */
    public void restoreAnswer(int questionIndex) {
        // 回显当前题目的答案
        int answer = answers[questionIndex];
        if (answer != 0) {
            // The characters read below assume the padded string starts with the D, C, B, A bits
            // in that order, as saveAnswer builds them. Index 3 is A and index 0 is D.
            String binaryString = new AppDataInstaller().toPaddedBinary(answer);
            /*0:对错题*//*1:四选题*//*2:不定向选题*/
            if (questions.get(questionIndex).getOptionType() == 2) {
                if (binaryString.substring(3, 4).equals("1")) {
                    checkA.setChecked(true);
                }
                if (binaryString.substring(2, 3).equals("1")) {
                    checkB.setChecked(true);
                }
                if (binaryString.substring(1, 2).equals("1")) {
                    checkC.setChecked(true);
                }
                if (binaryString.substring(0, 1).equals("1")) {
                    checkD.setChecked(true);
                }
            } else {
                // For radio questions only the icon is set, not the checked state. This matches
                // how selectOption shows a choice.
                if (binaryString.substring(3, 4).equals("1")) {
                    radioA.setCompoundDrawablesWithIntrinsicBounds(getResources()
                            .getDrawable(R.drawable.exercise_option_s), null, null, null);
                }
                if (binaryString.substring(2, 3).equals("1")) {
                    radioB.setCompoundDrawablesWithIntrinsicBounds(getResources()
                            .getDrawable(R.drawable.exercise_option_s), null, null, null);
                }
                if (binaryString.substring(1, 2).equals("1")) {
                    radioC.setCompoundDrawablesWithIntrinsicBounds(getResources()
                            .getDrawable(R.drawable.exercise_option_s), null, null, null);
                }
                if (binaryString.substring(0, 1).equals("1")) {
                    radioD.setCompoundDrawablesWithIntrinsicBounds(getResources()
                            .getDrawable(R.drawable.exercise_option_s), null, null, null);
                }
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_practicetest_layout);
    }

    @Override
    protected void initViews() {
        //主布局
        contentScroll = (ScrollView) findViewById(R.id.sc4);

        //标题
        contentLayout = (RelativeLayout) findViewById(R.id.rl);

        //试题
        questionText = (TextView) findViewById(R.id.tv1);
        pictureView = (ImageView) findViewById(R.id.order_practice_imageview_tu);

        //四个单选选项
        optionGroup = (RadioGroup) findViewById(R.id.radiogroup);
        radioA = (RadioButton) findViewById(R.id.rb1);
        radioB = (RadioButton) findViewById(R.id.rb2);
        radioC = (RadioButton) findViewById(R.id.rb3);
        radioD = (RadioButton) findViewById(R.id.rb4);
        //四个多选选项
        checkboxLayout = (LinearLayout) findViewById(R.id.radio_checkbox);
        checkA = (CheckBox) findViewById(R.id.cb1);
        checkB = (CheckBox) findViewById(R.id.cb2);
        checkC = (CheckBox) findViewById(R.id.cb3);
        checkD = (CheckBox) findViewById(R.id.cb4);
        //三个button
        yesButton = (Button) findViewById(R.id.btn_yes);
        submitButton = (Button) findViewById(R.id.btn_submit);
        makeButton = (Button) findViewById(R.id.btn_make);
        //上一题，下一题
        downButton = (Button) findViewById(R.id.down);
        upButton = (Button) findViewById(R.id.up);
        countdownText = (TextView) findViewById(R.id.countdown);
        /*视频*/
        videoSurface = (SurfaceView) findViewById(R.id.surfaceview);
        mediaContainer = (FrameLayout) findViewById(R.id.fl);
        playButton = (Button) findViewById(R.id.play);

        titleTime = (TextView) findViewById(R.id.common_title_time);


    }

    @Override
    protected void initListeners() {
        //点击图片查看原图
        pictureView.setOnClickListener(this);
        //四个选项按钮监听器
        optionGroup.setOnCheckedChangeListener(this);
        //三个功能按钮
        yesButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        makeButton.setOnClickListener(this);
        //上一题，下一题
        upButton.setOnClickListener(this);
        downButton.setOnClickListener(this);
        /*视频*/
        playButton.setBackgroundDrawable(getImageDrawable(R.drawable.video_play, this));
        videoSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        videoSurface.getHolder().addCallback(new VideoSurfaceCallback(this));
        new Handler().post(new SurfaceSizeRunnable(this));
        mediaPlayer = new MediaPlayer();
        playButton.setOnClickListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    protected void initParams() {
        // Loads the questions for the "subject" extra (default 1) and reads "isUpload" (default
        // false), which controls whether back or home asks to submit. The countdown is scheduled
        // before the questions are loaded.
        questionLoader = new LocalDatabase(this);
        questions = new ArrayList<Question>();
        params = new PrefsHelper(this, PrefsHelper.LOGIN_INFO);
        //初始化倒计时为45分钟
        startCountdown(45);

        Intent i = getIntent();
        subject = i.getIntExtra("subject", 1);
        uploadMode = i.getBooleanExtra("isUpload", false);
        questions = questionLoader.queryExamQuestions(subject);

        // An empty question list ends the activity with a data-error toast; none of the title or
        // question setup below runs.
        if (questions.size() == 0) {
            Toast.makeText(TraineeSimulateTestActivity.this, "数据错误, 请退出系统重试", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // One int per question, all starting at 0 (unanswered). The same list and array are
            // stored in AppConfig's static fields.
            answers = new int[questions.size()];
            AppConfig.questions = questions;
            AppConfig.selectedAnswers = answers;
            questionIndex = 0;

            initTitleBar();
            setTitleBackgroundColor(this.getResources().getColor(R.color.trainee_top_title));
            //设置标题
            setTitleSubject();
            // 显示第一题
            showQuestion();
        }
    }

    /**
     * Subject 1 gets the subject-one title; every other value gets the subject-four title.
     */
    public void setTitleSubject() {
        if (subject == 1) {
            setTitleText("科目一");
        } else {
            setTitleText("科目四");
        }
    }

    /**
     * Stores selectedMask for the current question, with the same 100-position limit as
     * selectOption. saveAnswer uses it for checkbox questions.
     */
    public void saveCurrent() {
        // 保存设定
        if (questionIndex < 100) {
            answers[questionIndex] = selectedMask;
            AppConfig.selectedAnswers = answers;
        }
    }

    /**
     * Clears all radio icons and checks plus all four checkboxes. The stored answers are not
     * changed.
     */
    public void resetOptions() {
        optionGroup.clearCheck();
        radioA.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_n), null, null, null);
        radioB.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_n), null, null, null);
        radioC.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_n), null, null, null);
        radioD.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option_n), null, null, null);
        checkA.setChecked(false);
        checkB.setChecked(false);
        checkC.setChecked(false);
        checkD.setChecked(false);
    }

    /**
     * 查看原图
     */
    public void showImageDialog() {
        // The image name from the current question goes to ImageDialog, which shows the full
        // picture.
        Intent i = new Intent(this, ImageDialog.class);
        // 带上图片名称
        i.putExtra("image", questions.get(questionIndex).getMedia());
        startActivity(i);
        // 进入动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Offers only a confirm button, so the only way out of this dialog is
     * ExamSubmitConfirmListener.
     */
    public void showTimeUpDialog() {
        // 弹出对话框
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("时间已到，请点击确定提交！")
                .setPositiveButton("确定", new ExamSubmitConfirmListener(this)).show();
    }

    /**
     * "Yes" hands off to ExamSubmitConfirmListener; "No" uses DismissClickListener. Both the title
     * back button and the back or home key in upload mode reach this.
     */
    public void confirmSubmit() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否提交！")
                .setPositiveButton("是", new ExamSubmitConfirmListener(this))
                .setNegativeButton("否", new com.pelteno.dtmos.base.DismissClickListener(this)).show();
    }


    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        switch (checkedId) {
            case R.id.rb1:
                // Each radio id maps to one bit in the shared encoding: 0x10 for A, 0x20 for B,
                // 0x40 for C, 0x80 for D. The bit must be set before selectOption stores it.
                selectedMask = 0x10;
                // 每次单选都都要先恢复图标,再选中
                selectOption(radioA);
                break;
            case R.id.rb2:
                selectedMask = 0x20;
                // 每次单选都都要先恢复图标,再选中
                selectOption(radioB);
                break;
            case R.id.rb3:
                selectedMask = 0x40;
                // 每次单选都都要先恢复图标,再选中
                selectOption(radioC);
                break;
            case R.id.rb4:
                selectedMask = 0x80;
                // 每次单选都都要先恢复图标,再选中
                selectOption(radioD);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        //点击事件
        switch (v.getId()) {
            case R.id.order_practice_imageview_tu:
                showImageDialog();
                break;

            case R.id.btn_submit:
                confirmSubmit();
                break;

            case R.id.btn_yes:
                saveAnswer();
                break;

            case R.id.btn_make:
                showSummary();
                // The popup built by showSummary is anchored at the top of the view with id rl.
                summaryPopup.showAtLocation((View) findViewById(R.id.rl), Gravity.TOP, 0, 0);
                break;

            case R.id.up:
                previousQuestion();
                break;

            case R.id.down:
                nextQuestion();
                break;

            case R.id.common_title_back:
                confirmSubmit();
                break;
            case R.id.play:
                // After playVideo has succeeded once for this question, start() resumes or
                // restarts the player without reloading the file.
                if (mediaPrepared) {
                    playButton.setVisibility(View.GONE);
                    mediaPlayer.start();
                } else {
                    playVideo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * mediaPrepared stays true after completion, so the next play press calls start(), which
     * replays the video from the beginning.
     */
    @Override
    public void onCompletion(final MediaPlayer mp) {
        // 视频播放结束后显示播放按钮
        playButton.setVisibility(View.VISIBLE);
    }

    /**
     * In upload mode the back and home keys are consumed and open the submit dialog. Otherwise
     * they keep their default behaviour.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if(uploadMode) {
                confirmSubmit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared static titleTime label is shown only while AppUtils reports the time service
        // running; otherwise it is hidden.
        if (AppUtils.isTimeServiceRunning(this)) {
            if (titleTime != null) {
                titleTime.setVisibility(View.VISIBLE);
            }
        } else {
            if (titleTime != null) {
                titleTime.setVisibility(View.GONE);
            }
        }
    }
}
