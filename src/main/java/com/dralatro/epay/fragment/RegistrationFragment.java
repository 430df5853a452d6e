/*
 * Shows the Registration title and the phone number from its arguments on the fragment_phone
 * layout, like ForgotPasswordFragment.
 */
package com.dralatro.epay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralatro.epay.R;

/** The Registration screen for the phone handed in "Phone". */
public class RegistrationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null unless the fragment was created with a Bundle; without one, the
        // phone line below throws.
        View view = inflater.inflate(R.layout.fragment_phone, container, false);
        ((TextView) view.findViewById(R.id.txt_title)).setText("Registration");
        ((TextView) view.findViewById(R.id.txt_phone)).setText(getArguments().getString("Phone"));
        return view;
    }
}
