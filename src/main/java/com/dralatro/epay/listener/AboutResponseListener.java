/*
 * Saves an about design answer whose Status is True in prefs under the key "about".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class AboutResponseListener extends DesignResponseListener {

    public AboutResponseListener(FirstActivity activity) {
        super(activity, "about");
    }
}
