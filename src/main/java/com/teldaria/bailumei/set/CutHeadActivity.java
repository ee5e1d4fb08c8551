/*
 * Image-crop screen: it loads the file path from the "head_path" extra into a ClipImageView and,
 * when the cut button is pressed, returns the clipped image to the caller as JPEG bytes. The back
 * button closes it without setting a result.
 */
package com.teldaria.bailumei.set;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.view.ClipImageView;
import com.teldaria.bailumei.R;

import java.io.ByteArrayOutputStream;

public class CutHeadActivity extends Activity implements View.OnClickListener {
	private ClipImageView civ_clipview;
	private TextView ibtn_left;
	private TextView tv_cut;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so removing the title bar comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_me_cut_head);
		findbyid();
		init();
		setListener();

	}

	private void findbyid() {
		civ_clipview = (ClipImageView) findViewById(R.id.civ_clipview);
		ibtn_left = (TextView) findViewById(R.id.ibtn_left);
		tv_cut = (TextView) findViewById(R.id.tv_cut);
	}

	private void init() {
		String head_path = getIntent().getStringExtra("head_path");
		civ_clipview.setFilePath(head_path);

	}

	private void setListener() {
		ibtn_left.setOnClickListener(this);
		tv_cut.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_left:

			System.out.println("adfasdfasdfas");
			finish();
			break;
		case R.id.tv_cut:
			Bitmap bitmap = civ_clipview.clip();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Quality 50 JPEG; the bytes are copied out before the bitmap is recycled, so
			// recycling afterwards does not affect the result, which the caller gets with result
			// code 2000 under "bitmap".
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
			byte[] bitmapByte = baos.toByteArray();
			Intent Mintent = new Intent();
			Mintent.putExtra("bitmap", bitmapByte);
			setResult(2000, Mintent);
			bitmap.recycle();
			finish();
			break;
		default:
			break;
		}
	}
}
