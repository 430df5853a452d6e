/*
 * Keeps state in public static fields that screens read and write directly, so a value set by one
 * screen, such as memberId after login, is seen by later ones while the process lives. routeUser
 * copies the member fields from saved prefs and hands the saved role to the first activity.
 * openTransfer stores customerMobile before it starts the beneficiary list. The remaining helpers
 * check connectivity and show simple OK dialogs.
 */
package com.dralatro.epay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dralatro.epay.R;
import com.dralatro.epay.activity.BeneficiaryListActivity;
import com.dralatro.epay.activity.FirstActivity;

/**
 * The app's shared state (the logged-in member, the project, the money-transfer customer) and small helpers.
 */
public class AppUtils {

    /**
     * Strings start empty rather than null, so callers can compare or concatenate them before
     * anything is set.
     */
    public static String projectId = "", templateId = "", androidId = "";
    public static String memberId = "", mobileNumber = "", tpass = "", referralCode = "";
    public static String customerName = "", customerMobile = "";
    public static String userName = "", userId = "", userEmail = "", userPhone = "";
    /**
     * skipLogin is written by DesignResponseListener from the Splashlogin answer and read by
     * UpdateNegativeListener; both flags are false until set.
     */
    public static boolean skipLogin, permissionsGranted;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showOfflineDialog(Activity activity) {
        showMessage(activity, activity.getString(R.string.offline_text));
    }

    public static void showMessage(Activity activity, String message) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** Opens the money-transfer beneficiaries of the customer with this mobile. */
    public static void openTransfer(Activity activity, String mobile) {
        // Stored in the static field before the activity starts, so the new screen finds it
        // already set.
        customerMobile = mobile;
        activity.startActivity(new Intent(activity, BeneficiaryListActivity.class));
    }

    /** Restores the saved member and opens the dashboard for the saved role. */
    public static void routeUser(SharedPreferences prefs, FirstActivity activity) {
        // CredentialSuccessListener always passes its prefs; a null falls back to the activity's
        // own prefs file.
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE);
        }
        // The activity's prefs field is set before the dashboard opens, so both use the same
        // store.
        activity.prefs = prefs;
        // Missing keys give empty strings, so an empty store routes with an empty id, phone, tpass
        // and role.
        memberId = prefs.getString("id", "");
        mobileNumber = prefs.getString("phone", "");
        tpass = prefs.getString("tpass", "");
        activity.openRoleDashboard(prefs.getString("role", ""));
    }
}
