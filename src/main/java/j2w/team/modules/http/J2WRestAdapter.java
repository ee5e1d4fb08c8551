/*
 * Turns calls on an annotated service interface into blocking HTTP requests. create returns a
 * dynamic proxy whose calls reach execute. execute reads the method's GET or POST path, its fixed
 * and per-argument headers, and its path, body and query arguments, then builds an OkHttp request,
 * lets the optional interceptor adjust it, sends it on the calling thread and maps the reply.
 * Network failures, status 401, other non-2xx codes and unparsable JSON each become a J2WError of
 * a different kind, and a 2xx body is parsed by Gson into the method's generic return type. One
 * OkHttp client and one Gson instance serve every proxy made from an adapter.
 */
package j2w.team.modules.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;

import j2w.team.common.log.L;
import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.Header;
import j2w.team.modules.http.annotations.Headers;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Path;
import j2w.team.modules.http.annotations.Query;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 同步网络请求适配器: 按接口方法上的注解组装 OkHttp 请求, 用 Gson 解析返回值
 */
public class J2WRestAdapter {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    /**
     * 服务器用 401 表示用户没有登录, 转成 UNEXPECTED 并带上返回的 msg
     */
    private static final int CODE_NOT_LOGIN = 401;

    /**
     * Base URL that goes before each method path; set it through the Builder before any call,
     * because execute calls endsWith on it.
     */
    private final String endpoint;

    /**
     * When true, each request line and each response code, URL and body text are logged.
     */
    private final boolean log;

    /**
     * Optional; when null, requests are sent as built.
     */
    private final J2WRequestInterceptor requestInterceptor;

    private final OkHttpClient client;

    private final Gson gson = new Gson();

