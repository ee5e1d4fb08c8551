/*
 * Creates each executor on first request and returns that same instance afterwards; synchronized
 * getters keep concurrent first calls from creating two pools.
 */
package j2w.team.modules.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理
 */
public class J2WThreadPoolHelper {

    /**
     * 网络请求线程池
     */
    private ExecutorService httpExecutorService;

    /**
     * 工作线程池
     */
    private ExecutorService workExecutorService;

    public synchronized ExecutorService getHttpExecutorService() {
        if (httpExecutorService == null) {
            // At most four network tasks run at once; the rest wait in the queue.
            httpExecutorService = Executors.newFixedThreadPool(4);
        }
        return httpExecutorService;
    }

    public synchronized ExecutorService getWorkExecutorService() {
        if (workExecutorService == null) {
            // Creates threads as needed and reuses idle ones, so work tasks start without queuing.
            workExecutorService = Executors.newCachedThreadPool();
        }
        return workExecutorService;
    }
}
