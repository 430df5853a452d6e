package com.dralatro.epay.utils;

import android.app.ProgressDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.dralatro.epay.activity.MoneyTransferActivity;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;

public class BannerResponseListener implements Response.Listener<String> {

    public ProgressDialog dialog;
    public TextView descriptionText;
    public MoneyTransferActivity activity;

    public BannerResponseListener(ProgressDialog dialog, TextView descriptionText, MoneyTransferActivity activity) {
        this.dialog = dialog;
        this.descriptionText = descriptionText;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.getString("Error_Code").equals("200")) {
                activity.url_maps = new LinkedHashMap<>();
                JSONArray banners = answer.getJSONArray("Banner");
                for (int i = 0; i < banners.length(); i++) {
                    activity.url_maps.put(banners.getJSONObject(i).getString("Title"), banners.getJSONObject(i).getString("Image"));
                }
                for (String name : activity.url_maps.keySet()) {
                    TextSliderView slide = new TextSliderView(activity);
                    slide.description(name).image(activity.url_maps.get(name)).setOnSliderClickListener(activity);
                    activity.slider.addSlider(slide);
                }
                descriptionText.setText(answer.getString("Description"));
            } else {
                AppUtils.showMessage(activity, answer.getString("Message"));
            }
        } catch (JSONException e) {
            Toast.makeText(activity, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
        }
    }
}
