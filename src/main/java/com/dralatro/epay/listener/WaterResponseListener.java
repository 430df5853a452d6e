/*
 * Gives DesignResponseListener the given FirstActivity and the fixed argument "water" on
 * construction.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class WaterResponseListener extends DesignResponseListener {

    public WaterResponseListener(FirstActivity activity) {
        super(activity, "water");
    }
}
