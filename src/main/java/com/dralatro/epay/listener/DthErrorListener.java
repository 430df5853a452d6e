/*
 * When the Dth design call fails, a toast shows "**Dth**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class DthErrorListener extends DesignErrorListener {

    public DthErrorListener(FirstActivity activity) {
        super(activity, "Dth");
    }
}
