/*
 * When the navigation design call fails, a toast shows "**navigation**"; no loader is passed.
 */
package com.dralatro.epay.listener;

import com.dralatro.epay.activity.FirstActivity;

public class NavigationErrorListener extends DesignErrorListener {

    public NavigationErrorListener(FirstActivity activity) {
        super(activity, "navigation");
    }
}
