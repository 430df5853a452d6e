/*
 * Sends the money-transfer request when the final Yes is pressed. It takes the name, amount, IFSC
 * code and account from the OtpVerifyClickListener and the OTP from the adapter. It then shows a
 * non-cancelable timer dialog built with the adapter's shared dialogBuilder. A GET request goes
 * onto the shared Volley queue, with TransferResponseListener and TransferErrorListener each given
 * the adapter. The confirmation dialog is dismissed whether or not the request was sent.
 */
package com.dralatro.epay.adapter;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.core.base.listener.TransferErrorListener;
import app.core.base.listener.TransferResponseListener;
import com.dralatro.epay.util.AppUtils;
import com.app.network.VolleyHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.john.waveview.WaveView;
import com.dralatro.epay.R;

public class TransferConfirmListener implements DialogInterface.OnClickListener {
    public final OtpVerifyClickListener listener;

    public TransferConfirmListener(OtpVerifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the amount dialog held by the listener; the OTP dialog is not touched here.
        listener.dialog.dismiss();
        String name = listener.name;
        String amount = listener.amount;
        String selectedIfsc = listener.ifscCode;
        String selectedAccount = listener.accountNumber;
        String otp = listener.adapter.otp;
        if (AppUtils.isOnline(listener.adapter.activity)) {
            View timerDialogView = LayoutInflater.from(listener.adapter.context).inflate(R.layout.timer_money_dialog_layout, null);
            WaveView progressBarWave = timerDialogView.findViewById(R.id.progressBar_wave);
            // Reuses the builder created in a view holder and stores the result in progressDialog,
            // where listeners holding the adapter can reach it.
            listener.adapter.dialogBuilder.setView(timerDialogView);
            listener.adapter.dialogBuilder.setCancelable(false);
            listener.adapter.progressDialog = listener.adapter.dialogBuilder.create();
            listener.adapter.progressDialog.show();
            // Beneficiary name, customer name, amount and OTP are percent-encoded with Uri.encode;
            // IFSC code, account number and the AppUtils values are inserted unchanged.
            String Beneficiary_Name = Uri.encode(name);
            String Customer_Name = Uri.encode(AppUtils.customerName);
            // The two native values are URL-safe Base64 and are appended to the query as decoded
            String url = "https://service.example/andapimgr/amounttransfer?memberid=" + AppUtils.memberId + "&tpass=" + AppUtils.tpass +
                    "&IFSC_Code=" + selectedIfsc + "&Account_No=" + selectedAccount + "&Mobile_no=" + AppUtils.customerMobile +
                    "&Amount=" + Uri.encode(amount) + "&Customer_name=" + Customer_Name + "&Beneficiary_name=" + Beneficiary_Name
                    + "&OTP=" + Uri.encode(otp) + "&Projectid=" + AppUtils.projectId+
                    new String(Base64.decode(listener.adapter.void_1(), Base64.URL_SAFE)) +
                    new String(Base64.decode(listener.adapter.come(), Base64.URL_SAFE)) +
                    "&referral_code=" + AppUtils.referralCode;

            // Both Volley listeners get the adapter, so the request's outcome is handled through
            // the adapter's fields.
            Request<?> request = new StringRequest(Request.Method.GET, url,
                    new TransferResponseListener(listener.adapter),
                    new TransferErrorListener(listener.adapter));
            RequestQueue queue = VolleyHelper.getRequestQueue(listener.adapter.context);
            // A 60-second timeout with no retries, so the transfer GET is sent at most once and
            // fails after 60 seconds without a reply.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1F));
            queue.add(request);
        } else {
            Toast.makeText(listener.adapter.context, listener.adapter.context.getResources().getString(R.string.offline_text),
                    Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches, so confirmDialog closes even when offline.
        listener.adapter.confirmDialog.dismiss();

    }
}
