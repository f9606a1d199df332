/*
 * Replays wrongly answered questions one at a time, read-only. The start index comes from the
 * "flag" extra, and the question list and the user's answer codes come from AppConfig.
 * showQuestion first wipes the previous question through resetOptions. It then shows an image, a
 * video or no media, and picks the checkbox or the radio layout by option type. Finally it marks
 * the user's choices and shows the correct answer with its explanation. Previous and next clamp
 * the index at both ends. The top bar builds a grid popup, the image opens ImageDialog, and the
 * play button drives one MediaPlayer that onDestroy releases.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelteno.dtmos.model.Question;
import com.pelteno.dtmos.widget.ImageDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 学员错题回看
 * 逐题显示错题内容、用户作答、正确答案和详解
 */

public class TraineeErrorQuestionActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,View.OnClickListener{

	/**
	 * Loads the picture from the assets under "image/" plus the trimmed name. The bitmap
	 * questionImage held before is recycled first, so old question images are not kept in memory.
	 * On an IOException only the stack trace is printed, and the view keeps its previous state.
	 */
	private void showImage(String fileName){
    	if(fileName == null || "".equals(fileName)){
    		return;
    	}
    	InputStream is;
 		try {

 			is = getAssets().open("image/" + fileName.trim());
			// The cast assumes the view holds a BitmapDrawable or nothing. The isRecycled test
			// avoids recycling the same bitmap twice.
			BitmapDrawable drawable = (BitmapDrawable) questionImage.getDrawable();
			if (drawable != null && !drawable.getBitmap().isRecycled()) {
				drawable.getBitmap().recycle();
			}
			// BitmapFactory.decodeStream returns null for data it cannot decode, which leaves the
			// view empty.
			questionImage.setImageBitmap(BitmapFactory.decodeStream(is));
			is.close();
			questionImage.setVisibility(View.VISIBLE);

 		}catch (IOException e) {
 			e.printStackTrace();
 		} 
    }

