/*
 * When the Singup design call fails, a toast shows "**Singup**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class SignupErrorListener extends DesignErrorListener {

    public SignupErrorListener(FirstActivity activity) {
        super(activity, "Singup");
    }
}
