/*
 * Fixed headers sent on every call of a method; each entry is split at its first colon into name
 * and value.
 */
package j2w.team.modules.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 固定请求头, 例如 "Cache-Control: max-age=60000"
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Headers {

    String[] value();
}
