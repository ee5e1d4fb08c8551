package j2w.team.modules.threadpool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 后台线程执行 - 标注在Presenter实现类的方法上，经代理调用时提交到对应线程池并立即返回
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Background {

    /**
     * 线程池类型
     */
    BackgroundType value() default BackgroundType.HTTP;
}
