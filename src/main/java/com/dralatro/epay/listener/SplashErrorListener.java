/*
 * When the Splashlogin design call fails, a toast shows "**Splashlogin**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class SplashErrorListener extends DesignErrorListener {

    public SplashErrorListener(FirstActivity activity) {
        super(activity, "Splashlogin");
    }
}
