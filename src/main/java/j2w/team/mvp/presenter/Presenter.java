/*
 * Lists, in its value array, the presenter classes for an annotated type; runtime retention lets
 * reflection read it.
 */
package j2w.team.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注View使用的Presenter实现类
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Presenter {

    Class<?>[] value();
}
