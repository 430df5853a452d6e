/*
 * When the money-transfer registration call fails, a toast shows "**moneyregistration**" and the
 * given progress dialog is dismissed.
 */
package com.dralatro.epay.utils;

import android.app.ProgressDialog;

import com.dralatro.epay.activity.Member_Register_Money_Transfer_Activity;
import com.dralatro.epay.util.CallErrorListener;

public class RegisterErrorListener extends CallErrorListener {

    public RegisterErrorListener(ProgressDialog dialog, Member_Register_Money_Transfer_Activity activity) {
        super(activity, dialog, "moneyregistration");
    }
}
