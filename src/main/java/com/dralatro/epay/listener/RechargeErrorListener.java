/*
 * When the Recharge design call fails, a toast shows "**Recharge**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class RechargeErrorListener extends DesignErrorListener {

    public RechargeErrorListener(FirstActivity activity) {
        super(activity, "Recharge");
    }
}
