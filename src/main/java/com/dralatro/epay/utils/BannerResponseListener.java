/*
 * Fills the money-transfer screen from a successful banner answer. Each Banner entry's Title and
 * Image go into the activity's url_maps. Every map entry then becomes a text slide on the
 * activity's slider, and Description is shown in the given text view. The loader and any refused
 * reply are handled by AnswerListener.
 */
package com.dralatro.epay.utils;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.dralatro.epay.activity.MoneyTransferActivity;
import com.dralatro.epay.util.AnswerListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;

public class BannerResponseListener extends AnswerListener {

    public TextView descriptionText;

    public BannerResponseListener(ProgressDialog dialog, TextView descriptionText, MoneyTransferActivity activity) {
        super(activity, dialog);
        this.descriptionText = descriptionText;
    }

    @Override
    protected void onSuccess(JSONObject answer) throws JSONException {
        // The constructor accepts only a MoneyTransferActivity, so this cast cannot fail.
        MoneyTransferActivity activity = (MoneyTransferActivity) this.activity;
        // A LinkedHashMap keeps the server's order for the slides; a new map replaces any earlier
        // one on each answer.
        activity.url_maps = new LinkedHashMap<>();
        JSONArray banners = answer.getJSONArray("Banner");
        for (int i = 0; i < banners.length(); i++) {
            // Titles are the keys, so a repeated title keeps its first position but takes the
            // later image.
            activity.url_maps.put(banners.getJSONObject(i).getString("Title"), banners.getJSONObject(i).getString("Image"));
        }
        for (String name : activity.url_maps.keySet()) {
            TextSliderView slide = new TextSliderView(activity);
            // The activity itself receives the slide clicks.
            slide.description(name).image(activity.url_maps.get(name)).setOnSliderClickListener(activity);
            activity.slider.addSlider(slide);
        }
        // Set last: a missing Description throws after the slides are already added, and
        // AnswerListener then shows its server-error toast.
        descriptionText.setText(answer.getString("Description"));
    }
}
