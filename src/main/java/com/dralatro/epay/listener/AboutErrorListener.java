/*
 * When the about design call fails, a toast shows "**about**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class AboutErrorListener extends DesignErrorListener {

    public AboutErrorListener(FirstActivity activity) {
        super(activity, "about");
    }
}
