/*
 * When the deshboard design call fails, a toast shows "**deshboard**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class DashboardErrorListener extends DesignErrorListener {

    public DashboardErrorListener(FirstActivity activity) {
        super(activity, "deshboard");
    }
}
