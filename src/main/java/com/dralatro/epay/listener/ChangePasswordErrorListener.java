/*
 * When the ChangePassword design call fails, a toast shows "**ChangePassword**"; no loader is
 * passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class ChangePasswordErrorListener extends DesignErrorListener {

    public ChangePasswordErrorListener(FirstActivity activity) {
        super(activity, "ChangePassword");
    }
}
