package com.dralatro.epay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralatro.epay.BackendTest;
import com.dralatro.epay.R;
import com.dralatro.epay.util.AppUtils;
import com.google.android.gms.auth.api.credentials.Credential;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Scanner;

public class FirstActivityTest extends BackendTest {

    /**
     * skipLogin is static and the first test makes it true, so it is reset here. Reading the next
     * started activity discards any intent fired during setup, so later checks see only the ones
     * the test triggers.
     */
    private FirstActivity start() {
        AppUtils.skipLogin = false;
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs(FirstActivity a) {
        return a.getSharedPreferences(a.prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Matches on the title because the latest dialog may be the loader or another dialog.
     */
    private static AlertDialog awaitDialog(String title) throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(FirstActivity a, String tag, int id) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * A design answer with Skip_Login "True" must set AppUtils.skipLogin, and the saved "Recharge"
     * design must carry its colour. The READ_EXTERNAL_STORAGE rationale is forced so that an
     * androidx dialog appears first; its neutral button is pressed before the licence dialog.
     */
    @Test
    public void startKeepsTheDesignAnswersAndTheRefusedLicenceClosesTheApp() throws Exception {
        backend.data.getJSONObject("design").getJSONObject("Splashlogin").put("Skip_Login", "True");
        AppUtils.skipLogin = false;
        ((ShadowApplicationPackageManager) Shadow.extract(RuntimeEnvironment.getApplication().getPackageManager()))
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        refused(first, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(AppUtils.skipLogin);
        assertTrue(prefs(first).getString("Recharge", "").contains("#EF6C00"));

        // The reset keeps awaitDialog from finding the first activity's dialog. With every
        // permission granted, pressing the positive button must also finish the activity.
        ShadowAlertDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        refused(start(), AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * Waits for the licence dialog and for the fingerprint and Splashlogin preferences to be
     * saved. The splash layout must still show at that point, and the given button must finish the
     * activity.
     */
    private void refused(FirstActivity activity, int button) throws Exception {
        AlertDialog dialog = awaitDialog("Expiry Information");
        await(() -> prefs(activity).contains("fingerprint") && prefs(activity).contains("Splashlogin"));
        assertEquals(View.VISIBLE, activity.splash_layout.getVisibility());
        click(dialog, button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sameVersionShowsTheSplashThenHomeOrTheSavedUsersDashboard() throws Exception {
        FirstActivity activity = start();
        activity.checkVersionUpdate("1.0");
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("Splash") != null);
        assertEquals(View.GONE, activity.splash_layout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("UI").isAdded());

        prefs(activity).edit().putBoolean("isLogged", true).putString("role", "Distributor").putString("id", "M200").commit();
        FirstActivity again = start();
        again.checkVersionUpdate("1.0");
        await(() -> again.getSupportFragmentManager().findFragmentByTag("Splash") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainDistributerActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("M200", AppUtils.memberId);
    }

    @Test
    public void anotherVersionOffersTheUpdateWhichDownloadsAndInstallsOrIsIgnored() throws Exception {
        FirstActivity activity = start();
        activity.checkVersionUpdate("2.0");
        click(awaitDialog("Update available"), AlertDialog.BUTTON_POSITIVE);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals(backend.data.getString("updateApk"),
                new Scanner(activity.getContentResolver().openInputStream(install.getData()), "UTF-8").useDelimiter("\\A").next());

        ShadowAlertDialog.reset();
        activity.checkVersionUpdate("2.0");
        click(awaitDialog("Update available"), AlertDialog.BUTTON_NEGATIVE);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("Splash") != null);

        backend.data.put("clientId", "OTHER");
        activity.checkVersionUpdate("1.0");
        await(() -> "Unknown client.Version update verify".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void homeLogsInWithThePhoneAndOpensTheDashboardForTheRole() throws Exception {
        FirstActivity activity = start();
        activity.showHomeFragment();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("UI");
        ((TextView) home.getView().findViewById(R.id.edt_phone)).setText("9000000001");
        home.getView().findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9000000001", text(activity, "Registration", R.id.txt_phone));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        home.getView().findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9000000001", text(activity, "Login", R.id.txt_phone));

        View login = activity.getSupportFragmentManager().findFragmentByTag("Login").getView();
        TextView password = login.findViewById(R.id.edt_password);
        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Invalid mobile number or password."
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertNull(shadowOf(activity).getNextStartedActivity());

        backend.member("M100").put("role", "Agent");
        password.setText("retail@1");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> prefs(activity).getBoolean("isLogged", false));
        assertEquals("Agent", prefs(activity).getString("role", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());

        backend.member("M100").put("role", "Retailer");
        // Cleared so that the checks below prove login itself filled memberId and tpass. The
        // password "retail@1" is still in the field from the previous attempt.
        AppUtils.memberId = AppUtils.tpass = "";
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("M100", AppUtils.memberId);
        assertEquals("4321", AppUtils.tpass);
        assertEquals("Ravi Kumar", AppUtils.userName);

        // Forgot-password opens its fragment with the phone. Back must pop it and show Login
        // again.
        login.findViewById(R.id.btn_forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9000000001", text(activity, "Forgot", R.id.txt_phone));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Login").isVisible());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("Forgot") != null);
    }

    @Test
    public void aSavedCredentialLogsIn() throws Exception {
        FirstActivity activity = start();
        backend.member("M200").put("password", "dist&2#");
        Credential credential = new Credential.Builder("9000000002").setPassword("dist&2#").build();
        activity.onActivityResult(3, FirstActivity.RESULT_OK, new Intent().putExtra("com.google.android.gms.credentials.Credential", credential));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainDistributerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("M200", AppUtils.memberId);
    }
}
