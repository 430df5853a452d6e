/*
 * When the Helpandsupport design call fails, a toast shows "**Helpandsupport**"; no loader is
 * passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class HelpErrorListener extends DesignErrorListener {

    public HelpErrorListener(FirstActivity activity) {
        super(activity, "Helpandsupport");
    }
}
