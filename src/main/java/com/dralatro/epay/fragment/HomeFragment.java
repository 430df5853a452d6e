/*
 * Home screen that collects a mobile number and hands it, together with the choice of Login or
 * Register, to the HomeListener set through setListener.
 */
package com.dralatro.epay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dralatro.epay.R;

/** The home screen: the member's phone, then Login or Register. */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Implemented by the host; isLogin is true for the Login button and false for Register.
     */
    public interface HomeListener {
        void showLoginOrRegistration(boolean isLogin, String phone);
    }

    public HomeListener listener;
    public EditText phoneEditText;
    public View form;

    public void setListener(HomeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        form = view.findViewById(R.id.lay_form);
        phoneEditText = view.findViewById(R.id.edt_phone);
        view.findViewById(R.id.btn_login).setOnClickListener(this);
        view.findViewById(R.id.btn_register).setOnClickListener(this);
        return view;
    }

    /** Shows the form, or hides it while a saved login is looked up. */
    public void setLoading(boolean visible) {
        // Needs onCreateView to have run, since form is assigned there; true shows the form.
        form.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEditText.getText().toString().trim();
        // Only the trimmed length is checked: " 0123456789 " passes, while "012345678" gets the
        // error.
        if (phone.length() != 10) {
            phoneEditText.setError("Enter 10-digit mobile number");
        } else {
            // The listener must be set before a valid tap, or this throws NullPointerException.
            listener.showLoginOrRegistration(v.getId() == R.id.btn_login, phone);
        }
    }
}
