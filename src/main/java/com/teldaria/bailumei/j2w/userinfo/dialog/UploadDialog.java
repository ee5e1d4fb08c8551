/*
 * Shows upload progress on a 0–100 scale in a dialog that can't be dismissed by back or outside
 * taps but has its own cancel button. The caller stores the transfer id with setUploadId and
 * reports progress through setProgressBarValue. When progress reaches exactly 100, the title
 * switches to a server-processing message. The cancel button stops the transfer through the shared
 * downloader using the stored id, then dismisses the dialog.
 */
package com.teldaria.bailumei.j2w.userinfo.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

import j2w.team.modules.dialog.provided.ProgressDailogFragment;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 
 * <p>
 * 上传文件dialog
 * 
 */
public class UploadDialog extends ProgressDailogFragment implements View.OnClickListener
{
    TextView tv_title;
    ProgressBar progressBar;
    /**
     * Zero until setUploadId is called; onClick passes on whatever value is stored.
     */
    int uploadId;

    @Override
    public int getJ2WStyle() {
        return R.style.dialog;
    }

    public static UploadDialog getInstance() {
        UploadDialog userDailog = new UploadDialog();
        return userDailog;
    }

    @Override
    public Builder build(Builder builder) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_updload_file,
            null);
        progressBar = ButterKnife.findById(view, R.id.progressBar_file);
        tv_title = ButterKnife.findById(view, R.id.tv_title);
        progressBar.setMax(100);
        // Back presses and outside taps don't close the dialog, so the cancel button is the user's
        // only way out.
        setCancelable(false);
        TextView btn_cancel = ButterKnife.findById(view, R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        builder.setView(view);
        return builder;
    }

    public void setProgressBarValue(int value) {
        // Progress reported before build has run is dropped instead of failing.
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
        // The title change is posted to the main looper so that this method can be called from a
        // thread other than the UI thread. Only a value of exactly 100 triggers it; 101 would not.
        if (value == 100) {
            J2WHelper.getMainLooper().execute(new Runnable() {

                @Override
                public void run() {
                    tv_title.setText("服务器处理中~~~");
                }
            });
        }
    }

    public void setUploadId(int id) {
        this.uploadId = id;
    }

    @Override
    public void onClick(View arg0) {
        J2WHelper.getDownloader().cancel(uploadId);
        dismiss();

    }
}
