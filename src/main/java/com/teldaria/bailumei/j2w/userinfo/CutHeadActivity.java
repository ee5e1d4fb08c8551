/*
 * Shows an image in a ClipImageView so the user can crop it, then returns the cropped area to the
 * caller. initData reads the "head_path" extra, hands it to the clip view and shows the right
 * action text. Clicking that text runs onActionbarRight, which clips, compresses the result to
 * JPEG bytes, returns them under the "bitmap" extra with result code 2000, and finishes.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.ClipImageView;

import j2w.team.mvp.J2WABActivity;

import java.io.ByteArrayOutputStream;

public class CutHeadActivity extends J2WABActivity {

	@InjectView(R.id.civ_clipview)
	ClipImageView civ_clipview;
	@InjectView(R.id.actionbar_string_right)
	TextView actionbarRight;
	@InjectView(android.R.id.title)
	TextView title;

	@Override
	public int layoutId() {
		return R.layout.layout_userinfo_cut_head;
	}
	
	@Override
	public int actionBarLayoutID() {
		return R.layout.new_layout_title_left_regist;
	}
	
	@Override
	public void setActionbarTitle(Object value, int code) {
		super.setActionbarTitle(value, code);
		// Writes the value's string form into the title view; a null value shows up as the text
		// "null" through String.valueOf.
		title.setText(String.valueOf(value));
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// A missing extra gives null, which is passed straight on to setFilePath.
		String head_path = getIntent().getStringExtra("head_path");
		civ_clipview.setFilePath(head_path);
		actionbarRight.setText("使用图片");
		actionbarRight.setVisibility(View.VISIBLE);
		// Empties the title; code 0 goes to the base class unchanged.
		setActionbarTitle("", 0);
	}

	

	@OnClick(R.id.actionbar_left) public void onActionbarLeft() {
		onBackPressed();
	}

	@OnClick(R.id.actionbar_string_right) public void onActionbarRight(){
		Bitmap bitmap = civ_clipview.clip();
		ByteArrayOutputStream baos = null;
		baos = new ByteArrayOutputStream();			//创建baos
        // Quality 50 on the 0–100 JPEG scale keeps the byte array small, since it travels inside
        // an Intent extra.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);	//压缩bitmap
        byte[] buffer = baos.toByteArray();	//新建byte数组，大小为baos的字节数
        Intent intent = new Intent();
        intent.putExtra("bitmap", buffer);
        setResult(2000, intent);
        // The bitmap is recycled only after toByteArray has copied its compressed bytes, so the
        // result extra no longer depends on it.
        bitmap.recycle();
        finish();
	}
}