    private J2WRestAdapter(Builder builder) {
        this.endpoint = builder.endpoint;
        this.log = builder.log;
        this.requestInterceptor = builder.requestInterceptor;
        // One client per adapter, so the response cache is shared by every proxy it creates; the
        // cache is a j2w_http folder under the cache directory from J2WHelper.getInstance(),
        // capped at 10 * 1024 * 1024 = 10485760 bytes.
        this.client = new OkHttpClient();
        // 按 Cache-Control 缓存响应
        client.setCache(new Cache(new File(J2WHelper.getInstance().getCacheDir(), "j2w_http"), 10 * 1024 * 1024));
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // Every call on the returned object goes through the handler below; the service must be an
        // interface, because Proxy only implements interfaces.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service }, new InvocationHandler() {

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString are answered by the handler object itself instead
                // of becoming HTTP calls.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return execute(method, args);
            }
        });
    }

    private Object execute(Method method, Object[] args) {
        GET get = method.getAnnotation(GET.class);
        // A method without GET is treated as POST, so every service method needs one of the two
        // annotations; if both are present, GET wins.
        boolean isPost = get == null;
        String path = isPost ? method.getAnnotation(POST.class).value() : get.value();

        Request.Builder request = new Request.Builder();
        Headers headers = method.getAnnotation(Headers.class);
        if (headers != null) {
            // Each entry must contain a colon: the text before the first colon is the name and the
            // rest is the value, both trimmed, e.g. "Cache-Control: max-age=60000" gives name
            // Cache-Control and value max-age=60000.
            for (String header : headers.value()) {
                int index = header.indexOf(':');
                request.addHeader(header.substring(0, index).trim(), header.substring(index + 1).trim());
            }
        }

        RequestBody body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        // 先替换路径参数, 再拼查询参数
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Path) {
                    // Every occurrence of {name} is replaced by the encoded argument; a
                    // placeholder with no matching @Path argument stays in the path as is.
                    path = path.replace("{" + ((Path) annotation).value() + "}", encodePathValue(String.valueOf(args[i])));
                } else if (annotation instanceof Body) {
                    // If several parameters carry @Body, the last one wins.
                    body = RequestBody.create(JSON, gson.toJson(args[i]));
                } else if (annotation instanceof Header && args[i] != null) {
                    // header() replaces any earlier value with the same name, including one from
                    // @Headers; a null argument adds nothing.
                    request.header(((Header) annotation).value(), args[i].toString());
                }
            }
        }
        String base = endpoint.endsWith("/") && path.startsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        HttpUrl.Builder url = HttpUrl.parse(base + path).newBuilder();
        // Query parameters are added only after the joined URL is parsed, so HttpUrl encodes them
        // and the path placeholders are already resolved.
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Query && args[i] != null) {
                    String name = ((Query) annotation).value();
                    // An array repeats the parameter once for each non-null element, e.g. name ids
                    // with {1, null, 3} adds ids=1&ids=3.
                    if (args[i].getClass().isArray()) {
                        for (int j = 0; j < Array.getLength(args[i]); j++) {
                            Object item = Array.get(args[i], j);
                            if (item != null) {
                                url.addQueryParameter(name, item.toString());
                            }
                        }
                    } else {
                        url.addQueryParameter(name, args[i].toString());
                    }
                }
            }
        }
        // POST 没有请求体时发送空请求体
        if (isPost && body == null) {
            // OkHttp refuses a POST with a null body, so an empty body with no content type is
            // sent instead.
            body = RequestBody.create(null, new byte[0]);
        }
        request.url(url.build()).method(isPost ? "POST" : "GET", body);
        // The interceptor runs last, after URL, method and body are set, so headers it adds or
        // replaces take precedence over the method's own.
        if (requestInterceptor != null) {
            requestInterceptor.intercept(request);
        }
        Request httpRequest = request.build();
        if (log) {
            L.i("J2WRestAdapter --> " + httpRequest.method() + " " + httpRequest.urlString());
        }

        int code;
        String text;
        try {
            // execute() blocks the calling thread until the response arrives; string() reads the
            // whole body into memory.
            Response response = client.newCall(httpRequest).execute();
            code = response.code();
            text = response.body().string();
        } catch (IOException e) {
            // Connection and read failures become NETWORK errors that keep the IOException as
            // their cause.
            throw new J2WError(J2WError.Kind.NETWORK, e.getMessage(), e);
        }
        if (log) {
            L.i("J2WRestAdapter <-- " + code + " " + httpRequest.urlString() + " " + text);
        }
        // 401 is checked before the general range test so it gets its own kind; e.g. the body
        // {"msg":"please log in"} yields the message please log in.
        if (code == CODE_NOT_LOGIN) {
            String msg = null;
            try {
                JsonObject reply = gson.fromJson(text, JsonObject.class);
                msg = reply.get("msg").getAsString();
            } catch (RuntimeException e) {
                // 没有 msg 时 message 为 null
            }
            throw new J2WError(J2WError.Kind.UNEXPECTED, msg, null);
        }
        // Any other status outside 200..299, e.g. 404 or 500, becomes an HTTP error whose message
        // is "HTTP " plus the code, and the body text is dropped.
        if (code < 200 || code >= 300) {
            throw new J2WError(J2WError.Kind.HTTP, "HTTP " + code, null);
        }
        try {
            // Uses the generic return type, so a method declared as returning List<User> gets a
            // list of User objects rather than raw maps.
            return gson.fromJson(text, method.getGenericReturnType());
        } catch (JsonParseException e) {
            throw new J2WError(J2WError.Kind.CONVERSION, e.getMessage(), e);
        }
    }

    /**
     * Rejects . and .. because URL parsing would resolve them as relative segments and change the
     * requested path. Form encoding turns spaces into +, which is rewritten to %20 for a path; /
     * is encoded too, so "a b/c" becomes a%20b%2Fc and stays one segment.
     */
    private static String encodePathValue(String value) {
        if (".".equals(value) || "..".equals(value)) {
            throw new IllegalArgumentException("@Path value must not be a dot segment: " + value);
        }
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            // UTF-8 is always available on the JVM, so this is not expected to occur.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fluent setters: log defaults to false and the interceptor to null, while the endpoint has no
     * default.
     */
    public static class Builder {

        private String endpoint;

        private boolean log;

        private J2WRequestInterceptor requestInterceptor;

        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder setLog(boolean log) {
            this.log = log;
            return this;
        }

        public Builder setRequestInterceptor(J2WRequestInterceptor requestInterceptor) {
            this.requestInterceptor = requestInterceptor;
            return this;
        }

        /**
         * The client and its disk cache are created at this point.
         */
        public J2WRestAdapter build() {
            return new J2WRestAdapter(this);
        }
    }
}
