/*
 * Binds CallErrorListener to the first activity with no loader, so a failed design call only shows
 * a toast with its type.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;
import com.dralatro.epay.util.CallErrorListener;

public class DesignErrorListener extends CallErrorListener {

    public DesignErrorListener(FirstActivity activity, String type) {
        super(activity, null, type);
    }
}
