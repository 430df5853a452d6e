/*
 * Base for the app's Robolectric tests. Before each test it starts a new Backend and sets the
 * static AppUtils login fields for member M100. After each test it cancels pending Volley calls
 * and stops the backend. Subclasses wait on asynchronous answers with await, which keeps running
 * the main looper, and read message dialogs with awaitMessage.
 */
package com.dralatro.epay;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;

import com.app.network.VolleyHelper;
import com.dralatro.epay.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs each test against a fresh backend stand-in, with the retailer M100 of its data logged in. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // AppUtils fields are static and outlive a test, so they are set again here; tests that
        // change memberId or tpass would otherwise affect the next one.
        backend = Backend.start();
        AppUtils.projectId = "PRJ-7";
        AppUtils.memberId = "M100";
        AppUtils.mobileNumber = "9000000001";
        AppUtils.tpass = "4321";
    }

    /** Cancels the calls still in flight, so that none of their answers reaches the next test. */
    @After
    public void stopBackend() throws IOException {
        if (VolleyHelper.requestQueue != null) {
            VolleyHelper.requestQueue.cancelAll(request -> true);
        }
        backend.stop();
    }

    /** Waits for a message dialog (not the loader, which is an AlertDialog too) and returns its message. */
    protected static String awaitMessage() throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // String.valueOf turns a dialog without a message into "null" rather than throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Runs the main looper until the condition holds: network answers arrive only while it runs. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Fails after 10 s. The 5 ms sleep between looper runs gives the backend's answers time to
        // arrive.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
