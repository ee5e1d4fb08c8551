package j2w.team.mvp;

/**
 * ActionBar Activity View 接口
 */
public interface J2WIViewABActivity extends J2WIViewActivity {

    /**
     * ActionBar 自定义布局
     */
    int actionBarLayoutID();

    /**
     * 设置ActionBar标题
     *
     * @param value 值
     * @param code  状态码
     */
    void setActionbarTitle(Object value, int code);
}
