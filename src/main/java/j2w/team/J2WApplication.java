/*
 * Base application that sets up the framework when the process starts. It registers itself with
 * J2WHelper, turns logging on or off from the subclass's isLogOpen, and then creates the REST
 * adapter from getRestAdapter.
 */
package j2w.team;

import android.app.Application;

import j2w.team.common.log.L;
import j2w.team.modules.http.J2WRestAdapter;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * J2W Application 基类
 */
public abstract class J2WApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        J2WHelper.with(this);
        L.init(isLogOpen());
        // Called once per process start; subclasses build the adapter here.
        J2WHelper.createRestAdapter(getRestAdapter());
    }

    /**
     * 是否打开日志
     */
    public abstract boolean isLogOpen();

    /**
     * 网络适配器
     */
    public abstract J2WRestAdapter getRestAdapter();
}
