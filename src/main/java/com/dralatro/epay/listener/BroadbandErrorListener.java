/*
 * When the Broadband design call fails, a toast shows "**Broadband**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class BroadbandErrorListener extends DesignErrorListener {

    public BroadbandErrorListener(FirstActivity activity) {
        super(activity, "Broadband");
    }
}
