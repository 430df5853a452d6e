/*
 * Saves a Helpandsupport design answer whose Status is True in prefs under the key
 * "Helpandsupport".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class HelpResponseListener extends DesignResponseListener {

    public HelpResponseListener(FirstActivity activity) {
        super(activity, "Helpandsupport");
    }
}
