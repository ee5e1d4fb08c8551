package j2w.team.modules.http;

/**
 * 网络请求错误
 */
public class J2WError extends RuntimeException {

    /**
     * 错误类型
     */
    public enum Kind {
        /** IO 错误 */
        NETWORK,
        /** 非 2xx 状态码 */
        HTTP,
        /** 返回数据无法解析 */
        CONVERSION,
        /** 其他错误, 例如用户没有登录 */
        UNEXPECTED
    }

    private final Kind kind;

    public J2WError(Kind kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }
}
