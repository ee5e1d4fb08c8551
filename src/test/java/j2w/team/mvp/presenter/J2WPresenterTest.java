/*
 * Exercises the presenter proxy built for a view class annotated with @Presenter. @Background
 * methods return at once and run on a pool thread, while calls through getView() are posted to the
 * main looper and run only when it is idled. Posted calls are dropped once the presenter is
 * detached. Exceptions from background methods reach the presenter's error methods by J2WError
 * kind, or as a coding error otherwise. Background code and error handlers report through the
 * shared EVENTS queue, which the test thread polls with 5-second timeouts.
 */
package j2w.team.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import j2w.team.modules.http.J2WError;
import j2w.team.modules.threadpool.Background;

/**
 * Presenter 代理: @Background 方法进线程池并立即返回, 异常按类型交给 Presenter, getView() 的调用回到主线程
 */
@RunWith(RobolectricTestRunner.class)
public class J2WPresenterTest {

    /** 后台方法和错误方法留下的记录 */
    static final BlockingQueue<Object> EVENTS = new LinkedBlockingQueue<>();

    /**
     * Replaced in each test; load waits on it so that the test can see the proxied call return
     * before the work runs. volatile because a pool thread reads it.
     */
    static volatile CountDownLatch gate;

    public interface IDemoView {

        void show(String text);
    }

    public interface IDemoPresenter {

        void load(String text);

        void fail(J2WError.Kind kind);

        void crash();
    }

    public static class DemoPresenter extends J2WPresenter<IDemoView> implements IDemoPresenter {

        @Background
        @Override
        public void load(String text) {
            try {
                // A wait that times out after 5 seconds goes on as if released; an interrupt ends
                // the method with no events.
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return;
            }
            // The worker thread itself is recorded, so the test can compare it with the main
            // looper's thread.
            EVENTS.add(Thread.currentThread());
            getView().show(text);
            // Added as soon as the posted view call returns, so "shown" can arrive while the
            // view's list is still empty.
            EVENTS.add("shown");
        }

        @Background
        @Override
        public void fail(J2WError.Kind kind) {
            // The message is the kind's name, so only the kind tells the handlers apart.
            throw new J2WError(kind, kind.name(), null);
        }

        @Background
        @Override
        public void crash() {
            // Not a J2WError, so it is expected to arrive through methodCodingError with the
            // method name and message.
            throw new IllegalStateException("bug");
        }

        @Override
        public void errorNetWork() {
            EVENTS.add("errorNetWork");
        }

        @Override
        public void errorHttp() {
            EVENTS.add("errorHttp");
        }

        @Override
        public void errorUnexpected(J2WError error) {
            EVENTS.add("errorUnexpected " + error.getKind());
        }

        @Override
        public void methodCodingError(String methodName, Throwable e) {
            // Example: crash() throwing "bug" records "methodCodingError crash bug".
            EVENTS.add("methodCodingError " + methodName + " " + e.getMessage());
        }
    }

    /**
     * Names the presenter class the proxy builds for this view.
     */
    @Presenter(DemoPresenter.class)
    public static class DemoView implements IDemoView {

        final List<String> shown = new ArrayList<>();

        /**
         * Thread of the last show call, checked against the main looper's thread.
         */
        Thread thread;

        @Override
        public void show(String text) {
            shown.add(text);
            thread = Thread.currentThread();
        }
    }

    private DemoView view;

    private IDemoPresenter presenter;

    @Before
    public void setUp() {
        // EVENTS and gate are static, so both are reset here to keep entries and a released latch
        // from leaking between tests.
        EVENTS.clear();
        gate = new CountDownLatch(1);
        view = new DemoView();
        presenter = (IDemoPresenter) J2WPresenterProxy.create(view);
    }

    @Test
    public void backgroundRunsOnPoolAndViewCallsRunOnMainThread() throws Exception {
        presenter.load("a");
        // 调用已返回, 后台方法还在等 gate
        assertTrue(EVENTS.isEmpty());
        // The empty check above can pass only if load returned before its body ran. Run inline,
        // load would have waited out its 5 seconds and left events behind.
        gate.countDown();

        Object worker = EVENTS.poll(5, TimeUnit.SECONDS);
        assertTrue(worker instanceof Thread);
        assertNotSame(Looper.getMainLooper().getThread(), worker);
        assertEquals("shown", EVENTS.poll(5, TimeUnit.SECONDS));
        // 投递到主线程, 主线程处理前View未被调用
        assertTrue(view.shown.isEmpty());

        // Runs the posted show call on the main thread now.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[a]", view.shown.toString());
        assertSame(Looper.getMainLooper().getThread(), view.thread);
    }

    @Test
    public void afterDetachNoCallReachesView() throws Exception {
        presenter.load("a");
        gate.countDown();
        // Discards the worker-thread entry.
        EVENTS.poll(5, TimeUnit.SECONDS);
        assertEquals("shown", EVENTS.poll(5, TimeUnit.SECONDS));
        // 已投递的调用在 detach 后执行时也要丢弃
        J2WPresenterProxy.detach(presenter);
        // detach came after the view call was posted but before the main looper ran it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.shown.isEmpty());
    }

    @Test
    public void errorsRouteToPresenterByKind() throws Exception {
        // Each kind is sent in turn and waited for, so the order of entries in EVENTS matches the
        // calls.
        presenter.fail(J2WError.Kind.NETWORK);
        assertEquals("errorNetWork", EVENTS.poll(5, TimeUnit.SECONDS));
        presenter.fail(J2WError.Kind.HTTP);
        assertEquals("errorHttp", EVENTS.poll(5, TimeUnit.SECONDS));
        presenter.fail(J2WError.Kind.UNEXPECTED);
        assertEquals("errorUnexpected UNEXPECTED", EVENTS.poll(5, TimeUnit.SECONDS));
        presenter.crash();
        assertEquals("methodCodingError crash bug", EVENTS.poll(5, TimeUnit.SECONDS));
    }
}
