/*
 * Checks the entered OTP when Verify is pressed and, if it is non-empty and the device is online,
 * asks for a final confirmation. The OTP is copied into the adapter's otp field and the
 * confirmation goes into confirmDialog. TransferConfirmListener and CancelTransferListener both
 * hold this object and read the saved transfer details and the adapter from it.
 */
package com.dralatro.epay.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.dralatro.epay.util.AppUtils;

import com.dralatro.epay.R;

public class OtpVerifyClickListener implements View.OnClickListener {
    public final BanificiaryListAdapter adapter;
    /**
     * The amount-entry dialog passed in by showOtpDialog; TransferConfirmListener dismisses it
     * when the transfer is confirmed.
     */
    public final AlertDialog  dialog;
    public final String  name;
    public final String  amount;
    public final String  ifscCode;
    public final String  accountNumber;

    public OtpVerifyClickListener(BanificiaryListAdapter adapter, AlertDialog dialog, String name, String amount, String selectedIfsc, String selectedAccount) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.name = name;
        this.amount = amount;
        this.ifscCode = selectedIfsc;
        this.accountNumber = selectedAccount;

    }

    @Override
    public void onClick(View v) {
        // Stored on the adapter because TransferConfirmListener reads it from there; an empty
        // entry shows the error and goes no further.
        adapter.otp = adapter.otpInput.getText().toString();
        if (adapter.otp.equalsIgnoreCase("")) {
            adapter.otpLayout.setError("Please Enter OTP");
            adapter.otpInput.requestFocus();
        } else {
            adapter.otpLayout.setErrorEnabled(false);
            if (AppUtils.isOnline(adapter.activity)) {
                // Not cancelable, so only Yes or No closes the confirmation.
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                builder.setCancelable(false);
                builder.setMessage("Are you sure, You want to make this transaction");
                builder.setPositiveButton("Yes",new TransferConfirmListener(this));
                builder.setNegativeButton("No",new CancelTransferListener(this));
                adapter.confirmDialog = builder.create();
                adapter.confirmDialog.show();
            } else {
                Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.offline_text),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
