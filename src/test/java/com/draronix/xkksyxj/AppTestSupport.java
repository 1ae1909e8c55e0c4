/*
 * Before each test, the app's singletons and EventBus's default instance are cleared, then a
 * BackendServer is started on port 18080; it is stopped after the test. Tests wait either with
 * idleUntil, for a condition, or with settle, for a fixed time. Both run what was posted to the
 * main looper between short sleeps.
 */
package com.draronix.xkksyxj;

import android.os.Looper;

import com.draronix.backend.BackendServer;
import com.draronix.xkksyxj.adUtil.AdChaPingAppLooperUtils;
import com.draronix.xkksyxj.adUtil.SPUtils;
import com.draronix.xkksyxj.marketUtil.MarketCommentUtils;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's Robolectric tests: the backend stand-in runs on the port the manifest names. */
public abstract class AppTestSupport {
    protected BackendServer backend;

    /** The app's singletons outlive a test in Robolectric's class loader; each test starts them afresh. */
    @Before
    public void startBackend() {
        ReflectionHelpers.setStaticField(SPUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(MarketCommentUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(AdChaPingAppLooperUtils.class, "instance", null);
        // A fresh default EventBus drops subscribers left registered by earlier tests' activities.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        backend = BackendServer.start(18080);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Restarts the backend stand-in on the data files of the given folder. */
    protected void restartBackend(Path data) {
        backend.stop();
        // The property is set only while start runs and is cleared in finally, so later starts use
        // the default data.
        System.setProperty("backend.data", data.toString());
        try {
            backend = BackendServer.start(18080);
        } finally {
            System.clearProperty("backend.data");
        }
    }

    /** Runs the main looper until the condition holds (the app's requests and the camera work on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // Ten-second deadline; the condition is checked after each idle, so work already posted
        // can satisfy it on the first pass.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                // The sleep lets other threads make progress before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Gives the app's background work a moment, then runs what it posted. */
    public static void settle() {
        // Ten rounds of an idle and a 30 ms sleep, at least 300 ms, with no condition to end
        // early.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
