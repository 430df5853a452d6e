/*
 * Saves a navigation design answer whose Status is True in prefs under the key "navigation".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class NavigationResponseListener extends DesignResponseListener {

    public NavigationResponseListener(FirstActivity activity) {
        super(activity, "navigation");
    }
}
