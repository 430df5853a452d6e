/*
 * Saves a ChangePassword design answer whose Status is True in prefs under the key
 * "ChangePassword", replacing any earlier copy.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class ChangePasswordResponseListener extends DesignResponseListener {

    public ChangePasswordResponseListener(FirstActivity activity) {
        super(activity, "ChangePassword");
    }
}
