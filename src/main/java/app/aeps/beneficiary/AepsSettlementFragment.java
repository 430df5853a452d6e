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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralatro.epay.R;
import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.aeps.model.Beneficiary;
import app.aeps.util.AppUtils;

public class AepsSettlementFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public Button addShowBeneficiaryButton, beneficiaryListButton, addBeneficiaryButton;
    public LinearLayout addBeneficiaryLayout, beneficiaryListLayout;
    public RelativeLayout errorLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextInputLayout accountHolderNameLayout, accountNumberLayout, ifscLayout;
    public TextInputEditText accountHolderNameEdit, accountNumberEdit, ifscEdit;
    public List<Beneficiary> beneficiaries;
    public AEPSBanificiaryListAdapter beneficiaryAdapter;

    public String holderName = "", accountNumber = "", ifscCode = "";
    public String lastHolderName = "", lastAccountNumber = "", lastIfscCode = "", lastBeneficiaryRef = "";

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        if (this.g != null) {
            this.g.getString("param1");
            this.g.getString("param2");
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
        beneficiaries = new ArrayList<Beneficiary>();
        if (AppUtils.isOnline(h())) {
            loadBeneficiaries();

            if (AppUtils.isOnline(h())) {
                String url = new StringBuilder()
                        .append("http://api.example/andapimgr/profile?ClientIDs=")
                        .append("CLIENT_ID")
                        .append("&MemberId=")
                        .append(AppUtils.memberId)
                        .append("&Projectid=")
                        .append(AppUtils.projectId)
                        .toString();
                c.b.b.o profileRequest = new c.b.b.w.g_2(0, url, null,
                        new ProfileResponseListener(this),
                        new ProfileErrorListener(this));
                c.b.b.p queue = c.a.a.c_2.h(m());
                profileRequest.l = new c.b.b.f_2(60000, 1, 1.0f);
                queue.a(profileRequest);
            } else {
                Toast.makeText(m(), C(R.string.offline_text),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(m(), C(R.string.offline_text),
                    Toast.LENGTH_SHORT).show();
        }

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary
                , android.R.color.holo_green_dark
                , android.R.color.holo_orange_dark
                , android.R.color.holo_blue_dark);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(m()));
        beneficiaryAdapter = new AEPSBanificiaryListAdapter(m(), beneficiaries, h(), this);
        recyclerView.setAdapter(beneficiaryAdapter);

        addShowBeneficiaryButton.setOnClickListener(this);
        beneficiaryListButton.setOnClickListener(this);
        addBeneficiaryButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void P() {
        D = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_show_beneficiary:
                addBeneficiaryLayout.setVisibility(View.VISIBLE);
                beneficiaryListLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_beneficiary_list:
                addBeneficiaryLayout.setVisibility(View.GONE);
                beneficiaryListLayout.setVisibility(View.VISIBLE);
                holderName = "";
                accountNumber = "";
                ifscCode = "";
                accountHolderNameEdit.setText("");
                accountNumberEdit.setText("");
                ifscEdit.setText("");
                if (AppUtils.isOnline(h())) {
                    refreshBeneficiaries();
                } else {
                    Toast.makeText(m(), C(R.string.offline_text), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_add_beneficiary:
                if (AppUtils.isOnline(h())) {
                    holderName = accountHolderNameEdit.getText().toString();
                    accountNumber = accountNumberEdit.getText().toString();
                    ifscCode = ifscEdit.getText().toString();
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
                        String name = holderName, ac = accountNumber, ifsc = ifscCode;
                        if (AppUtils.isOnline(h())) {
                            ProgressDialog progressDialog = ProgressDialog.show(m(), null,
                                    null, true);
                            progressDialog.setContentView(R.layout.custom_loader);
                            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            ImageView gifImageView =
                                    (ImageView) progressDialog.findViewById(R.id.gif_img_custom_loader);
                            c.d.a.b_2.c(m()).g(this).m(R.drawable.asclate_mini).u(gifImageView);
                            String addBenificeryUrl, benificeryName, benificeryIfsc, benificeryAccount;
                            benificeryIfsc = Uri.encode(ifsc);
                            benificeryName = Uri.encode(name);
                            benificeryAccount = Uri.encode(ac);
                            addBenificeryUrl = new StringBuilder(
                                    "http://api.example/andapimgr/paytmaddbenificery?Member_Id=").append(AppUtils.memberId)
                                    .append("&Mobile_Number=")
                                    .append(AppUtils.mobileNumber).append("&IFSC_Code=")
                                    .append(benificeryIfsc).append("&Account_Number=")
                                    .append(benificeryAccount).append("&Benificery_Name=")
                                    .append(benificeryName).append("&Projectid=")
                                    .append(AppUtils.projectId).toString();
                            c.b.b.o textRequest = new c.b.b.w.k_2(0, addBenificeryUrl,
                                    new AddBeneficiaryResponseListener(this, progressDialog),
                                    new AddBeneficiaryErrorListener(this, progressDialog));
                            c.b.b.p queue = c.a.a.c_2.h(m());
                            textRequest.l = new c.b.b.f_2(60000, 1, 1.0f);
                            queue.a(textRequest);
                        } else {
                            Toast.makeText(m(), C(R.string.offline_text),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(m(), C(R.string.offline_text),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void loadBeneficiaries() {
        if (AppUtils.isOnline(h())) {
            ProgressDialog progressDialog = ProgressDialog.show(m(), null,
                    null, true);
            progressDialog.setContentView(R.layout.custom_loader);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ImageView gifImageView =
                    (ImageView) progressDialog.findViewById(R.id.gif_img_custom_loader);
            c.d.a.b_2.c(m()).g(this).m(R.drawable.asclate_mini).u(gifImageView);
            String url = new StringBuilder("http://api.example/andapimgr/paytmverifycoustomer?Memberid=")
                    .append(AppUtils.memberId)
                    .append("&Mobile_Number=")
                    .append(AppUtils.mobileNumber)
                    .append("&Projectid=")
                    .append(AppUtils.projectId)
                    .toString();
            c.b.b.o textRequest = new c.b.b.w.k_2(0, url, new c.b.b.q.b_2() {
                @Override
                public void a(Object response) {
                    String str = (String) response;
                    swipeRefreshLayout.setRefreshing(false);
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        String errorCode = jsonObject.getString("Error_Code");
                        if (!errorCode.equalsIgnoreCase("")) {
                            if (errorCode.equalsIgnoreCase("200")) {
                                JSONArray jsonArray = jsonObject
                                        .getJSONArray("Benificiary");
                                if (jsonArray.length() != 0) {
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        try {
                                            JSONObject obj = jsonArray.getJSONObject(j);
                                            Beneficiary beneficiary = new Beneficiary();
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
                                    beneficiaryAdapter.a.b();
                                } else if (jsonArray.length() == 0) {
                                    swipeRefreshLayout.setVisibility(View.GONE);
                                    errorLayout.setVisibility(View.VISIBLE);
                                    beneficiaryListLayout.setVisibility(View.GONE);
                                }
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                                swipeRefreshLayout.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);
                                beneficiaryListLayout.setVisibility(View.GONE);
                                c.r.a.a.b_2.b_3 dialogBuilder = new c.r.a.a.b_2.b_3(h());
                                dialogBuilder.a = "Error";
                                dialogBuilder.b = "Customer not Register.";
                                dialogBuilder.f = R.drawable.ic_close;
                                dialogBuilder.h = c.r.a.a.a_2.SIDE;
                                dialogBuilder.n = false;
                                dialogBuilder.g = c.r.a.a.d_2.Visible;
                                dialogBuilder.m = Color.parseColor("#d50000");
                                dialogBuilder.c_4 = "Register";
                                dialogBuilder.k = Color.parseColor("#d50000");
                                dialogBuilder.i = new RegisterClickListener(this);
                                dialogBuilder.d = "Cancel";
                                dialogBuilder.l = Color.parseColor("#FFA9A7A8");
                                dialogBuilder.j = new CancelClickListener(this);
                                dialogBuilder.a();

                            }
                        }
                    } catch (JSONException e) {
                        swipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }
                }
            }, new c.b.b.q.a_2() {
                @Override
                public void a(c.b.b.u error) {
                    progressDialog.dismiss();
                    Toast.makeText(m(), "**GetAEPSbenificiaryList**",
                            Toast.LENGTH_SHORT).show();
                }
            });
            c.b.b.p queue = c.a.a.c_2.h(m());
            textRequest.l = new c.b.b.f_2(60000, 1, 1.0f);
            queue.a(textRequest);
        } else {
            Toast.makeText(m(), C(R.string.offline_text),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void refreshBeneficiaries() {
        beneficiaries.clear();
        beneficiaryAdapter.a.b();
        loadBeneficiaries();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        refreshBeneficiaries();
    }
}
