/*
 * Login screen for the phone passed in the "Phone" argument. Forgot password is forwarded to the
 * LoginListener at once, while Login requires a non-empty password and forwards a Credential built
 * from the phone and password.
 */
package com.dralatro.epay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralatro.epay.R;
import com.google.android.gms.auth.api.credentials.Credential;

/** The password for the phone handed in "Phone"; Login, or Forgot password. */
public class LoginFragment extends Fragment implements View.OnClickListener {

    /**
     * Implemented by the host and set through setListener before any tap.
     */
    public interface LoginListener {
        void loginWithCredential(Credential credential);

        void showForgotPassword();
    }

    public LoginListener listener;
    public String phone;
    public EditText passwordEditText;

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Read once here and kept for the Credential; an arguments Bundle must be set.
        phone = getArguments().getString("Phone");
        ((TextView) view.findViewById(R.id.txt_phone)).setText(phone);
        passwordEditText = view.findViewById(R.id.edt_password);
        view.findViewById(R.id.btn_login).setOnClickListener(this);
        view.findViewById(R.id.btn_forgot_password).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Forgot password is checked first, so it works even with an empty password.
        if (v.getId() == R.id.btn_forgot_password) {
            listener.showForgotPassword();
        } else if (passwordEditText.getText().length() == 0) {
            passwordEditText.setError("Enter Password");
        } else {
            // The phone becomes the Credential's id and the typed text its password.
            listener.loginWithCredential(new Credential.Builder(phone).setPassword(passwordEditText.getText().toString()).build());
        }
    }
}
