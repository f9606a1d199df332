/*
 * Shows an intro pager of four pages with a row of dot indicators. The start button then either
 * opens MainActivity728 or first prepares the question data. The root layout is inflated by hand
 * in initViews and becomes the content view only at the end of initParams, after the pages and
 * dots are built. startbutton checks two AppConfig files: when both exist it moves on and
 * finishes; otherwise it shows a blocking progress dialog and starts InitThread.
 */
package com.pelteno.dtmos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.BitmapCache;
import com.pelteno.dtmos.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 导航界面<br/>
 * 点击开始按钮时，若题库文件已存在则直接进入MainActivity728，否则先初始化题库
 */
public class GuideViewDemoActivity extends BaseActivity {
	
    private LayoutInflater inflater;  
    private ViewGroup rootView;  
    private ViewPager guidePager;  
    private ViewGroup indicatorGroup; 
	ImageView[] indicators; // 页面指示点
	private ImageView indicator;
	ArrayList<View> guideViews;
    ProgressDialog progressDialog = null;

    private void initDatabase() {
    	// 初始化题库
    	new InitThread(this).start();
    }
    
    /**
     * 创建指导页面
     * @param backgrondRid 每个指导界面的背景图片
     * @param layoutId 每个指导界面的布局Resource
     * @param layoutSubRid 每个指导界面的背景布局Resource
     * @return
     */
    public View createPage(int backgrondRid,int layoutId,int layoutSubRid ) {
    	// Inflated without a parent, so layout-root attributes that need a parent are dropped.
    	View v = inflater.inflate(layoutId	, null);
    	LinearLayout fr = (LinearLayout) v.findViewById(layoutSubRid);
    	Drawable myDrawable = getImageDrawable(backgrondRid, this);
    	
    	// The background comes from getImageDrawable instead of the layout, which lets three pages
    	// reuse item01, each with its own picture.
    	fr.setBackgroundDrawable(myDrawable);
    	return v;
    }

	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}

    /**
     * 创建简单指导页面
     * @param backgrondRid
     * @param layoutId
     * @param layoutSubRid
     * @return
     */
    public View createSimplePage(int backgrondRid,int layoutId,int layoutSubRid ) {
    	View v = inflater.inflate(layoutId	, null);
    	return v;
    }

	@Override
	protected void initViews() {
        guideViews = new ArrayList<View>();
        inflater = getLayoutInflater();
        rootView = (ViewGroup) inflater.inflate(R.layout.activity_viewguidemo_layout, null);
        indicatorGroup = (ViewGroup) rootView.findViewById(R.id.viewGroup);
        // Views are looked up on rootView instead of the activity, because setContentView has not
        // run at this point.
        guidePager = (ViewPager) rootView.findViewById(R.id.guidePages);
	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void initParams() {
		// 初始化引导页
		guideViews.add(createPage(R.drawable.welcom_page_1, R.layout.item01, R.id.itme01));
		guideViews.add(createPage(R.drawable.welcom_page_2, R.layout.item01, R.id.itme01));
		guideViews.add(createPage(R.drawable.welcom_page_3, R.layout.item01, R.id.itme01));
		guideViews.add(createSimplePage(R.drawable.welcom_page_4, R.layout.item08, R.id.itme08));
		
        // One dot is made per page, each 20 by 20 px with 20 px of left and right padding. Only
        // the first dot gets the focused drawable, because the pager opens on page 0.
        indicators = new ImageView[guideViews.size()];  
        for (int i = 0; i < guideViews.size(); i++) {   
            indicator = new ImageView(this);
            indicator.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
            indicator.setPadding(20, 0, 20, 0);
            indicators[i] = indicator;   
            if (i == 0) {
                indicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                indicators[i].setBackgroundResource(R.drawable.page_indicator);
            }
            indicatorGroup.addView(indicators[i]);
        }   
        // The hand-inflated root, with its dots already added, becomes the content view before the
        // adapter and page listener are attached.
        setContentView(rootView); 
        guidePager.setAdapter(new GuidePagerAdapter(this));
        guidePager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}
	
    /**
     * Clears the shared BitmapCache and drops the pager, pages and root so this activity no longer
     * holds them.
     */
    @Override  
    protected void onDestroy() {  
        super.onDestroy();  
        BitmapCache.getInstance().clearCache();
        guidePager = null;
        guideViews = null;
        rootView = null;
    }  
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Back and Home are reported as not handled and never reach super.onKeyDown. Other keys
        // get the default handling.
        if( keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME ){
        	return false;
        }else{
        	return super.onKeyDown(keyCode, event);
        }
    }
    
	public void startbutton(View view) {
		File dbFile = new File(AppConfig.transRulesDbPath);
		File imagesZip = new File(AppConfig.imagesZipPath);
		// Both the rules database and the images zip must exist. If either one is missing, the
		// initialisation path runs.
		if (dbFile.exists() && imagesZip.exists()) {
			startActivity(new Intent(this, MainActivity728.class));
			finish();
		} else {
			// The indeterminate dialog is kept in the progressDialog field instead of a local
			// variable.
			progressDialog = ProgressDialog.show(this, "提示框", "系统正在初始化题库，请稍等......", true);
			initDatabase();
		}
	}
}
