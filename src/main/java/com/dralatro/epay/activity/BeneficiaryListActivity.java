/*
 * Lists the money-transfer customer's beneficiaries. onCreate wires a RecyclerView to a
 * BanificiaryListAdapter over the beneficiaries list and calls loadBeneficiaries, which shows a
 * loader and sends a GET request with this activity as the success listener. onResponse routes on
 * Error_Code: 200 refills the list, 404 sends the user to registration, and anything else shows
 * the server message. DeleteResponseListener also calls loadBeneficiaries after a delete.
 */
package com.dralatro.epay.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.model.Beneficiary;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.app.network.VolleyHelper;
import com.bumptech.glide.Glide;
import com.dralatro.epay.R;
import com.dralatro.epay.adapter.BanificiaryListAdapter;
import com.dralatro.epay.util.AppUtils;
import com.dralatro.epay.util.CallErrorListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The money-transfer customer's beneficiaries (AppUtils.customerMobile), or the registration screen for a new customer. */
public class BeneficiaryListActivity extends AppCompatActivity implements Response.Listener<String> {

    /**
     * Refilled in place on each load; this is the same object that was handed to the adapter.
     */
    public List<Beneficiary> beneficiaries = new ArrayList<>();
    public BanificiaryListAdapter adapter;
    public ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_banificiary);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BanificiaryListAdapter(this, beneficiaries, this);
        recyclerView.setAdapter(adapter);
        loadBeneficiaries();
    }

    public void loadBeneficiaries() {
        // Each load creates a fresh loader and replaces dialog. It is dismissed in onResponse, or
        // handed to CallErrorListener on failure.
        dialog = ProgressDialog.show(this, null, null, true);
        dialog.setContentView(R.layout.custom_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Glide.with(this).load(R.drawable.asclate_mini).into((ImageView) dialog.findViewById(R.id.gif_img_custom_loader));
        // The query uses AppUtils' static member id, tpass, customer mobile and project id, which
        // must be set beforehand.
        String url = "https://service.example/andapimgr/moneycustomer?memberid=" + AppUtils.memberId + "&tpass="
                + AppUtils.tpass + "&Mobile_no=" + AppUtils.customerMobile + "&Projectid=" + AppUtils.projectId;
        Request<String> request = new StringRequest(Request.Method.GET, url, this,
                new CallErrorListener(this, dialog, "moneycustomer"));
        // 60 s timeout with one retry, as in the other requests.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        VolleyHelper.getRequestQueue(this).add(request);
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first, so the loader closes on every answer, even one that cannot be parsed.
        dialog.dismiss();
        try {
            JSONObject answer = new JSONObject(response);
            String code = answer.getString("Error_Code");
            if (code.equals("200")) {
                AppUtils.customerName = answer.getString("Customer_Name");
                setTitle(AppUtils.customerName);
                JSONArray list = answer.getJSONArray("Benificiary");
                // Cleared before adding, so a reload replaces the rows; for example, two entries
                // in Benificiary give exactly two rows.
                beneficiaries.clear();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    Beneficiary beneficiary = new Beneficiary();
                    beneficiary.name = item.getString("Benificery_Name");
                    beneficiary.accountNumber = item.getString("Benificery_Account_Number");
                    beneficiary.ifscCode = item.getString("IFSC_Code");
                    beneficiary.referenceId = item.getString("Refrence_Id");
                    beneficiaries.add(beneficiary);
                }
                adapter.notifyDataSetChanged();
            } else if (code.equals("404")) {
                // Code 404 opens registration for this mobile number and finishes this screen, so
                // Back does not return here.
                startActivity(new Intent(this, Member_Register_Money_Transfer_Activity.class)
                        .putExtra("mobile_number", AppUtils.customerMobile));
                finish();
            } else {
                AppUtils.showMessage(this, answer.getString("Message"));
            }
        } catch (JSONException e) {
            // A missing key or malformed JSON ends here with a generic toast.
            Toast.makeText(this, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
        }
    }
}
