/*
 * Runs downloads and multipart uploads on one OkHttpClient. Each task gets an id from a shared
 * counter, and its Call stays in a concurrent map until it ends, so cancel(id) can stop it. OkHttp
 * callbacks run on worker threads, and every progress, completion and failure notice is handed to
 * J2WHelper.getMainLooper().execute. Downloads stream into a .tmp file that is renamed when
 * complete. Uploads wrap the multipart body in a counting sink and load the response body into
 * memory before passing it on.
 */
package j2w.team.modules.download;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import j2w.team.mvp.presenter.J2WHelper;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 下载/上传管理, 回调都在主线程
 */
public class J2WDownloadManager {

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Ids start at 1 and are shared by downloads and uploads, so each id names one task of either
     * kind.
     */
    private final AtomicInteger ids = new AtomicInteger();

    /**
     * Entries are removed by worker-thread callbacks while cancel may run on another thread, hence
     * the concurrent map.
     */
    private final Map<Integer, Call> calls = new ConcurrentHashMap<Integer, Call>();

    /**
     * 下载文件到 dirPath/fileName
     *
     * @return 任务ID, 用于 cancel
     */
    public int download(String url, String dirPath, String fileName, final J2WDownloadListener listener) {
        final int id = ids.incrementAndGet();
        final File file = new File(dirPath, fileName);
        final Call call = client.newCall(new Request.Builder().url(url).build());
        // The call is stored before enqueue so that a cancel made right after download() returns
        // finds it.
        calls.put(id, call);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {
                calls.remove(id);
                // cancel() has already removed the entry and cancelled the call, so the failure it
                // causes is not reported.
                if (!call.isCanceled()) {
                    postDownloadFailed(listener, id, -1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // For a non-2xx response the body is closed to release the connection, and the
                // failure is reported with the HTTP code, such as 404 and its reason phrase.
                if (!response.isSuccessful()) {
                    calls.remove(id);
                    response.body().close();
                    postDownloadFailed(listener, id, response.code(), response.message());
                    return;
                }
                // contentLength() is -1 when unknown, which keeps percent at 0 in the loop below.
                final long total = response.body().contentLength();
                // Writing to a .tmp file leaves the target file untouched until the download
                // completes.
                File temp = new File(file.getPath() + ".tmp");
                InputStream in = response.body().byteStream();
                OutputStream out;
                try {
                    out = new FileOutputStream(temp);
                } catch (IOException e) {
                    calls.remove(id);
                    postDownloadFailed(listener, id, -1, e.getMessage());
                    // The finally below is not reached on this path, so the input stream is closed
                    // here.
                    in.close();
                    return;
                }
                try {
                    byte[] buffer = new byte[8192];
                    long progress = 0;
                    // Starting at -1 makes the first chunk post progress even at 0 percent.
                    int lastPercent = -1;
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        progress += count;
                        // Long arithmetic avoids overflow on large files. With total 20000 and
                        // full 8192-byte reads, percent goes 40, 81, then 100, and only these
                        // changes are posted.
                        final int percent = total > 0 ? (int) (progress * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // Copied to a final local because progress keeps changing after the
                            // post.
                            final long current = progress;
                            J2WHelper.getMainLooper().execute(new Runnable() {

                                @Override
                                public void run() {
                                    listener.onDownloadProgress(id, total, current, percent);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    calls.remove(id);
                    // A read error, including one caused by cancel, deletes the partial .tmp file.
                    temp.delete();
                    if (!call.isCanceled()) {
                        postDownloadFailed(listener, id, -1, e.getMessage());
                    }
                    return;
                } finally {
                    // Runs on every path, including the catch that returns.
                    out.close();
                    in.close();
                }
                calls.remove(id);
                // 下载完整后才出现目标文件
                if (!temp.renameTo(file)) {
                    // On this path the .tmp file stays on disk.
                    postDownloadFailed(listener, id, -1, "rename failed: " + file);
                    return;
                }
                J2WHelper.getMainLooper().execute(new Runnable() {

                    @Override
                    public void run() {
                        listener.onDownloadComplete(id);
                    }
                });
            }
        });
        return id;
    }

    /**
     * multipart 上传文件, 表单字段名 file
     *
     * @return 任务ID, 用于 cancel
     */
    public int upload(String url, File file, J2WUploadHeader header, final J2WUploadListener listener) {
        final int id = ids.incrementAndGet();
        // OkHttp reads the file from disk when the body is written, so the file must still exist
        // when the request is sent.
        final RequestBody multipart = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        // 包一层, 统计写出的字节数
        RequestBody body = new RequestBody() {

            @Override
            public MediaType contentType() {
                return multipart.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return multipart.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // max is -1 when the length is unknown, which keeps percent at 0.
                final long max = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {

                    // The counters belong to this writeTo call, so if the body is written again,
                    // counting restarts from 0.
                    long current;

                    int lastPercent = -1;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        current += byteCount;
                        final long written = current;
                        // With max 50000, after 10000 bytes percent is 20, and later writes post
                        // only when that value changes.
                        final int percent = max > 0 ? (int) (current * 100 / max) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            J2WHelper.getMainLooper().execute(new Runnable() {

                                @Override
                                public void run() {
                                    listener.onUploadProgress(id, written, max, percent);
                                }
                            });
                        }
                    }
                });
                multipart.writeTo(counting);
                // flush pushes the buffered tail through the counting sink, so the last bytes are
                // both counted and written to the request.
                counting.flush();
            }
        };
        Request.Builder request = new Request.Builder().url(url).post(body);
        if (header != null) {
            // At most one header is added; a null header sends none.
            request.header(header.headerName, header.headerValue);
        }
        final Call call = client.newCall(request.build());
        calls.put(id, call);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Request request, final IOException e) {
                calls.remove(id);
                if (!call.isCanceled()) {
                    postUploadFailed(listener, id, -1, e.getMessage());
                }
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // Removed first, so from here on cancel(id) no longer finds this task.
                calls.remove(id);
                if (!response.isSuccessful()) {
                    response.body().close();
                    postUploadFailed(listener, id, response.code(), response.message());
                    return;
                }
                final Response buffered;
                try {
                    // The whole body is read into memory on the worker thread, so the listener can
                    // read it on the main thread without network I/O.
                    buffered = response.newBuilder().body(ResponseBody.create(response.body().contentType(), response.body().bytes())).build();
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        postUploadFailed(listener, id, -1, e.getMessage());
                    }
                    return;
                }
                J2WHelper.getMainLooper().execute(new Runnable() {

                    @Override
                    public void run() {
                        listener.onUploadComplete(id, buffered);
                    }
                });
            }
        });
        return id;
    }

    /**
     * 取消任务, 取消后不再回调失败
     */
    public void cancel(int id) {
        // Unknown or finished ids are ignored. For a live call, the later failure callbacks that
        // check isCanceled() stay silent.
        Call call = calls.remove(id);
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * error is the HTTP code, or -1 for I/O and file failures.
     */
    private void postDownloadFailed(final J2WDownloadListener listener, final int id, final int error, final String message) {
        J2WHelper.getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                listener.onDownloadFailed(id, error, message);
            }
        });
    }

    private void postUploadFailed(final J2WUploadListener listener, final int id, final int error, final String message) {
        J2WHelper.getMainLooper().execute(new Runnable() {

            @Override
            public void run() {
                listener.onUploadFailed(id, error, message);
            }
        });
    }
}
