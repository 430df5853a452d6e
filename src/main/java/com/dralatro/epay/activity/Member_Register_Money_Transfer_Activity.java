/*
 * Collects a new remitter's name, city, pin code and address for a mobile number passed in by the
 * caller, then registers them with a GET request. The mobile number comes from the launching
 * intent and is shown locked. A tap on the add button validates the fields in a fixed order and
 * marks only the first failing one. Once all fields pass and the device is online, the values are
 * encoded with encodeQueryValue and placed in the request URL. Handling the reply is left to the
 * register listeners, which receive the loader dialog.
 */
package com.dralatro.epay.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.app.network.VolleyHelper;
import com.bumptech.glide.Glide;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralatro.epay.R;
import com.dralatro.epay.util.AppUtils;
import com.dralatro.epay.utils.RegisterErrorListener;
import com.dralatro.epay.utils.RegisterResponseListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Member_Register_Money_Transfer_Activity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextInputLayout mobileNumberTextInputLayout, firstNameTextInputLayout, lastNameTextInputLayout;
    public TextInputEditText mobileNumberEditText, firstNameEditText, lastNameEditText, pinCodeEditText,
            cityEditText, addressEditText;
    public Button addMemberButton;
    /**
     * These hold the last values read from the form. After a successful tap, the name, city and
     * address fields hold their URL-encoded forms.
     */
    public String mobileNumber = "", firstName = "", lastName = "", pinCode = "", city = "", address = "";
    public TextInputLayout pinCodeTextInputLayout, cityTextInputLayout, addressTextInputLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member__register__money__transfer_);
        getSupportActionBar().hide();
        backButton = (ImageView) findViewById(R.id.img_back);
        mobileNumberTextInputLayout = (TextInputLayout) findViewById(R.id.til_mobile_number);
        firstNameTextInputLayout = findViewById(R.id.til_f_name);
        lastNameTextInputLayout = findViewById(R.id.til_l_name);
        pinCodeTextInputLayout = findViewById(R.id.til_pin_code);
        cityTextInputLayout = findViewById(R.id.til_city);
        addressTextInputLayout = findViewById(R.id.til_address);
        mobileNumberEditText = (TextInputEditText) findViewById(R.id.edt_mobile);
        firstNameEditText = (TextInputEditText) findViewById(R.id.edt_f_name);
        lastNameEditText = (TextInputEditText) findViewById(R.id.edt_l_name);
        pinCodeEditText = (TextInputEditText) findViewById(R.id.edt_pin_code);
        cityEditText = (TextInputEditText) findViewById(R.id.edt_city);
        addressEditText = (TextInputEditText) findViewById(R.id.edt_address);
        addMemberButton = (Button) findViewById(R.id.btn_add_member);
        // The launching intent must carry a mobile_number extra; getExtras() returns null when the
        // intent has no extras at all.
        mobileNumber = getIntent().getExtras().getString("mobile_number");
        mobileNumberEditText.setText(mobileNumber);
        // Disabling the layout keeps the passed-in number from being edited, so the registered
        // number is always the one the caller supplied.
        mobileNumberTextInputLayout.setEnabled(false);
        backButton.setOnClickListener(this);
        addMemberButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_add_member:
                // Every tap re-reads and trims the inputs, so values encoded on an earlier tap are
                // overwritten and never encoded twice.
                firstName = firstNameEditText.getText().toString().trim();
                lastName = lastNameEditText.getText().toString().trim();
                pinCode = pinCodeEditText.getText().toString().trim();
                city = cityEditText.getText().toString().trim();
                address = addressEditText.getText().toString().trim();
                // Checks run in the order first name, last name, city, pin code, pin length,
                // address. Each failing branch sets its own error and turns off the other four, so
                // only one message shows at a time.
                if (firstName.equalsIgnoreCase("")) {
                    firstNameTextInputLayout.setError("Enter First Name");
                    lastNameTextInputLayout.setErrorEnabled(false);
                    cityTextInputLayout.setErrorEnabled(false);
                    pinCodeTextInputLayout.setErrorEnabled(false);
                    addressTextInputLayout.setErrorEnabled(false);
                    firstNameEditText.setFocusable(true);
                } else if (lastName.equalsIgnoreCase("")) {
                    lastNameTextInputLayout.setError("Enter Last Name");
                    firstNameTextInputLayout.setErrorEnabled(false);
                    cityTextInputLayout.setErrorEnabled(false);
                    pinCodeTextInputLayout.setErrorEnabled(false);
                    addressTextInputLayout.setErrorEnabled(false);
                    lastNameEditText.setFocusable(true);
                } else if (city.equalsIgnoreCase("")) {
                    cityTextInputLayout.setError("Enter City Name");
                    lastNameTextInputLayout.setErrorEnabled(false);
                    firstNameTextInputLayout.setErrorEnabled(false);
                    pinCodeTextInputLayout.setErrorEnabled(false);
                    addressTextInputLayout.setErrorEnabled(false);
                    cityEditText.setFocusable(true);
                } else if (pinCode.equalsIgnoreCase("")) {
                    pinCodeTextInputLayout.setError("Enter Pin Code");
                    lastNameTextInputLayout.setErrorEnabled(false);
                    cityTextInputLayout.setErrorEnabled(false);
                    firstNameTextInputLayout.setErrorEnabled(false);
                    addressTextInputLayout.setErrorEnabled(false);
                    pinCodeEditText.setFocusable(true);
                } else if (pinCode.length() < 6) {
                    pinCodeTextInputLayout.setError("Enter 6-Digit Pin Code");
                    lastNameTextInputLayout.setErrorEnabled(false);
                    cityTextInputLayout.setErrorEnabled(false);
                    firstNameTextInputLayout.setErrorEnabled(false);
                    addressTextInputLayout.setErrorEnabled(false);
                    pinCodeEditText.setFocusable(true);
                } else if (address.equalsIgnoreCase("")) {
                    addressTextInputLayout.setError("Enter Address");
                    lastNameTextInputLayout.setErrorEnabled(false);
                    cityTextInputLayout.setErrorEnabled(false);
                    pinCodeTextInputLayout.setErrorEnabled(false);
                    firstNameTextInputLayout.setErrorEnabled(false);
                    addressEditText.setFocusable(true);
                } else {
                    // All errors are cleared before sending, so a message left from an earlier
                    // failed tap does not stay on screen.
                    firstNameTextInputLayout.setErrorEnabled(false);
                    lastNameTextInputLayout.setErrorEnabled(false);
                    cityTextInputLayout.setErrorEnabled(false);
                    pinCodeTextInputLayout.setErrorEnabled(false);
                    addressTextInputLayout.setErrorEnabled(false);
                    if (AppUtils.isOnline(Member_Register_Money_Transfer_Activity.this)) {
                        ProgressDialog dialog;
                        if (AppUtils.isOnline(Member_Register_Money_Transfer_Activity.this)) {
                            // The indeterminate, non-cancellable loader stays up while the request
                            // runs. Both listeners below receive it.
                            dialog = ProgressDialog.show(Member_Register_Money_Transfer_Activity.this, null, null, true);
                            dialog.setContentView(R.layout.custom_loader);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ImageView loaderImage = (ImageView) dialog.findViewById(R.id.gif_img_custom_loader);
                            Glide.with(Member_Register_Money_Transfer_Activity.this).load(R.drawable.asclate_mini).into(loaderImage);
                            // Encoding is done in place on the fields, so spaces and symbols in
                            // names or the address cannot break the query string.
                            firstName = encodeQueryValue(firstName);
                            lastName = encodeQueryValue(lastName);
                            address = encodeQueryValue(address);
                            city = encodeQueryValue(city);
                            // Member id, tpass and project id from AppUtils are appended as they
                            // are. The mobile number and pin code are encoded inline. The state
                            // code and name are fixed in the URL and are not taken from the form.
                            String url = "https://service.example/andapimgr/moneyregistration?memberid=" + AppUtils.memberId +
                                    "&tpass=" + AppUtils.tpass + "&Mobile_no=" + encodeQueryValue(mobileNumber) + "&firstname=" + firstName +
                                    "&lastname=" + lastName + "&Address=" + address + "&City=" + city +
                                    "&State_code=19&State_name=Rajasthan&Pin_code=" + encodeQueryValue(pinCode) +
                                    "&Projectid=" + AppUtils.projectId;
                            Request<String> registerRequest = new StringRequest(Request.Method.GET, url, new RegisterResponseListener
                                    (dialog, this), new RegisterErrorListener(dialog, this));
                            int timeOut = 60000;
                            RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                            // With one retry and a 1.0 multiplier, Volley waits 60 s on the first
                            // attempt and 120 s on the retry, so the GET can reach the server
                            // twice.
                            registerRequest.setRetryPolicy(new DefaultRetryPolicy(timeOut, 1, 1.0f));
                            requestQueue.add(registerRequest);
                        } else {
                            Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Returns an empty string for null, so a missing extra adds an empty parameter instead of the
     * text null.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder does form encoding, which turns spaces into plus signs; these are swapped
            // for %20. A literal plus is already %2B by then, so it is not touched. For example,
            // New Delhi becomes New%20Delhi.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch only rethrows as
            // an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
