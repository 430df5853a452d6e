/*
 * Saves a googleplay design answer whose Status is True in prefs under the key "googleplay".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class GooglePlayResponseListener extends DesignResponseListener {

    public GooglePlayResponseListener(FirstActivity activity) {
        super(activity, "googleplay");
    }
}
