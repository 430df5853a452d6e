/*
 * Asks for a sender's mobile number and moves on to the transfer flow as soon as ten characters
 * have been typed. While the screen is created, it sends a banner request, and its listener fills
 * the description text. A text watcher watches the number field: at exactly ten characters it
 * opens the transfer screen through AppUtils.openTransfer and puts a send icon in the button
 * layout. At any other length it empties that layout. The slider callbacks are empty, and the back
 * image finishes the screen.
 */
package com.dralatro.epay.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.app.network.VolleyHelper;
import com.bumptech.glide.Glide;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.textfield.TextInputEditText;
import com.dralatro.epay.R;
import com.dralatro.epay.util.AppUtils;
import com.dralatro.epay.utils.BannerErrorListener;
import com.dralatro.epay.utils.BannerResponseListener;

import java.util.HashMap;

public class MoneyTransferActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, View.OnClickListener {

    public ImageView backButton, sendButton;
    public SliderLayout slider;
    public TextInputEditText mobileNumberEditInput;
    public String mobileNumber = "";
    public RelativeLayout sendButtonLayout;
    public TextView descriptionTextView;
    public HashMap<String, String> url_maps;
    /**
     * One shared LayoutParams object is given to every send icon the watcher creates.
     */
    public LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        getSupportActionBar().hide();
        backButton = (ImageView) findViewById(R.id.img_back);
        slider = (SliderLayout) findViewById(R.id.slider);
        mobileNumberEditInput = (TextInputEditText) findViewById(R.id.edt_mobile);
        sendButtonLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
        descriptionTextView = (TextView) findViewById(R.id.txt_discription);
        // register this activity once as a page listener of the slider
        slider.addOnPageChangeListener(this);
        // The banner request runs only when online; otherwise a toast is shown and the description
        // keeps its layout text.
        if (AppUtils.isOnline(MoneyTransferActivity.this)) {
            ProgressDialog dialog = ProgressDialog.show(MoneyTransferActivity.this, null, null, true);
            dialog.setContentView(R.layout.custom_loader);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView loaderImage = (ImageView) dialog.findViewById(R.id.gif_img_custom_loader);
            Glide.with(this).load(R.drawable.asclate_mini).into(loaderImage);
            String url = "https://service.example/andapimgr/moneybannerapi?memberid="
                    + AppUtils.memberId + "&tpass=" + AppUtils.tpass + "&Projectid=" + AppUtils.projectId;
            // The description view goes to the response listener, which is where the banner reply
            // is applied.
            Request<String> bannerRequest = new StringRequest(Request.Method.GET, url,
                    new BannerResponseListener
                            (dialog, descriptionTextView, MoneyTransferActivity.this),
                    new BannerErrorListener(dialog, MoneyTransferActivity.this));
            int timeOut = 60000;
            RequestQueue requestQueue = VolleyHelper.getRequestQueue(MoneyTransferActivity.this);
            bannerRequest.setRetryPolicy(new DefaultRetryPolicy(timeOut, 1, 1.0f));
            requestQueue.add(bannerRequest);
        } else {
            Toast.makeText(MoneyTransferActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        mobileNumberEditInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, int count) {
                // The length must be exactly ten. Typing an eleventh character removes the icon,
                // and deleting back to ten opens the transfer screen again.
                if (text.length() == 10) {
                    if (AppUtils.isOnline(MoneyTransferActivity.this)) {
                        mobileNumber = "" + text;
                        AppUtils.openTransfer(MoneyTransferActivity.this, mobileNumber);
                    } else {
                        Toast.makeText(MoneyTransferActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                    }
                    // The previous icon is removed before a new one is added, so repeated hits on
                    // ten characters leave a single send icon in the layout.
                    sendButtonLayout.removeView(sendButton);
                    sendButton = new ImageView(MoneyTransferActivity.this);
                    sendButton.setLayoutParams(buttonLayout);
                    sendButton.setPadding(0, 20, 20, 0);
                    sendButton.setImageResource(R.drawable.ic_send);
                    sendButtonLayout.addView(sendButton);
                    // The icon lets the user reopen the transfer screen for the same number after
                    // coming back here, without editing the field.
                    sendButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isOnline(MoneyTransferActivity.this)) {
                                mobileNumber = "" + text;
                                AppUtils.openTransfer(MoneyTransferActivity.this, mobileNumber);
                            } else {
                                Toast.makeText(MoneyTransferActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // removeAllViews clears every child of the layout, not only the send icon,
                    // whenever the length is not ten.
                    int i = sendButtonLayout.getChildCount();
                    if (i > 0) {
                        sendButtonLayout.removeAllViews();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        backButton.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
