/*
 * One optional request header, added by J2WDownloadManager.upload when this object is non-null.
 */
package j2w.team.modules.download;

/**
 * 上传时附加的请求头
 */
public class J2WUploadHeader {

    public String headerName;

    public String headerValue;
}
