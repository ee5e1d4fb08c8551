/*
 * Upload events by task id from J2WDownloadManager; errCode is the HTTP status or -1, and progress
 * counts written request-body bytes.
 */
package j2w.team.modules.download;

import com.squareup.okhttp.Response;

/**
 * 上传回调, 在主线程执行
 */
public interface J2WUploadListener {

    /**
     * @param response
     *            未读取的响应, 响应体由调用方读取
     */
    void onUploadComplete(int id, Response response);

    void onUploadFailed(int id, int errCode, String e);

    /**
     * percent stays 0 when max is -1, meaning the length is unknown.
     */
    void onUploadProgress(int id, long current, long max, int percent);
}
