/*
 * Replaces {value} in the method path with the URL-encoded argument; the values . and .. are
 * rejected.
 */
package j2w.team.modules.http.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 替换路径中的 {name}
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Path {

    String value();
}
