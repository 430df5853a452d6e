/*
 * When the insurance design call fails, a toast shows "**insurance**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class InsuranceErrorListener extends DesignErrorListener {

    public InsuranceErrorListener(FirstActivity activity) {
        super(activity, "insurance");
    }
}
