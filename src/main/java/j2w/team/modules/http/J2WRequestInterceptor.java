/*
 * Hook that edits every request builder, such as adding headers, just before it is sent.
 */
package j2w.team.modules.http;

import com.squareup.okhttp.Request;

/**
 * 请求拦截器, 发送前添加请求头等
 */
public interface J2WRequestInterceptor {

    void intercept(Request.Builder request);
}
