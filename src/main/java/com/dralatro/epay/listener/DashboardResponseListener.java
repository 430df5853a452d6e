/*
 * Saves a deshboard design answer whose Status is True in prefs under the key "deshboard".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class DashboardResponseListener extends DesignResponseListener {

    public DashboardResponseListener(FirstActivity activity) {
        super(activity, "deshboard");
    }
}
