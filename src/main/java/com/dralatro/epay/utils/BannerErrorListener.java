/*
 * When the banner call fails, a toast shows "**moneybannerapi**" and the money-transfer screen's
 * progress dialog is dismissed.
 */
package com.dralatro.epay.utils;

import android.app.ProgressDialog;

import com.dralatro.epay.activity.MoneyTransferActivity;
import com.dralatro.epay.util.CallErrorListener;

public class BannerErrorListener extends CallErrorListener {

    public BannerErrorListener(ProgressDialog dialog, MoneyTransferActivity activity) {
        super(activity, dialog, "moneybannerapi");
    }
}
