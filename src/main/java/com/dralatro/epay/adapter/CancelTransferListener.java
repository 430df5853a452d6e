/*
 * Handles No on the transfer confirmation by dismissing the adapter's confirmDialog, which it
 * reaches through the OtpVerifyClickListener that created it; the OTP dialog stays open.
 */
package com.dralatro.epay.adapter;

import android.content.DialogInterface;

public class CancelTransferListener implements DialogInterface.OnClickListener {
    public final OtpVerifyClickListener listener;

    public CancelTransferListener(OtpVerifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.adapter.confirmDialog.dismiss();
    }
}
