/*
 * When the user accepts the permission dialog, asks the system again for external storage read and
 * write and for fine and coarse location.
 */
package com.dralatro.epay.listener;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.dralatro.epay.activity.FirstActivity;

/** Asks for the four permissions again. */
public class PermissionPositiveListener implements DialogInterface.OnClickListener {

    public FirstActivity activity;

    public PermissionPositiveListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Android delivers the user's choices to the activity's onRequestPermissionsResult tagged
        // with request code 123; each permission already granted is reported as granted without a
        // new prompt.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, 123);
    }
}
