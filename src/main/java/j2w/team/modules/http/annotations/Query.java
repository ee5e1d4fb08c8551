/*
 * Adds the argument as an encoded query parameter named value, after the endpoint and the resolved
 * path are joined.
 */
package j2w.team.modules.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查询参数, 数组重复同名参数, null 不传
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Query {

    String value();
}
