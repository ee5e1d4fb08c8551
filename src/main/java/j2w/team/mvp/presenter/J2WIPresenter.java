package j2w.team.mvp.presenter;

import android.os.Bundle;

/**
 * Presenter 接口
 */
public interface J2WIPresenter<T> {

    /**
     * 读取数据
     *
     * @param bundle 参数
     */
    void readData(Bundle bundle);
}
