/*
 * Handles the negative button of the permission dialog by calling checkAppExpiry on the first
 * activity, so start-up goes on while the permissions stay ungranted.
 */
package com.dralatro.epay.listener;

import android.content.DialogInterface;

import com.dralatro.epay.activity.FirstActivity;

/** Goes on to the licence check without the permissions. */
public class PermissionNegativeListener implements DialogInterface.OnClickListener {

    public FirstActivity activity;

    public PermissionNegativeListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.checkAppExpiry();
    }
}
