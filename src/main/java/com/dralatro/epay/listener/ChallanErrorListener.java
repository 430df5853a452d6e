/*
 * When the Challan design call fails, a toast shows "**Challan**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class ChallanErrorListener extends DesignErrorListener {

    public ChallanErrorListener(FirstActivity activity) {
        super(activity, "Challan");
    }
}
