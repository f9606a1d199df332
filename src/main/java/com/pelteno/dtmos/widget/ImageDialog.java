/*
 * Activity that loads one asset image, named by its intent, into a plain ImageView and finishes on
 * tap.
 */
package com.pelteno.dtmos.widget;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.miaxis.dtmos.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * 以对话框样式显示题目图片（assets/image/下，文件名在extra "image"中），点击关闭
 */
public class ImageDialog extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(this);
		imageView.setAdjustViewBounds(true);
		imageView.setOnClickListener(this);
		String name = getIntent().getStringExtra("image");
		// A missing or blank name skips loading and leaves an empty view that still closes on tap.
		if (name != null && name.trim().length() > 0) {
			try {
				InputStream in = getAssets().open("image/" + name.trim());
				try {
					imageView.setImageBitmap(BitmapFactory.decodeStream(in));
				} finally {
					// Closed in finally whether or not decoding succeeds; an IOException only logs
					// and leaves the view empty.
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		setContentView(imageView);
	}

	@Override
	public void onClick(View v) {
		finish();
		// Called right after finish so this exit uses the push_right animations.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
