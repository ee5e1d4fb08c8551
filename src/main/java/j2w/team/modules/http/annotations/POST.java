/*
 * Marks a method as HTTP POST; value is the relative path, and without a @Body argument an empty
 * body is sent.
 */
package j2w.team.modules.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP POST 请求, value 为相对路径, 例如 "/blm/user/{id}"
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface POST {

    String value();
}
