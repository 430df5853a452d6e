/*
 * Saves a Splashlogin design answer whose Status is True under "Splashlogin" and sets
 * AppUtils.skipLogin from it.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class SplashResponseListener extends DesignResponseListener {

    public SplashResponseListener(FirstActivity activity) {
        super(activity, "Splashlogin");
    }
}
