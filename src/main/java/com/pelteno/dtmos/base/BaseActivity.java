/*
 * Shared base for the app's screens: the final onCreate registers the activity with AppContext,
 * creates the loading dialog and then calls the subclass hooks in a fixed order. It builds
 * ViewPager page images with matching indicator dots and keeps the current page's dot enabled, and
 * it wires the common title bar and back handling. Exit, sync, phone-use and coach or school
 * lookups are handed to helper listeners, threads and tasks. Sync results come back through
 * messageHandler, which finishes every activity unless the reply is "error".
 */
package com.pelteno.dtmos.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppContext;
import com.pelteno.dtmos.db.TrainRecordDao;
import com.pelteno.dtmos.BitmapCache;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.util.StatusViewHelper;
import com.pelteno.dtmos.model.TrainRecord;
import com.pelteno.dtmos.widget.LoadingDialog;
import com.pelteno.dtmos.widget.TipDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Filled by the exit dialog's confirm listener with the records stored for the current
	 * student; when not in exam mode, its size decides whether a sync is offered.
	 */
	List<TrainRecord> trainRecords = null;
	
	/**
	 * Receives the "ok" or "error" string posted by the sync thread; built in a field initializer,
	 * so it is bound to the looper of the thread that constructs the activity.
	 */
	Handler messageHandler = new ServerMessageHandler(this);

	/**
	 * Set to this activity in onCreate; the sync dialog and the server message handler build their
	 * dialogs on it.
	 */
	Context context;	
	//公共布局 start
	private RelativeLayout titleLayout;						//公共标题布局
	private TextView titleText;								//公共标题文字
	
	public LinearLayout backLayout,dotsRoot, dotsRow;		//返回按钮，主功能界面的底部
	public ViewPager viewPager;								//主功能界面ViewPager
	public ImageView titleSubChange;						//子目录左右切换按钮
	public PrefsHelper params;
	public List<View>  pageViews = new ArrayList<View>();	//存放界面中上部，主功能切换图片资源
	public List<ImageView> dotViews = new ArrayList<ImageView>();		//存放对应的主功能切换图片对应的小点资源
	/**
	 * Index of the dot that is enabled; it starts at 0 and only selectDot changes it.
	 */
	private int currentPage = 0;							//当前的主功能界面
	public StatusViewHelper helper = new StatusViewHelper();
	private LoadingDialog loadingDialog;					//加载数据的显示框
	//公共布局 end

    /**
     * 初始化布局文件
     */
    protected abstract void initViews();
    
    /**
     * 初始化参数
     */
    protected abstract void initParams();
    
    /**
     * 初始化监听器
     */
    protected abstract void initListeners();
    
    /**
     * 获得传过来的参数
     */
    protected abstract void initData(Bundle savedInstanceState);

    
    /**
     * 设置中部的数量图片
     * @param position		要显示的位置
     * @param indicatorNum	图片数组的资源
     */
    public void selectPage(int position, int[] indicatorNum) {
        // Positions outside the indicator array are ignored: with three images, position 3 or -1
        // leaves the pager where it is.
        if (position >= 0 && position < indicatorNum.length) {
        	viewPager.setCurrentItem(position);
        }
    }
    
    /**
     * 切换选中的小圆点
     * @param position		要显示的位置
     * @param indicatorNum	图片数组的资源
     */
    public void selectDot(int position, int[] indicatorNum) {
        // Returns early for out-of-range positions and for the page already selected, so the swap
        // runs only on a real change; from 0 to 2 it enables dot 2, disables dot 0 and sets
        // currentPage to 2.
        if (position < 0 || position > indicatorNum.length-1 || currentPage == position) {
            return;
        }
        if (dotViews.get(position)!=null){
        	dotViews.get(position).setEnabled(true);
        	dotViews.get(currentPage).setEnabled(false);
        }
        currentPage = position;
    }   
    
    /**
     * 设置标题的内容
     * @param title
     */
    protected void setTitleText(String title) {
    	// titleText is assigned only in initTitleBar, so a subclass must call that before setting
    	// the title.
    	titleText.setText(title);
    }
    
    /**
     * 设置标题部分的背景
     * @param resId
     */
    protected void setTitleBackgroundColor(int resId) {
    	// The value is applied directly as a colour, not looked up as a resource; titleLayout also
    	// comes from initTitleBar.
    	titleLayout.setBackgroundColor(resId);
    }
    
    /**
     * 显示标题右上角的切换图标
     */
    protected void initSubChangeIcon() {
    	titleSubChange = (ImageView) findViewById(R.id.title_sub_change);
    	titleSubChange.setVisibility(View.VISIBLE);
    }
    
    /**
     * 获取资源对应的图片
     * @param resource		图片资源
     * @param context		上下文
     */
	public BitmapDrawable getImageDrawable(int resource, Context context){
		return new BitmapDrawable (BitmapCache.getInstance().getBitmap(resource, context));
	}
	
    
    /**
     * 设置标签按钮的图标，选中的按钮显示底部图标
     * @param selectedView	被选中的按钮
     * @param tabViews		所有标签按钮
     */
    public void setTabDrawables (TextView selectedView, int l, int t, int r, int b, List<TextView> tabViews) {
    	// Only the tab that is the same object as selectedView gets bottom drawable b and 10 px
    	// padding; each other tab gets the same l, t, r with 0 at the bottom, which sets no
    	// drawable there.
    	for (TextView tv:tabViews) {
    		if (selectedView==tv){
    			tv.setCompoundDrawablesWithIntrinsicBounds(l, t, r, b);
    			tv.setCompoundDrawablePadding(10);
    		}else{
    			tv.setCompoundDrawablesWithIntrinsicBounds(l, t, r, 0);//未选中的不显示底部图标
    		}
    	}
    }	

    /**
     * 初始化中部的图标，用于  改变图标   方式
     */
    public void initDots(int[] indicatorNum){
    	// Requires dotsRoot to be set by the subclass. Each indicator resource yields one
    	// stretched full-size page image in pageViews and one dot in a new centred row, and the
    	// dot at currentPage is enabled afterwards.
    	pageViews.clear();
    	LayoutParams pLL = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    	LayoutParams rLL = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);//规定里面的控件的大小,属性 横向拉满
    	dotsRow = new LinearLayout(this);							//容纳多个布局，外层线性布置
    	dotsRow.setOrientation(LinearLayout.HORIZONTAL);			//横向线性布置
    	dotsRow.setGravity(Gravity.CENTER); 						//重心居中
    	dotsRow.setLayoutParams(rLL);								//设置上面的属性
    	for (int i=0;i<indicatorNum.length;i++){
	    	ImageView contentDots = new ImageView(this);
	    	ImageView dotView = new ImageView(this);
	    	contentDots.setLayoutParams(pLL);
	    	contentDots.setScaleType(ScaleType.FIT_XY);			//图片根据大小拉伸效果
	    	contentDots.setImageResource(indicatorNum[i]);		//设置图像资源
	    	pageViews.add(contentDots);							//储存当前的界面
	    	addDot(i, dotView);
    	}
    	dotsRoot.addView(dotsRow);								//容纳多个布局，外层线性布置
    	//小圈圈点亮
		if (dotViews.get(currentPage)!=null){
			dotViews.get(currentPage).setEnabled(true);			//设置可用
		}
    }
    
    /**
     * The positive button starts the upload through SyncClickListener; the negative button
     * finishes every registered activity without syncing.
     */
    void showSyncDialog(String message, TrainRecordDao callback) {
		new AlertDialog.Builder(context).setTitle("提示框").setMessage(message).setPositiveButton("同步", new SyncClickListener(this, callback)).setNegativeButton("取消", new CancelExitClickListener(this)).create().show();
    }    
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Only the title bar's back button is handled; the transition override comes right after
		// finish so the slide-right animation applies to this screen closing.
		case R.id.common_title_back:
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;

		default:
			break;
		}	
	}

	/**
	 * The thread reports its outcome through messageHandler, not to the caller.
	 */
	public void startSync(TrainRecordDao callback) {
        new SyncRecordsThread(this, callback).start();
	}

    /**
     * 添加一个指示小圆点
     */
    private void addDot(int i, ImageView dotView) {
    	// Dots start disabled, since the enabled state marks the current page; the tag keeps the
    	// dot's index.
    	dotView.setBackgroundResource(R.drawable.main_dot);
    	dotView.setEnabled(false);
		dotView.setTag(i);
		dotView.setLayoutParams(new ViewGroup.LayoutParams(5, 5));
		
		LayoutParams layoutParams = new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
	
		//设置间隔
		layoutParams.leftMargin = 5;		
        layoutParams.rightMargin = 5;
        layoutParams.gravity = Gravity.CENTER;
		dotViews.add(dotView);
		dotsRow.addView(dotView, layoutParams);		
    }
    
    /**
     * Confirm passes the callback and the service intent to ExitClickListener, which may stop the
     * timing service and offer a sync; cancel only dismisses the dialog.
     */
    public void showExitDialog(Context context, TrainRecordDao callback, Intent intent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("确定退出吗?");
        builder.setPositiveButton("确定", new ExitClickListener(this, context, callback, intent));
        builder.setNegativeButton("取消", new DismissClickListener(this));
        builder.create().show();
    }
    
    
    /**
     * 查询是否可使用手机
     * @param handler
     */
    public void checkPhoneUse(Handler handler){
    	// The thread posts a String to handler: the first property of the service reply, or
    	// "error" on any exception.
    	new CheckPhoneThread(this, handler).start();
	}
    
	/**
	 * 查询是否评论教练
	 */
	public void queryCoach(String studentId){
		// An empty studentId makes the task skip the web call and show the no-data tip.
		new QueryCoachTask(this).executeSerially(new String[]{studentId});
	}

	/**
	 * 查询是否评论驾校
	 */
	public void querySchool(String studentId){
		// On a reply with a school, the task opens the school evaluation screen with that school's
		// ratings.
		new QuerySchoolTask(this).executeSerially(new String[]{studentId});
	}
    
    /**
     * Final so each subclass gets the same order: context and the loading dialog exist before
     * initData, data is read before views are built, and listeners are attached last; registering
     * with AppContext lets finishAllActivities close this screen.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppContext.getInstance().registerActivity(this);
        loadingDialog = createLoadingDialog();
        initData(savedInstanceState);
        initViews();
        initParams();
        initListeners();
    }
    
    @Override
    protected void onDestroy() {    	
    	super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }   
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isPressed = false;

        // Back or home closes the screen with the same animation as the title back button and
        // consumes the key; other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
        	finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			isPressed = true;
        } else {
            isPressed = super.onKeyDown(keyCode, event);
        }

        return isPressed;
	}    
    
    /**
     * Subclasses call this after setting a layout containing the common title views; until then
     * the title setters would hit null fields and throw a NullPointerException.
     */
    protected void initTitleBar() {
    	backLayout = (LinearLayout) findViewById(R.id.common_title_back);
    	titleText = (TextView) findViewById(R.id.common_title_tv);
    	titleLayout = (RelativeLayout) findViewById(R.id.common_title_layout);
    	backLayout.setOnClickListener(this);
    }
	
	public final LoadingDialog getLoadingDialog() {
		return loadingDialog;
	}
	
	/**
	 * Only updates the message of the dialog created in onCreate; nothing happens when it is null.
	 */
	public final void showLoading(String message) {
		if (loadingDialog != null) {
			loadingDialog.setMessage(message);
		}
	}
	
	public final void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.close();
		}
	}
	
	public final LoadingDialog createLoadingDialog() {
		return new LoadingDialog(this);
	}

	
	public void showNetworkError(Context context) {	
		TipDialog.create(this, "网络连接失败,请检查网络设置!", true).show();
    }
	

}
