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

import b.b.c.j_2;

import c.b.b.f_2;
import c.b.b.o;
import c.b.b.p;
import c.b.b.w.k_2;
import c.f.a.a.f.c_2;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralatro.epay.R;
import com.dralatro.epay.utils.AppUtils;
import com.dralatro.epay.utils.BannerErrorListener;
import com.dralatro.epay.utils.BannerResponseListener;

import java.util.HashMap;

public class MoneyTransferActivity extends j_2 implements c_2.b_2, c.f.a.a.h.c_2.h_2, View.OnClickListener {

    public ImageView backButton, sendButton;
    public SliderLayout slider;
    public TextInputEditText mobileNumberEditInput;
    public String mobileNumber = "";
    public RelativeLayout linearLayout;
    public TextView descriptionTextView;
    public HashMap<String, String> url_maps;
    public LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        D().f();
        backButton = (ImageView) findViewById(R.id.img_back);
        slider = (SliderLayout) findViewById(R.id.slider);
        TextInputLayout mobileNumberTextInputLayout = (TextInputLayout) findViewById(R.id.til_mobileLayout);
        mobileNumberEditInput = (TextInputEditText) findViewById(R.id.edt_mobile);
        linearLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
        descriptionTextView = (TextView) findViewById(R.id.txt_discription);
        // register this activity once as a page listener of the slider
        c.f.a.a.h.c_2 sliderPager = slider.c_4;
        if (!sliderPager.R.contains(this)) {
            sliderPager.R.add(this);
        }
        final TextView txt_link = descriptionTextView;
        if (AppUtils.isOnline(MoneyTransferActivity.this)) {
            ProgressDialog dialog = ProgressDialog.show(MoneyTransferActivity.this, null, null, true);
            dialog.setContentView(R.layout.custom_loader);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView loaderImage = (ImageView) dialog.findViewById(R.id.gif_img_custom_loader);
            c.d.a.b_2.e(this).m(R.drawable.asclate_mini).u(loaderImage);
            String url = "http://service.example/andapimgr/moneybannerapi?memberid="
                    + AppUtils.memberId + "&tpass=" + AppUtils.tpass + "&Projectid=" + AppUtils.projectId;
            o loginRequest = new k_2(0, url,
                    new BannerResponseListener
                            (dialog, txt_link, MoneyTransferActivity.this),
                    new BannerErrorListener(dialog, MoneyTransferActivity.this));
            int timeOut = 60000;
            p requestQueue = c.a.a.c_2.h(MoneyTransferActivity.this);
            loginRequest.l = new f_2(timeOut, 1, 1.0f);
            requestQueue.a(loginRequest);
        } else {
            Toast.makeText(MoneyTransferActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        mobileNumberEditInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, int count) {
                if (text.length() == 10) {
                    if (AppUtils.isOnline(MoneyTransferActivity.this)) {
                        mobileNumber = "" + text;
                        AppUtils.openTransfer(MoneyTransferActivity.this, mobileNumber);
                    } else {
                        Toast.makeText(MoneyTransferActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                    }
                    sendButton = new ImageView(MoneyTransferActivity.this);
                    sendButton.setLayoutParams(buttonLayout);
                    sendButton.setPadding(0, 20, 20, 0);
                    sendButton.setImageResource(R.drawable.ic_send);
                    linearLayout.addView(sendButton);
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
                    int i = linearLayout.getChildCount();
                    if (i > 0) {
                        linearLayout.removeAllViews();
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
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {

    }

    @Override
    public void c(int state) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
