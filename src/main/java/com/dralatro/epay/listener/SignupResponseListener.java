/*
 * Saves a Singup design answer whose Status is True in prefs under the key "Singup".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class SignupResponseListener extends DesignResponseListener {

    public SignupResponseListener(FirstActivity activity) {
        super(activity, "Singup");
    }
}
