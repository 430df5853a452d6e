/*
 * Starts a new ApkDownloader, an inner class of the first activity bound to that instance, when
 * the user accepts the update dialog.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

public class UpdatePositiveListener implements FancyAlertDialogListener {

    public FirstActivity activity;

    public UpdatePositiveListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnClick() {
        activity.new ApkDownloader().execute();
    }
}
