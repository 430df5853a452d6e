/*
 * Lets start-up continue after the user declines an update. The prefs are reloaded onto the
 * activity, then the next screen is chosen from the saved isLogged flag and AppUtils.skipLogin,
 * which the Splashlogin design answer sets.
 */
package com.dralatro.epay.listener;

import android.content.Context;

import com.dralatro.epay.activity.FirstActivity;
import com.dralatro.epay.util.AppUtils;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/** Ignore on the update dialog: goes on as with the same version. */
public class UpdateNegativeListener implements FancyAlertDialogListener {

    public FirstActivity activity;

    public UpdateNegativeListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnClick() {
        // Reassigned here so activity.prefs is set even when nothing earlier loaded it.
        activity.prefs = activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE);
        // Home opens only when nobody is logged in and skipLogin is true: isLogged false with
        // skipLogin true gives home, while isLogged true shows the splash whatever skipLogin
        // holds.
        if (activity.prefs.getBoolean("isLogged", false) || !AppUtils.skipLogin) {
            activity.showSplash();
        } else {
            activity.showHomeFragment();
        }
    }
}
