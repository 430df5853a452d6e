/*
 * Binds DesignErrorListener to the given FirstActivity with the fixed argument "water".
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class WaterErrorListener extends DesignErrorListener {

    public WaterErrorListener(FirstActivity activity) {
        super(activity, "water");
    }
}
