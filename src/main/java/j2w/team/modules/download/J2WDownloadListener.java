/*
 * Download events by task id; error is the HTTP status, or -1 for I/O and file failures.
 */
package j2w.team.modules.download;

/**
 * 下载回调, 在主线程执行
 */
public interface J2WDownloadListener {

    void onDownloadProgress(int taskId, long total, long progress, int percent);

    void onDownloadComplete(int taskId);

    void onDownloadFailed(int taskId, int error, String errorMessage);
}
