/*
 * Both expiry dialog buttons end the same way: finishAffinity closes the first activity and the
 * activities beneath it in the task that share its affinity.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/** Ok on the expiry dialog: the licence is refused, so the app closes. */
public class ExpiryPositiveListener implements FancyAlertDialogListener {

    public FirstActivity activity;

    public ExpiryPositiveListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnClick() {
        activity.finishAffinity();
    }
}
