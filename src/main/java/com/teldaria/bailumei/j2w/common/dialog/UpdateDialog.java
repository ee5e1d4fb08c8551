/*
 * Offers an app update built from an update response and lets the user start the download, or
 * close the dialog when the update is not forced. getInstance() stores the force flag and the
 * response in the fragment arguments, and build() reads them back when the dialog base builds its
 * view, so the arguments must be in place before the fragment is shown. show() attaches the dialog
 * to the current activity and returns without doing anything when there is no activity or fragment
 * manager.
 */
package com.teldaria.bailumei.j2w.common.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.teldaria.bailumei.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import j2w.team.modules.dialog.J2WDialogFragment;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.presenter.J2WHelper;

import java.math.BigDecimal;

/**
 * 更新
 */
public class UpdateDialog extends SimpleDialogFragment {

	public static UpdateDialog getInstance(UpdateResponse updateInfo, String isForce) {
		UpdateDialog mDialog = new UpdateDialog();
		// Only the exact string "1" marks a forced update and makes the dialog uncancelable; any
		// other value leaves it cancelable.
		mDialog.setCancelable(!"1".equals(isForce));
		Bundle bundle = new Bundle();
		bundle.putString("isForce", isForce);
		bundle.putSerializable("info", updateInfo);
		mDialog.setArguments(bundle);
		return mDialog;
	}

	@Override
	public int getJ2WStyle() {
		return R.style.dialog;
	}
	
	@Override
	protected J2WDialogFragment.Builder build(J2WDialogFragment.Builder builder) {
		final boolean bool = getArguments().getString("isForce").equals("1");
		final UpdateResponse updateInfo = (UpdateResponse) getArguments().getSerializable("info");
		//设置内容
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.umeng_update_dialog, null);
		// A forced update hides the cancel button, so the confirm button is the only control left
		// that closes the dialog.
		if (bool) {
			view.findViewById(R.id.umeng_update_id_cancel).setVisibility(View.GONE);
		}else{
			view.findViewById(R.id.umeng_update_id_cancel).setVisibility(View.VISIBLE);
		}
		// 计算uM返回的更新大小
		double size = Double.parseDouble(updateInfo.target_size) / 1024 / 1024;
		double decimal = new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		// 字符串拼装
		String message = "最新版本：" + updateInfo.version + "\n新版本大小：" + decimal + "\n\n更新内容" + "\n" + updateInfo.updateLog;
		TextView textView = (TextView) view.findViewById(R.id.umeng_update_content);
		textView.setText(message);
		//设置按钮
		view.findViewById(R.id.umeng_update_id_check).setVisibility(View.GONE);
		view.findViewById(R.id.umeng_update_wifi_indicator).setVisibility(View.GONE);
		view.findViewById(R.id.umeng_update_id_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengUpdateAgent.startDownload(J2WHelper.getInstance().getApplicationContext(), updateInfo);
				// For a forced update, every activity except the main one is closed once the
				// download has been started.
				if(bool){
					J2WHelper.getScreenHelper().popAllActivityExceptMain(null);
				}
				dismissAllowingStateLoss();
			}
		});
		view.findViewById(R.id.umeng_update_id_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAllowingStateLoss();
			}
		});
		builder.setView(view);
		return builder;
	}

	public static void show(UpdateResponse updateInfo, String isForce) {
		FragmentActivity mFragmentActivity = J2WHelper.getScreenHelper().currentActivity();
		if (mFragmentActivity == null) {
			return;
		}
		FragmentManager fragmentManager = mFragmentActivity.getSupportFragmentManager();
		if (fragmentManager == null) {
			return;
		}
		fragmentManager.beginTransaction().add(getInstance(updateInfo, isForce), "UpdateDialog").commitAllowingStateLoss();
	}

}
