/*
 * When the Datacard design call fails, a toast shows "**Datacard**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class DatacardErrorListener extends DesignErrorListener {

    public DatacardErrorListener(FirstActivity activity) {
        super(activity, "Datacard");
    }
}
