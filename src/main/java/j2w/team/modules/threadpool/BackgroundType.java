package j2w.team.modules.threadpool;

/**
 * 后台线程类型
 */
public enum BackgroundType {
    /**
     * 网络请求线程池
     */
    HTTP,
    /**
     * 工作线程池
     */
    WORK
}