    /**
     * Sets the current question's state to 1 in wrongBook. A toast appears only when the update
     * reports success and check is true; the add button passes true.
     */
    private void addWrongQuestion(boolean check) {

		boolean result = this.wrongBook.updateQuestionState(questions.get(currentIndex).getId(), 1);
		if(result == false){
			return;
		}
		else{
			//如果是第一次添加到错题时给出提示，回看状态下不需要提示
			if(check == true){
				Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Re-shows the explanation area that resetOptions hid, prefixing the text with the explanation
	 * label.
	 */
	private void showExplain(String content) {

		explainLayout.setVisibility(View.VISIBLE);
		this.explainView.setText("详解：" + content);
	}

	private void initQuestions(){
    	initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText("错题");
		this.questions=AppConfig.questions;
		this.userAnswers = new int[this.questions.size()];
		// userAnswers becomes AppConfig.selectedAnswers itself. showUserAnswer indexes it by
		// question position, so it needs at least one entry per question.
		this.userAnswers=AppConfig.selectedAnswers;
		// currentIndex must already hold the start index here; initParams sets it before calling
		// initQuestions.
		showQuestion();
	}

	/**
	 * 显示题目，显示内容包括题目内容、选项和答案
	 */
    final void showQuestion(){
    	
    	// Clears every trace of the previous question before the empty-list check, so even the
    	// error case starts from a blank screen; a video still playing stops.
    	resetOptions();
    	if(this.mediaPlayer != null && this.mediaPlayer.isPlaying()){
    		this.mediaPlayer.stop();
    	}
    	
    	// With an empty list the screen stays blank after the reset and only a toast explains.
    	if(this.questions.size() == 0){
    		Toast.makeText(this, "数据错误, 请退出系统重试", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	
    	// currentIndex comes unchecked from the "flag" extra, so it must fall within the list.
    	Question tmpQ = this.questions.get(this.currentIndex);

		// Builds a header like "3/10:" plus the text when currentIndex is 2 of 10 questions.
		this.questionView.setText(new StringBuilder().append(this.currentIndex + 1).append("/")
				.append(this.questions.size()).append(":")
				.append(tmpQ.getQuestion()).toString());
		
		// Media type 1 is a picture, 2 is a video, and any other value shows no media.
		if(tmpQ.getMediaType()==1){
			//加载图片
			showImage(tmpQ.getMedia());
			this.videoLayout.setVisibility(View.GONE);
		}
		else if(tmpQ.getMediaType()==2){
			
			// Clearing mediaStarted makes the next play tap call playVideo, which loads this
			// question's file instead of resuming the last one.
			this.mediaStarted=false;
			// Trimmed because playVideo appends it to the "image/" asset path.
			this.mediaFile=tmpQ.getMedia().trim();
			
			this.videoLayout.setVisibility(View.VISIBLE);
			this.questionImage.setVisibility(View.GONE);
			this.playButton.setVisibility(View.VISIBLE);
		}
		else{
			this.videoLayout.setVisibility(View.GONE);
			this.questionImage.setVisibility(View.GONE);
		}


		String AA = tmpQ.getOptionA();
		String BB = tmpQ.getOptionB();
		String CC = tmpQ.getOptionC();
		String DD = tmpQ.getOptionD();

		// Option type 2 uses four checkboxes. Type 1 uses four radio buttons. Any other type shows
		// only radio A and B; for example, type 0 hides C and D.
		if(tmpQ.getOptionType().intValue() == 2)
		{
			this.checkA.setText("A、" + AA);
			this.checkB.setText("B、" + BB);
			this.checkC.setText("C、" + CC);
			this.checkD.setText("D、" + DD);

			this.checkboxLayout.setVisibility(View.VISIBLE);
			this.optionGroup.setVisibility(View.GONE);

		}
		else
		{    
			this.checkboxLayout.setVisibility(View.GONE);
			this.optionGroup.setVisibility(View.VISIBLE);
			
			this.optionARadio.setText("A、" + AA);
			this.optionBRadio.setText("B、" + BB);

			if(tmpQ.getOptionType().intValue() == 1){
				this.optionCRadio.setText("C、" + CC);
				this.optionDRadio.setText("D、" + DD);

				this.optionCRadio.setVisibility(View.VISIBLE);
				this.optionDRadio.setVisibility(View.VISIBLE);
			}
			else{

				this.optionCRadio.setVisibility(View.GONE);
				this.optionDRadio.setVisibility(View.GONE);
			}
		}
		
			// Each question starts scrolled to the top, not where the previous one was left.
			if(contentScroll != null){
				contentScroll.scrollTo(0, 0);
			}
			// Must come after resetOptions: showUserAnswer only adds marks and never clears them.
			showUserAnswer(this.currentIndex);
			showAnswer();

    }

	/**
	 * Returns every option to an unchosen, non-interactive look: radios disabled with default
	 * colour and icon, checkboxes unchecked and unclickable. This keeps the screen review-only.
	 */
	private void resetOptions() {
		explainLayout.setVisibility(View.GONE);
		this.answerView.setVisibility(View.GONE);
		this.explainView.setText(null);
		this.optionGroup.clearCheck();
		this.optionARadio.setEnabled(false);
		this.optionBRadio.setEnabled(false);
		this.optionCRadio.setEnabled(false);
		this.optionDRadio.setEnabled(false);
		this.optionARadio.setTextColor(getResources().getColor(R.color.statistics));
		this.optionBRadio.setTextColor(getResources().getColor(R.color.statistics));
		this.optionCRadio.setTextColor(getResources().getColor(R.color.statistics));
		this.optionDRadio.setTextColor(getResources().getColor(R.color.statistics));
		this.optionARadio.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option), null, null, null);
		this.optionBRadio.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option), null, null, null);
		this.optionCRadio.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option), null, null, null);
		this.optionDRadio.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.exercise_option), null, null, null);
		this.checkA.setChecked(false);
		this.checkB.setChecked(false);
		this.checkC.setChecked(false);
		this.checkD.setChecked(false);
		this.checkA.setClickable(false);
		this.checkB.setClickable(false);
		this.checkC.setClickable(false);
		this.checkD.setClickable(false);
	}
    
    /**
     * 显示正确答案和详解
     */
    public void showAnswer(){
    	explainLayout.setVisibility(View.VISIBLE);

    	int answer=this.questions.get(this.currentIndex).getAnswer().intValue();
    	// The stored answer number is turned into display text by answerCodec before being shown
    	// in the wrong-answer colour.
    	String answerStr=this.answerCodec.toPermissionString(answer);
		this.answerView.setText("正确答案："+answerStr);
		this.answerView.setTextColor(getResources().getColor(R.color.statistics_wrong));
		this.answerView.setVisibility(View.VISIBLE);
    	showExplain(this.questions.get(this.currentIndex).getExplain());
	}


	/**
	 * 上一题
	 */
	public void previousQuestion() {
		// Decrement first, then clamp. At the first question the index goes to -1, is reset to 0
		// and a toast shows, with no redraw.
		this.currentIndex -= 1;
		if (this.currentIndex < 0) {
			this.currentIndex = 0;
			Toast.makeText(this, "已经是第一题", Toast.LENGTH_SHORT).show();
		} else {
			showQuestion();
		}
	}


	/**
	 * 下一题
	 */
	public void nextQuestion() {

		this.currentIndex += 1;
		// Past the end the index is pulled back to size minus 1, with a toast and no redraw.
		if (this.currentIndex > this.questions.size() - 1) {
			this.currentIndex = this.questions.size() - 1;
			Toast.makeText(this, "已经是最后一题", Toast.LENGTH_SHORT).show();
		} else {
			showQuestion();
		}
	}
    /**
     * True once playVideo has loaded and started the current question's file; a play tap then only
     * resumes.
     */
    private boolean mediaStarted=false;

    //页面根布局
    RelativeLayout rootLayout;
    //设置题目内容
    private TextView questionView;
    //设置选项内容
    private RadioGroup optionGroup;
    private RadioButton optionARadio,optionBRadio,optionCRadio,optionDRadio;
    
   
    //页面滚动
    private ScrollView contentScroll;
    /**
     * Only prev, next and the add button get listeners. Confirm, addWrong and extra are hidden
     * during setup.
     */
    private Button confirmButton,prevButton,nextButton,addWrongButton,extraButton,addButton;
    private TextView answerView,explainView;
    private LinearLayout explainLayout;
    
    
    //保存用户作答结果
    private int[] userAnswers;
     
    //答案编码转换
    private AppDataInstaller answerCodec;
    
    //CheckBox
    private LinearLayout checkboxLayout;
    private CheckBox checkA, checkB, checkC, checkD;
    
    //图片
    private ImageView questionImage;
    
    //题目列表
    private List<Question> questions = null;
    
    /**
     * Zero-based position in questions, shared by showQuestion, showAnswer, openImage and
     * addWrongQuestion.
     */
    int currentIndex = 0;
    int videoPosition=0;
   
    
    //媒体播放
    MediaPlayer mediaPlayer;
    //用开始播放按钮
    private Button playButton;
    /**
     * Written by showQuestion for video questions and read by playVideo to build the asset path.
     */
    String mediaFile;
    
    private ImageView titleImage;
    
    /**
     * 	错题记录保存到数据库
     */
    private com.pelteno.dtmos.db.LocalDatabase wrongBook;
    
    private LinearLayout topLayout;
    //弹出窗口的布局view
    PopupWindow summaryPopup;
    /**
     * Inflated again on every top-bar tap by showSummary, together with summaryGrid and
     * summaryPopup.
     */
    private View summaryView;
    private GridView summaryGrid;
    private SurfaceView videoSurface;
    private FrameLayout videoLayout;
    
 

	/**
	 * Playback end is ignored, so mediaStarted stays true and the play button stays hidden.
	 */
	@Override
	public void onCompletion(MediaPlayer player) {

	}

	// 释放播放器: a video still playing stops when the screen goes.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

    /**
	 * 播放视频文件
	 */
	final void playVideo(){

		// Opens the asset with openFd, which AssetManager only allows for uncompressed assets.
		// reset clears whatever the shared player held before, and the call order matches
		// MediaPlayer's required states. Any exception is logged, leaving the play button visible
		// for another try.
		try {
			AssetFileDescriptor af=getAssets().openFd("image/" + mediaFile);

			//1、重置MediaPlayer对象
			this.mediaPlayer.reset();
			//2、设置流类型
			this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Video shows only if the SurfaceView's surface already exists; the holder has
			// ErrorQuestionSurfaceCallback attached in initParams.
			this.mediaPlayer.setDisplay(videoSurface.getHolder());
			//3、指定需要播放的资源文件

			this.mediaPlayer.setDataSource(af.getFileDescriptor(), af.getStartOffset(), af.getLength());
			af.close();

			//4、调用prepare,加载播放的数据

			this.mediaPlayer.prepare();
			
			this.playButton.setVisibility(View.GONE);

			//5、播放
			this.mediaPlayer.start();
			// Set only after start succeeds, so a failed load keeps the next tap on the playVideo
			// path.
			this.mediaStarted=true;
		}catch(Exception e){
			Log.e("VodeoPlayActivity", e.toString());
			e.printStackTrace();
		}
	}
	
	/**
	 * Hides the inherited backLayout and builds a new popup with a grid over all
	 * AppConfig.questions. Each cell is a fifth of the screen width, for example 216 px on a 1080
	 * px screen. Focusable plus outside-touchable lets a tap outside dismiss it. The popup is only
	 * shown by onClick.
	 */
	private void showSummary() {
		backLayout.setVisibility(View.GONE);

		this.summaryView = View.inflate(this, R.layout.exam_summary_error_layout,null);
		this.summaryGrid = (GridView)this.summaryView.findViewById(R.id.exam_summary_grid);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//一列放5个
		summaryGrid.setAdapter(new ExamSummaryGridAdapter(this, AppConfig.questions.size(), dm.widthPixels/5,2));
		this.summaryPopup = new PopupWindow(this.summaryView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  
		
		this.summaryPopup.setFocusable(true);
		this.summaryPopup.setTouchable(true);
		this.summaryPopup.setOutsideTouchable(true);
		this.summaryGrid.setOnItemClickListener(new ErrorQuestionItemClickListener(this));
		this.summaryGrid.setOnKeyListener(new ErrorQuestionKeyListener(this));
		
	}

	/**
	 * Turns the stored code into a bit string and reads it from the right: index 3 marks A, 2 B, 1
	 * C and 0 D. For example, "0101" marks A and C.
	 */
	public void showUserAnswer(int flag){

			if(userAnswers[flag]!=0){

				AppDataInstaller ac = new AppDataInstaller();
				String answerStr=ac.toPaddedBinary(userAnswers[flag]);

				// Checkboxes show the choice by being checked. Radios are disabled, so the choice
				// is shown by swapping in the selected icon instead.
				if(questions.get(flag).getOptionType().intValue()==2){
					
					if(answerStr.substring(3,4).equals("1")){
						this.checkA.setChecked(true);
					}
					if(answerStr.substring(2,3).equals("1")){
						this.checkB.setChecked(true);
					}
					if(answerStr.substring(1,2).equals("1")){
						this.checkC.setChecked(true);
					}
					if(answerStr.substring(0,1).equals("1")){
						this.checkD.setChecked(true);
					}
					
				}else{
					
					if(answerStr.substring(3,4).equals("1")){
						this.optionARadio
								.setCompoundDrawablesWithIntrinsicBounds(
										getResources().getDrawable(R.drawable.exercise_option_s), null, null, null);
					}
					if(answerStr.substring(2,3).equals("1")){
						this.optionBRadio
								.setCompoundDrawablesWithIntrinsicBounds(
										getResources().getDrawable(R.drawable.exercise_option_s), null, null, null);
					}
					if(answerStr.substring(1,2).equals("1")){
						this.optionCRadio
								.setCompoundDrawablesWithIntrinsicBounds(
										getResources().getDrawable(R.drawable.exercise_option_s), null, null, null);
					}
					if(answerStr.substring(0,1).equals("1")){
						this.optionDRadio
								.setCompoundDrawablesWithIntrinsicBounds(
										getResources().getDrawable(R.drawable.exercise_option_s), null, null, null);
					}
				
				}
				
			
			}
			else{

				// A zero code means no answer was recorded, so nothing is marked, though the
				// correct answer is still shown.
				Toast.makeText(this, "本题未答", Toast.LENGTH_SHORT).show();

			}
		

	}

	/*************************************************************************/

    @Override
    protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_trainee_exercise_layout);
    }

    @Override
    protected void initViews() {
		//整个页面ScrollView
		contentScroll = (ScrollView) findViewById(R.id.sc1);
		rootLayout = (RelativeLayout) findViewById(R.id.linlay);
		
		titleImage = (ImageView)findViewById(R.id.titleImg);
		this.topLayout = (LinearLayout) findViewById(R.id.topLayout);
		//题目内容
		this.questionView = (TextView) findViewById(R.id.tv1);

		
		//题目图片
		this.questionImage = (ImageView) findViewById(R.id.order_practice_imageview_tu);
		
		//选项
		this.optionGroup = (RadioGroup) findViewById(R.id.radiogroup);
		this.optionARadio = (RadioButton) findViewById(R.id.rb1);
		this.optionBRadio = (RadioButton) findViewById(R.id.rb2);
		this.optionCRadio = (RadioButton) findViewById(R.id.rb3);
		this.optionDRadio = (RadioButton) findViewById(R.id.rb4);
    	//多选题选项
    	this.checkboxLayout = (LinearLayout) findViewById(R.id.radio_checkbox);
		this.checkA = (CheckBox) findViewById(R.id.cb1);
		this.checkB = (CheckBox) findViewById(R.id.cb2);
		this.checkC = (CheckBox) findViewById(R.id.cb3);
		this.checkD = (CheckBox) findViewById(R.id.cb4);
    	
		
		this.confirmButton = (Button) findViewById(R.id.btn_yes);
		// Hidden because this screen never takes new answers.
		this.confirmButton.setVisibility(View.GONE);
    	this.prevButton = (Button) findViewById(R.id.btn_1);
    	this.nextButton = (Button) findViewById(R.id.btn_2);
    	this.addWrongButton = (Button) findViewById(R.id.btn_3);
    	this.extraButton = (Button) findViewById(R.id.btn_4);
		this.addButton = (Button)findViewById(R.id.btn_5);
		this.answerView = (TextView) findViewById(R.id.answer);
		this.explainView = (TextView) findViewById(R.id.explain);
		this.explainLayout = (LinearLayout) findViewById(R.id.explin);
		//视频文件
		videoSurface = (SurfaceView) findViewById(R.id.surfaceview);
		videoLayout = (FrameLayout) findViewById(R.id.fl);
		this.playButton = (Button)findViewById(R.id.play);
	

    }

    @Override
    protected void initListeners() {
		this.topLayout.setOnClickListener(this);
		this.questionImage.setOnClickListener(this);
		this.confirmButton.setOnClickListener(this);
		this.prevButton.setOnClickListener(this);
		this.nextButton.setOnClickListener(this);
		this.addButton.setOnClickListener(this);
		
		// One player for the activity's whole life; playVideo resets and reuses it for each video,
		// and onDestroy releases it.
		mediaPlayer=new MediaPlayer();
		
		playButton.setOnClickListener(this);
		
		this.mediaPlayer.setOnCompletionListener(this);
		
    }

    @Override
    protected void initParams() {
    	// Both helpers must exist before initQuestions, since showQuestion reaches showAnswer,
    	// which uses answerCodec.
    	this.wrongBook = new com.pelteno.dtmos.db.LocalDatabase(this);
    	this.answerCodec = new AppDataInstaller();
		// Start position is chosen by the caller; it defaults to 0 and is not bounds-checked.
		currentIndex = getIntent().getIntExtra("flag",0);
		
		initQuestions();

		this.extraButton.setVisibility(View.GONE);
		this.addWrongButton.setVisibility(View.GONE);
		this.titleImage.setVisibility(View.VISIBLE);
		this.addWrongButton.setText("添加错题");
		playButton.setBackgroundDrawable(getImageDrawable(R.drawable.video_play, this));

		// Push-buffer type is the legacy SurfaceHolder setting that MediaPlayer video output needs
		// on older Android versions.
		videoSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		videoSurface.getHolder().addCallback(new ErrorQuestionSurfaceCallback(TraineeErrorQuestionActivity.this));

		
	}
    
	/**
	 * 	查看图片
	 */
	public void openImage(){
			Intent intent = new Intent(TraineeErrorQuestionActivity.this, ImageDialog.class);
			// ImageDialog gets the media name of the current question under the "image" key.
			intent.putExtra("image", questions.get(this.currentIndex).getMedia());
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.topLayout:
			showSummary();
			// The freshly built popup drops down below the tapped top bar.
			this.summaryPopup.showAsDropDown(v);
		break;
		case R.id.order_practice_imageview_tu:
			openImage();
		break;
		case R.id.play:
			// A loaded video just resumes; otherwise the file is prepared from scratch.
			if(mediaStarted){
				this.playButton.setVisibility(View.GONE);
				this.mediaPlayer.start();
			}
			else{
				this.playVideo();
			}
			break;
		case R.id.btn_1:
			this.previousQuestion();
			break;
		case R.id.btn_2:
			this.nextQuestion();
			break;
		case R.id.btn_5:
			this.addWrongQuestion(true);
			break;
		}
	}
}
