/*
 * Records an uncaught exception as a JSON crash record in a log file and then ends the process.
 * getInstance creates the one handler. uncaughtException fills an MTExceptionModel with the stack
 * trace, device model, OS release, app version, user id and time. It serializes the model with
 * Gson and writes it to disk. Whatever happens while doing that, the finally block kills the
 * process.
 */
package com.teldaria.bailumei.core.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.Gson;
import com.teldaria.bailumei.core.MTApplication;
import com.teldaria.bailumei.core.db.MTSqlite;
import com.teldaria.bailumei.core.model.MTExceptionModel;
import com.teldaria.bailumei.core.model.UserInfo;
import com.teldaria.bailumei.util.MTFileUtils;
import j2w.team.common.log.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MTExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static MTExceptionHandler mHandler;
    private static Context mContext;

    private MTExceptionHandler() {
    }

    /**
     * Only the first call stores its context; later calls return the same handler and ignore their
     * argument. uncaughtException never reads the stored context and uses MTApplication instead.
     */
    public synchronized static MTExceptionHandler getInstance(Context context) {
        if (mHandler == null) {
            mHandler = new MTExceptionHandler();
            mContext = context;
        }
        return mHandler;
    }

    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {

        try {

            MTExceptionModel mExceptionModel = new MTExceptionModel();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace();
            ex.printStackTrace(pw);

            PackageManager manager = MTApplication.getInstance()
                    .getPackageManager();
            PackageInfo info = manager.getPackageInfo(MTApplication
                    .getInstance().getPackageName(), 0);
            String version = info.versionName;

            mExceptionModel.setClient("android");
            mExceptionModel.setDevice(Build.MODEL);
            mExceptionModel.setMessage(sw.toString());
            mExceptionModel.setOs("Android-OS" + Build.VERSION.RELEASE);
            // Seconds since the epoch as a string, so 12345678 ms becomes "12345".
            mExceptionModel.setTime(System.currentTimeMillis() / 1000 + "");

            UserInfo user = MTSqlite.getInstance().getUser();
            // A missing user is recorded as user id 0.
            mExceptionModel.setUser_id(user == null ? 0 : user.getUserId());

            mExceptionModel.setVersion("DTClock" + version);

            // FileOutputStream is opened without append, which truncates the file, so the file
            // holds only the latest crash.
            File file = new File(MTFileUtils.getLogDir() + "log" + ".txt");
            Gson gson = new Gson();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(gson.toJson(mExceptionModel).toString().getBytes());
                fos.flush();
            } finally {
                fos.close();
            }

            L.i("程序发生了异常,但是被哥捕获了:" + sw.toString());
        } catch (Exception e) {
            // Failures while building or writing the record, such as an unwritable log directory,
            // are only printed, so the kill below still runs.
            e.printStackTrace();
        } finally {
            // Runs on every path, so the process ends after each exception that reaches this
            // handler.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
