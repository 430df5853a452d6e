/*
 * Inflates the fragment_splash layout as the fragment's whole view; it keeps no state and adds no
 * behaviour.
 */
package com.dralatro.epay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dralatro.epay.R;

/** The splash screen shown while the saved user's dashboard or the home screen is opened. */
public class SplashFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }
}
