/*
 * Creates presenters from a view's @Presenter annotation and wraps them in a proxy that decides
 * where each call runs. create() builds the first annotated class, attaches the view and returns a
 * proxy over the presenter's public interfaces. Each call is matched to the implementation method
 * by name and parameter types. If that method has @Background, it goes to the work or HTTP pool
 * and the caller gets a default value at once; otherwise it runs inline. Exceptions never reach
 * the caller: they are routed to the presenter's error callbacks, on the thread that ran the
 * method. detach() undoes create's attach.
 */
package j2w.team.mvp.presenter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import j2w.team.modules.http.J2WError;
import j2w.team.modules.threadpool.Background;
import j2w.team.modules.threadpool.BackgroundType;

/**
 * Presenter 代理：实现方法带 @Background 时提交到线程池并立即返回；异常交给Presenter的错误方法
 */
public final class J2WPresenterProxy implements InvocationHandler {

    private final Object presenter;

    private J2WPresenterProxy(Object presenter) {
        this.presenter = presenter;
    }

    /**
     * 按View上的 @Presenter 创建Presenter并绑定View
     *
     * @return Presenter代理，没有 @Presenter 时返回null
     */
    public static Object create(Object view) {
        Presenter annotation = view.getClass().getAnnotation(Presenter.class);
        // A missing annotation or an empty value array returns null and creates no presenter.
        if (annotation == null || annotation.value().length == 0) {
            return null;
        }
        // Only the first class in the annotation is used.
        Class<?> clazz = annotation.value()[0];
        Object presenter;
        try {
            // The presenter class needs an accessible no-argument constructor.
            presenter = clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Presenter 创建失败 : " + clazz.getName(), e);
        }
        if (presenter instanceof J2WPresenter) {
            ((J2WPresenter) presenter).attachView(view);
        }
        // The proxy implements the presenter's interfaces, not the view's, so callers cast it to
        // their presenter interface.
        return Proxy.newProxyInstance(clazz.getClassLoader(), allInterfaces(clazz), new J2WPresenterProxy(presenter));
    }

    /**
     * 分离View
     */
    public static void detach(Object presenterProxy) {
        if (presenterProxy == null) {
            return;
        }
        // The argument must be a proxy made by create(). Proxy.getInvocationHandler rejects
        // non-proxies, and other handlers fail the cast.
        Object presenter = ((J2WPresenterProxy) Proxy.getInvocationHandler(presenterProxy)).presenter;
        if (presenter instanceof J2WPresenter) {
            ((J2WPresenter) presenter).detachView();
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, final Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            // Object methods go straight to the presenter with no threading or error routing.
            return method.invoke(presenter, args);
        }
        // The annotation is read from the implementation method, not the interface. getMethod only
        // finds public methods, and the lookup repeats on every call.
        final Method impl = presenter.getClass().getMethod(method.getName(), method.getParameterTypes());
        Background background = impl.getAnnotation(Background.class);
        if (background == null) {
            // Inline calls pass the return value through, or a default after an error.
            return call(impl, args);
        }
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                call(impl, args);
            }
        };
        // WORK uses the work pool; any other value uses the HTTP pool.
        if (background.value() == BackgroundType.WORK) {
            J2WHelper.getThreadPoolHelper().getWorkExecutorService().execute(runnable);
        } else {
            J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(runnable);
        }
        // The real return value is discarded; for example, an int method returns 0 to the caller.
        return defaultValue(method.getReturnType());
    }

    private Object call(Method method, Object[] args) {
        try {
            // Every Throwable is caught, including Errors, and a default value is returned
            // afterwards.
            return method.invoke(presenter, args);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so the callbacks see the exception the method itself threw.
            error(method.getName(), e.getCause());
        } catch (Throwable e) {
            error(method.getName(), e);
        }
        return defaultValue(method.getReturnType());
    }

    private void error(String methodName, Throwable throwable) {
        // Presenters that do not extend J2WPresenter have no callbacks, so the trace is only
        // printed.
        if (!(presenter instanceof J2WPresenter)) {
            throwable.printStackTrace();
            return;
        }
        J2WPresenter j2WPresenter = (J2WPresenter) presenter;
        if (throwable instanceof J2WError) {
            J2WError error = (J2WError) throwable;
            // NETWORK maps to errorNetWork and HTTP to errorHttp; every other kind goes to
            // errorUnexpected with the error.
            switch (error.getKind()) {
                case NETWORK:
                    j2WPresenter.errorNetWork();
                    break;
                case HTTP:
                    j2WPresenter.errorHttp();
                    break;
                default:
                    j2WPresenter.errorUnexpected(error);
                    break;
            }
        } else {
            // Any non-J2WError exception is reported with the method name; by default it is only
            // logged.
            j2WPresenter.methodCodingError(methodName, throwable);
        }
    }

    /**
     * 类及其父类实现的全部公共接口
     */
    static Class<?>[] allInterfaces(Class<?> clazz) {
        // The LinkedHashSet drops interfaces declared at several levels and keeps subclass-first
        // order. Interfaces that extend others still bring their parents into the proxy.
        Set<Class<?>> set = new LinkedHashSet<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                // Non-public interfaces are skipped, so their methods cannot be reached through
                // the proxy.
                if (Modifier.isPublic(i.getModifiers())) {
                    set.add(i);
                }
            }
        }
        return set.toArray(new Class<?>[set.size()]);
    }

    /**
     * 返回类型的默认值
     */
    static Object defaultValue(Class<?> type) {
        // Reference types and void give null.
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        // Only int is left at this point, so it gets 0.
        return 0;
    }
}
