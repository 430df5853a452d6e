/*
 * Error listener for the history screen's report-menu call: CallErrorListener built with that
 * screen, its loader dialog and the fixed key "allowreport".
 */
package com.dralatro.epay.utils;

import android.app.ProgressDialog;

import com.dralatro.epay.activity.HistoryActivity;
import com.dralatro.epay.util.CallErrorListener;

public class ReportMenuErrorListener extends CallErrorListener {

    public ReportMenuErrorListener(ProgressDialog dialog, HistoryActivity activity) {
        super(activity, dialog, "allowreport");
    }
}
