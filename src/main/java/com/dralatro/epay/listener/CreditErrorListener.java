/*
 * When the credit design call fails, a toast shows "**credit**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class CreditErrorListener extends DesignErrorListener {

    public CreditErrorListener(FirstActivity activity) {
        super(activity, "credit");
    }
}
