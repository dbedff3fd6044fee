/*
 * A JUnit rule that brackets each test: before wipes the default Realm and starts a BackendServer,
 * and after stops it. Static helpers sign the demo account in, pump the main looper until a
 * condition holds, and read a TextView's text.
 */
package com.zalviren.carbon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.dagger.controller.credentials.DaggerCredentialsControllerComponent;
import com.zalviren.carbon.provider.manager.session.SessionManager;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.realm.Realm;

/** Runs each test on an empty store against the backend stand-in on the base_url port. */
public class BackendRule extends ExternalResource {

    /**
     * Public so that tests can reach the running server; it is set in before and stopped in after.
     */
    public BackendServer server;

    @Override
    protected void before() {
        Realm.getDefaultInstance().executeTransaction(Realm::deleteAll);
        server = BackendServer.start(Uri.parse(CarbonApp.getInstance().getString(R.string.base_url)).getPort());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Logs in through a fresh credentials component and blocks until SessionManager has a current
     * user; the login result itself is not inspected.
     */
    public static void signInDemo() {
        DaggerCredentialsControllerComponent.builder().appComponent(CarbonApp.getInstance().getAppComponent()).build()
                .userInteractor().login("demo@example.com", "demo1234").subscribe();
        waitFor(() -> SessionManager.getCurrentUser() != null);
    }

    /** Runs the main looper until the backend's answer has arrived. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds, each advancing the main looper by 10 ms and sleeping 10 ms of real
        // time, so a condition that never holds fails the assertion after about five seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Fails if the view with that id is missing or is not a TextView.
     */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
