/*
 * Handles the result of a saved-credential request made by the first activity and drives its
 * isRequesting and isResolving flags. A success logs in with the credential, and a failure that
 * needs the user's choice starts the picker once. Every other outcome calls setUiLoading(true) on
 * the activity.
 */
package com.dralatro.epay.listener;

import android.content.IntentSender;

import com.dralatro.epay.activity.FirstActivity;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/** The saved credential asked for on connecting: logs in with it, or lets the user pick one (request code 3). */
public class LocationResultListener implements ResultCallback<CredentialRequestResult> {

    public FirstActivity activity;

    public LocationResultListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CredentialRequestResult result) {
        // Cleared on every outcome, so the activity no longer sees a request as pending once any
        // result arrives.
        activity.isRequesting = false;
        Status status = result.getStatus();
        if (status.isSuccess()) {
            activity.loginWithCredential(result.getCredential());
        } else if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED && !activity.isResolving) {
            try {
                status.startResolutionForResult(activity, 3);
                // Set only after the picker has started; the user's choice comes back to the
                // activity's onActivityResult with request code 3.
                activity.isResolving = true;
            } catch (IntentSender.SendIntentException e) {
                // A picker that cannot be started is treated like any other failure.
                activity.setUiLoading(true);
            }
        } else {
            activity.setUiLoading(true);
        }
    }
}
