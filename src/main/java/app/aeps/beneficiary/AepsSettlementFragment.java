/*
 * Shows a settlement screen that lists the member's saved bank beneficiaries and lets the user add
 * a new one. onCreateView wires the views and, when online, queues a beneficiary fetch and a
 * profile fetch on the shared Volley queue. Both requests run asynchronously, and their callbacks
 * arrive later on the main thread. loadBeneficiaries only appends parsed entries to the list the
 * adapter was built with, so refreshBeneficiaries clears that list first; swipe-to-refresh and the
 * list button both go through this path. The add button checks the three form fields in order,
 * then sends them URL-encoded as query parameters.
 */
package app.aeps.beneficiary;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.app.network.VolleyHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralatro.epay.R;
import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;
import com.dralatro.epay.util.AppUtils;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.base.model.Beneficiary;

/**
 * The fragment is its own click listener for the three buttons and its own refresh listener for
 * the swipe layout; both are registered at the end of onCreateView.
 */
public class AepsSettlementFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public Button addShowBeneficiaryButton, beneficiaryListButton, addBeneficiaryButton;
    public LinearLayout addBeneficiaryLayout, beneficiaryListLayout;
    public RelativeLayout errorLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextInputLayout accountHolderNameLayout, accountNumberLayout, ifscLayout;
    public TextInputEditText accountHolderNameEdit, accountNumberEdit, ifscEdit;
    /**
     * This is the same list instance the adapter is constructed with. Entries are added and
     * cleared in place and the adapter is then notified, so assigning a new list here would leave
     * the adapter showing the old one.
     */
    public List<Beneficiary> beneficiaries;
    public AEPSBanificiaryListAdapter beneficiaryAdapter;

    /**
     * Raw form text captured when the add button is pressed; cleared again when the user switches
     * back to the list.
     */
    public String holderName = "", accountNumber = "", ifscCode = "";
    public String lastHolderName = "", lastAccountNumber = "", lastIfscCode = "", lastBeneficiaryRef = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aepssettlement, container, false);
        addShowBeneficiaryButton = (Button) view.findViewById(R.id.btn_add_show_beneficiary);
        beneficiaryListButton = (Button) view.findViewById(R.id.btn_beneficiary_list);
        addBeneficiaryButton = (Button) view.findViewById(R.id.btn_add_beneficiary);
        accountHolderNameLayout = (TextInputLayout) view.findViewById(R.id.til_account_holder_name);
        accountNumberLayout = (TextInputLayout) view.findViewById(R.id.til_account_number);
        ifscLayout = (TextInputLayout) view.findViewById(R.id.til_ifse_code);
        accountHolderNameEdit = (TextInputEditText) view.findViewById(R.id.edt_account_holder_name);
        accountNumberEdit = (TextInputEditText) view.findViewById(R.id.edt_account_number);
        ifscEdit = (TextInputEditText) view.findViewById(R.id.edt_ifse_code);
        addBeneficiaryLayout = (LinearLayout) view.findViewById(R.id.lay_add_beneficiary);
        beneficiaryListLayout = (LinearLayout) view.findViewById(R.id.lay_beneficiary_list);
        errorLayout = (RelativeLayout) view.findViewById(R.id.lay_error_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_banificiary);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // The list must exist before loadBeneficiaries runs, because the response callback adds
        // entries straight into it.
        beneficiaries = new ArrayList<Beneficiary>();
        if (AppUtils.isOnline(getActivity())) {
            // This call only queues the request. Volley delivers the callback on the main thread
            // after this method returns, and beneficiaryAdapter has been assigned by then. That is
            // why the callback can safely call notifyDataSetChanged on the adapter.
            loadBeneficiaries();

            if (AppUtils.isOnline(getActivity())) {
                String url = new StringBuilder()
                        .append("https://api.example/andapimgr/profile?ClientIDs=")
                        .append("CLIENT_ID")
                        .append("&MemberId=")
                        .append(AppUtils.memberId)
                        .append("&Projectid=")
                        .append(AppUtils.projectId)
                        .toString();
                // The response and the failure are handled by separate listener objects, each of
                // which is given this fragment.
                Request<JSONArray> profileRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                        new ProfileResponseListener(this),
                        new ProfileErrorListener(this));
                RequestQueue queue = VolleyHelper.getRequestQueue(getContext());
                // The request waits 60 s, then retries once. With a backoff multiplier of 1.0,
                // Volley adds 60 s × 1.0 to the timeout, so the retry gets 120 s before the error
                // listener fires.
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                queue.add(profileRequest);
            } else {
                Toast.makeText(getContext(), getString(R.string.offline_text),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text),
                    Toast.LENGTH_SHORT).show();
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary
                , android.R.color.holo_green_dark
                , android.R.color.holo_orange_dark
                , android.R.color.holo_blue_dark);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        beneficiaryAdapter = new AEPSBanificiaryListAdapter(getContext(), beneficiaries, getActivity(), this);
        recyclerView.setAdapter(beneficiaryAdapter);

        addShowBeneficiaryButton.setOnClickListener(this);
        beneficiaryListButton.setOnClickListener(this);
        addBeneficiaryButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Only the three registered button ids are handled; any other id leaves the screen
        // unchanged.
        switch (v.getId()) {
            case R.id.btn_add_show_beneficiary:
                addBeneficiaryLayout.setVisibility(View.VISIBLE);
                beneficiaryListLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            // Switching to the list discards any half-typed beneficiary, both in the fields and in
            // the stored strings, so the form starts empty next time.
            case R.id.btn_beneficiary_list:
                addBeneficiaryLayout.setVisibility(View.GONE);
                beneficiaryListLayout.setVisibility(View.VISIBLE);
                holderName = "";
                accountNumber = "";
                ifscCode = "";
                accountHolderNameEdit.setText("");
                accountNumberEdit.setText("");
                ifscEdit.setText("");
                if (AppUtils.isOnline(getActivity())) {
                    // Goes through refreshBeneficiaries rather than loadBeneficiaries, so rows
                    // already shown are cleared instead of being appended to again.
                    refreshBeneficiaries();
                } else {
                    Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_add_beneficiary:
                if (AppUtils.isOnline(getActivity())) {
                    holderName = accountHolderNameEdit.getText().toString();
                    accountNumber = accountNumberEdit.getText().toString();
                    ifscCode = ifscEdit.getText().toString();
                    // The checks run in a fixed order: name, account number, empty IFSC, then IFSC
                    // length. Only the first failure is shown, and the other two layouts have
                    // their errors switched off so no stale message remains.
                    if (holderName.equalsIgnoreCase("")) {
                        accountHolderNameLayout.setError("Enter Account Holder Name");
                        accountNumberLayout.setErrorEnabled(false);
                        ifscLayout.setErrorEnabled(false);
                        accountHolderNameEdit.setFocusable(true);
                    } else if (accountNumber.equalsIgnoreCase("")) {
                        accountNumberLayout.setError("Enter Account Number");
                        ifscLayout.setErrorEnabled(false);
                        accountHolderNameLayout.setErrorEnabled(false);
                        accountNumberEdit.setFocusable(true);
                    } else if (ifscCode.equalsIgnoreCase("")) {
                        ifscLayout.setError("Enter Valid IFSC Code");
                        accountNumberLayout.setErrorEnabled(false);
                        accountHolderNameLayout.setErrorEnabled(false);
                        ifscEdit.setFocusable(true);
                    } else if (ifscCode.length() < 11) {
                        ifscLayout.setError("Enter 11-Digit IFSC Code");
                        accountNumberLayout.setErrorEnabled(false);
                        accountHolderNameLayout.setErrorEnabled(false);
                        ifscEdit.setFocusable(true);
                    } else {
                        accountNumberLayout.setErrorEnabled(false);
                        ifscLayout.setErrorEnabled(false);
                        accountHolderNameLayout.setErrorEnabled(false);
                        // The validated values are copied into locals, so the URL uses exactly
                        // what was checked even if the fields are changed later.
                        String name = holderName, ac = accountNumber, ifsc = ifscCode;
                        if (AppUtils.isOnline(getActivity())) {
                            // The indeterminate dialog is given a custom layout on a transparent
                            // window, so only the animated loader image is visible while the
                            // request is in flight.
                            ProgressDialog progressDialog = ProgressDialog.show(getContext(), null,
                                    null, true);
                            progressDialog.setContentView(R.layout.custom_loader);
                            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ImageView gifImageView =
                                    (ImageView) progressDialog.findViewById(R.id.gif_img_custom_loader);
                            Glide.with(this).load(R.drawable.asclate_mini).into(gifImageView);
                            String addBenificeryUrl, benificeryName, benificeryIfsc, benificeryAccount;
                            // Each value is percent-encoded before it goes into the query string,
                            // so a space in a name becomes %20 and an '&' cannot split the
                            // parameters.
                            benificeryIfsc = Uri.encode(ifsc);
                            benificeryName = Uri.encode(name);
                            benificeryAccount = Uri.encode(ac);
                            addBenificeryUrl = new StringBuilder(
                                    "https://api.example/andapimgr/paytmaddbenificery?Member_Id=").append(AppUtils.memberId)
                                    .append("&Mobile_Number=")
                                    .append(AppUtils.mobileNumber).append("&IFSC_Code=")
                                    .append(benificeryIfsc).append("&Account_Number=")
                                    .append(benificeryAccount).append("&Benificery_Name=")
                                    .append(benificeryName).append("&Projectid=")
                                    .append(AppUtils.projectId).toString();
                            // Both listeners are handed the progress dialog together with the
                            // fragment.
                            Request<String> textRequest = new StringRequest(Request.Method.GET, addBenificeryUrl,
                                    new AddBeneficiaryResponseListener(this, progressDialog),
                                    new AddBeneficiaryErrorListener(this, progressDialog));
                            RequestQueue queue = VolleyHelper.getRequestQueue(getContext());
                            textRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                            queue.add(textRequest);
                        } else {
                            Toast.makeText(getContext(), getString(R.string.offline_text),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.offline_text),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Fetches the beneficiary list and appends every parsed entry to beneficiaries without
     * clearing it. Callers that reload must clear the list first, as refreshBeneficiaries does. An
     * offline device only gets a toast.
     */
    public void loadBeneficiaries() {
        if (AppUtils.isOnline(getActivity())) {
            ProgressDialog progressDialog = ProgressDialog.show(getContext(), null,
                    null, true);
            progressDialog.setContentView(R.layout.custom_loader);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView gifImageView =
                    (ImageView) progressDialog.findViewById(R.id.gif_img_custom_loader);
            Glide.with(this).load(R.drawable.asclate_mini).into(gifImageView);
            String url = new StringBuilder("https://api.example/andapimgr/paytmverifycoustomer?Memberid=")
                    .append(AppUtils.memberId)
                    .append("&Mobile_Number=")
                    .append(AppUtils.mobileNumber)
                    .append("&Projectid=")
                    .append(AppUtils.projectId)
                    .toString();
            Request<String> textRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The refresh spinner and the loader are closed before parsing, so both go
                    // away on every branch below, including a parse failure.
                    swipeRefreshLayout.setRefreshing(false);
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Error_Code decides the screen. An empty code changes no views, "200"
                        // fills or empties the list, and any other value shows the error view with
                        // a registration prompt.
                        String errorCode = jsonObject.getString("Error_Code");
                        if (!errorCode.equalsIgnoreCase("")) {
                            if (errorCode.equalsIgnoreCase("200")) {
                                JSONArray jsonArray = jsonObject
                                        .getJSONArray("Benificiary");
                                // An empty array under code 200 hides the list and shows the error
                                // view instead.
                                if (jsonArray.length() != 0) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        // Each entry is parsed in its own try block. An entry with
                                        // a missing key is skipped, and the remaining entries are
                                        // still added.
                                        try {
                                            JSONObject obj = jsonArray.getJSONObject(j);
                                            Beneficiary beneficiary = new Beneficiary();
                                            // Each field is copied only when the server sent a
                                            // non-empty string; otherwise it keeps whatever value
                                            // a new Beneficiary starts with.
                                            if (!obj.getString("Benificery_Name")
                                                    .equalsIgnoreCase("")) {
                                                beneficiary.name = obj.getString("Benificery_Name");
                                            }
                                            if (!obj.getString("Benificery_Account_Number")
                                                    .equalsIgnoreCase("")) {
                                                beneficiary.accountNumber =
                                                        obj.getString("Benificery_Account_Number");
                                            }
                                            if (!obj.getString("IFSC_Code")
                                                    .equalsIgnoreCase("")) {
                                                beneficiary.ifscCode =
                                                        obj.getString("IFSC_Code");
                                            }
                                            if (!obj.getString("Refrence_Id")
                                                    .equalsIgnoreCase("")) {
                                                beneficiary.referenceId =
                                                        obj.getString("Refrence_Id");
                                            }
                                            beneficiaries.add(beneficiary);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // notify data changes to list adapter
                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                    beneficiaryListLayout.setVisibility(View.VISIBLE);
                                    beneficiaryAdapter.notifyDataSetChanged();
                                } else if (jsonArray.length() == 0) {
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                    errorLayout.setVisibility(View.VISIBLE);
                                    beneficiaryListLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // Any code other than "200" is treated as an unregistered
                                // customer. The list is hidden, and a non-cancellable dialog
                                // offers Register or Cancel.
                                swipeRefreshLayout.setRefreshing(false);
                                swipeRefreshLayout.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);
                                beneficiaryListLayout.setVisibility(View.GONE);
                                FancyAlertDialog.Builder dialogBuilder = new FancyAlertDialog.Builder(getActivity());
                                dialogBuilder.setTitle("Error");
                                dialogBuilder.setMessage("Customer not Register.");
                                dialogBuilder.setIcon(R.drawable.ic_close, Icon.Visible);
                                dialogBuilder.setAnimation(Animation.SIDE);
                                dialogBuilder.isCancellable(false);
                                dialogBuilder.setBackgroundColor(Color.parseColor("#d50000"));
                                dialogBuilder.setPositiveBtnText("Register");
                                dialogBuilder.setPositiveBtnBackground(Color.parseColor("#d50000"));
                                // The positive and negative buttons get listener objects that are
                                // given this fragment.
                                dialogBuilder.OnPositiveClicked(new RegisterClickListener(AepsSettlementFragment.this));
                                dialogBuilder.setNegativeBtnText("Cancel");
                                dialogBuilder.setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"));
                                dialogBuilder.OnNegativeClicked(new CancelClickListener(AepsSettlementFragment.this));
                                dialogBuilder.build();

                            }
                        }
                    } catch (JSONException e) {
                        // This catch is reached when the body is not a JSON object or lacks
                        // Error_Code or Benificiary. It runs after the loader is already
                        // dismissed, so it only stops the spinner and shows a generic error.
                        swipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Server Error... Please try again some time later.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Reached on a network failure or after the timeout and its single retry. The
                    // spinner and loader are closed here, so the UI does not stay blocked.
                    swipeRefreshLayout.setRefreshing(false);
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "**GetAEPSbenificiaryList**",
                            Toast.LENGTH_SHORT).show();
                }
            });
            RequestQueue queue = VolleyHelper.getRequestQueue(getContext());
            textRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            queue.add(textRequest);
        } else {
            Toast.makeText(getContext(), getString(R.string.offline_text),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void refreshBeneficiaries() {
        // The list is cleared and the adapter notified before the reload, so the RecyclerView
        // never shows positions for removed rows, and the response does not duplicate earlier
        // entries.
        beneficiaries.clear();
        beneficiaryAdapter.notifyDataSetChanged();
        loadBeneficiaries();
    }

    @Override
    public void onRefresh() {
        // Keeps the spinner showing for the whole reload; the load callbacks switch it off on
        // success, on a parse error and on failure.
        swipeRefreshLayout.setRefreshing(true);
        refreshBeneficiaries();
    }
}
