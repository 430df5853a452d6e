/*
 * Stand-in for the wave view library (not served by a registry): a plain View, which the app's layout only holds
 * and casts.
 */
package com.john.waveview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the library's wave-drawing view.
 */
public class WaveView extends View {

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
