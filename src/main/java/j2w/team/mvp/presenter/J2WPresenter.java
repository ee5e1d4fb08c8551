/*
 * Presenter base whose view is reached through a dynamic proxy built in attachView. The proxy
 * implements every public interface of the view's class chain, so getView() or getCommonView() can
 * be cast to any of them. Calls with a return value run at once on the caller's thread. Void calls
 * are posted to the main thread and run there only if the view is still attached and, for a
 * Fragment, still has its view. detachView clears the real view but keeps the proxy, so later
 * calls quietly do nothing or return defaults.
 */
package j2w.team.mvp.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import j2w.team.common.log.L;
import j2w.team.modules.http.J2WError;
import j2w.team.mvp.J2WIView;

/**
 * Presenter 基类
 * getView() 返回View的代理：无返回值的方法在主线程执行，有返回值的方法同步执行，View分离后（或页面视图已销毁时）调用被丢弃
 */
public class J2WPresenter<T> implements J2WIPresenter {

    /**
     * 真实View
     */
    private volatile Object mView;

    /**
     * View 代理
     */
    private T mViewProxy;

    public J2WPresenter() {
    }

    /**
     * 绑定View
     */
    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        mView = view;
        // The proxy is rebuilt on each attach from the view's class, and the cast to T is
        // unchecked.
        mViewProxy = (T) Proxy.newProxyInstance(view.getClass().getClassLoader(), J2WPresenterProxy.allInterfaces(view.getClass()), new InvocationHandler() {

            @Override
            public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    // Object methods such as equals, hashCode and toString are answered by the
                    // handler itself, not the view.
                    return method.invoke(this, args);
                }
                // The volatile field is read once so that a concurrent detach cannot change the
                // view mid-call.
                Object view = mView;
                if (view == null) {
                    // After detach, a boolean call returns false, an int call returns 0 and an
                    // object call returns null.
                    return J2WPresenterProxy.defaultValue(method.getReturnType());
                }
                if (method.getReturnType() != void.class) {
                    // Methods that return a value run on the calling thread, even a background
                    // one.
                    return invokeView(view, method, args);
                }
                J2WHelper.getMainLooper().execute(new Runnable() {

                    @Override
                    public void run() {
                        // The view is read again when the Runnable runs, so a detach between
                        // posting and running drops the call.
                        Object view = mView;
                        // 页面的视图已销毁（回退栈中、已被替换）时同样丢弃：其注入的控件已解除
                        if (view != null && !(view instanceof Fragment && ((Fragment) view).getView() == null)) {
                            invokeView(view, method, args);
                        }
                    }
                });
                // The caller gets null at once; the real call happens later on the main thread.
                return null;
            }
        });
    }

    private static Object invokeView(Object view, Method method, Object[] args) {
        try {
            // Exceptions thrown by the view are unwrapped: runtime exceptions and errors are
            // rethrown as they are, and checked ones are wrapped.
            return method.invoke(view, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 分离View
     */
    public void detachView() {
        // Only the real view is cleared; callers holding the proxy keep it.
        mView = null;
    }

    /**
     * 获取View(代理)
     */
    public T getView() {
        return mViewProxy;
    }

    /**
     * 获取View(代理) - 可强转为View实现的任意接口
     */
    public Object getCommonView() {
        return mViewProxy;
    }

    public FragmentManager getFManager() {
        // The view must implement J2WIView for this cast to work. After detach, the proxy returns
        // null here, so the next call throws.
        return ((J2WIView) getView()).getFManager();
    }

    @Override
    public void readData(Bundle bundle) {
    }

    /**
     * 网络错误
     */
    public void errorNetWork() {
    }

    /**
     * 服务器错误
     */
    public void errorHttp() {
    }

    /**
     * 意外错误
     */
    public void errorUnexpected(J2WError error) {
        // The J2WError overload falls through to the no-argument one, so subclasses may override
        // either.
        errorUnexpected();
    }

    public void errorUnexpected() {
    }

    /**
     * 代码错误
     *
     * @param methodName 方法名
     * @param e          异常
     */
    public void methodCodingError(String methodName, Throwable e) {
        // Coding errors are only logged and are not rethrown.
        L.e("methodCodingError : " + methodName + " " + e);
    }
}
