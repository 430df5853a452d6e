/*
 * When the googleplay design call fails, a toast shows "**googleplay**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class GooglePlayErrorListener extends DesignErrorListener {

    public GooglePlayErrorListener(FirstActivity activity) {
        super(activity, "googleplay");
    }
}
