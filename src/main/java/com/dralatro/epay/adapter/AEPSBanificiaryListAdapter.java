/*
 * Shows a RecyclerView list of AEPS beneficiaries and drives the settlement and delete flows
 * started from each row. onBindViewHolder fills a row and rebuilds parallel arrays of names,
 * account numbers, IFSC codes and reference ids. Row clicks read those arrays by adapter position
 * into the selected fields and open dialogs whose views are stored in public adapter fields. The
 * listener classes from app.aeps.beneficiary receive the adapter itself, and showOtpDialog sends
 * the transfer as a Volley GET after OTP entry and a yes/no confirmation. Delete sends its own GET
 * with the chosen reference id.
 */
package com.dralatro.epay.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.app.network.VolleyHelper;
import com.dralatro.epay.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.romainpiel.shimmer.Shimmer;
import app.aeps.beneficiary.AmountTextWatcher;
import app.aeps.beneficiary.CancelGetAmountClickListener;
import app.aeps.beneficiary.CancelSettlementClickListener;
import app.aeps.beneficiary.DeleteErrorListener;
import app.aeps.beneficiary.DeleteSuccessListener;
import app.aeps.beneficiary.GetAmountClickListener;
import app.aeps.beneficiary.SettlementClickListener;
import app.aeps.beneficiary.TransferErrorListener;
import app.aeps.beneficiary.TransferSuccessListener;
import com.dralatro.epay.util.AppUtils;
import app.core.base.model.Beneficiary;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.romainpiel.shimmer.ShimmerTextView;
import com.dralatro.epay.R;

import java.util.List;

public class AEPSBanificiaryListAdapter extends RecyclerView.Adapter {

    /**
     * The same list instance is handed to every view holder, so getItemCount, binding and the
     * holders all see the same contents.
     */
    public List<Beneficiary> beneficiaries;
    public Context context;
    public Activity activity;
    public Fragment fragment;
    /**
     * These dialog views are reassigned every time a settlement or OTP dialog is opened, so they
     * always point at the most recently inflated dialog; the listener objects given this adapter
     * see the same public fields.
     */
    public TextInputEditText amountInput, commissionInput, otpInput;
    public TextInputLayout amountLayout, commissionLayout, otpLayout;
    public TextView accountDialogText, ifscDialogText, totalAmountText;
    public ShimmerTextView nameDialogText;
    public AlertDialog confirmDialog,settlementDialog, otpDialog;
    public Shimmer shimmerHelper;
    public Button settlementButton, cancelButton, getAmountButton, cancelGetAmountButton,cancelOtpButton,verifyOtpButton;
    public LinearLayout totalAmountLayout, buttonsLayout, getAmountButtonsLayout;
    /**
     * Start empty and are overwritten from the parallel arrays when a row's settlement or delete
     * action is used.
     */
    public String selectedName = "", selectedAccountNumber = "", selectedIfscCode = "", selectedAmount = "";
    /**
     * Index-aligned with beneficiaries: entry i of each array comes from beneficiaries.get(i).
     * They stay null until onBindViewHolder has run at least once.
     */
    public String[] names, accountNumbers, ifscCodes, referenceIds;
    public String selectedReferenceId = "";
    /**
     * Set when Verify is pressed and read later when the transfer URL is built inside the
     * confirmation callback.
     */
    public String otp;
    // URL-safe Base64 encoded query fragments supplied by the native library
    public native String come();
    public native String void_1();
    static {System.loadLibrary("native-lib");}
    /**
     * Inner (non-static) class, so its click handlers write straight into the adapter's selected
     * fields, arrays and dialog fields.
     */
    public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {

        public ShimmerTextView nameText;
        public Button settlementButton;
        public Shimmer shimmerHelper;
        public TextView ifscText, accountNumberText;
        public LinearLayout beneficiaryLayout;
        public ImageView deleteIcon;
        public List<Beneficiary> beneficiaries;

        /**
         * Listeners are attached once per holder, not per bind. Each handler looks up
         * getAdapterPosition at click time, so a recycled holder acts on the row it currently
         * shows.
         */
        public BeneficiaryViewHolder(View itemView, Context itemContext, final List<Beneficiary> beneficiaries) {
            super(itemView);
            this.beneficiaries = beneficiaries;
            beneficiaryLayout = itemView.findViewById(R.id.lay_benificiary_list);
            nameText = itemView.findViewById(R.id.txt_benificiary_name);
            settlementButton = itemView.findViewById(R.id.btn_settlement);
            accountNumberText = itemView.findViewById(R.id.txt_account_number);
            ifscText = itemView.findViewById(R.id.txt_ifsc_code);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            // Each holder gets its own Shimmer, started once here on the row's name view and kept
            // running through rebinds.
            shimmerHelper = new Shimmer();
            shimmerHelper.start(nameText);

            settlementButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the position to index the arrays built in onBindViewHolder, so the
                    // selected values reflect the list as of the last bind.
                    int i = getAdapterPosition();
                    selectedName = names[i];
                    selectedAccountNumber = accountNumbers[i];
                    selectedIfscCode = ifscCodes[i];
                    selectedReferenceId = referenceIds[i];

                    // A fresh dialog layout is inflated per click, so the adapter fields assigned
                    // below are replaced on each opening.
                    final View dialogView = LayoutInflater.from(context).inflate(R.layout.settlement_dialog_layout, null);
                    nameDialogText = dialogView.findViewById(R.id.txt_benificiary_name_dialog);
                    ifscDialogText = dialogView.findViewById(R.id.txt_ifsc_code_dialog);
                    accountDialogText = dialogView.findViewById(R.id.txt_bank_account_number);
                    totalAmountText = dialogView.findViewById(R.id.txt_total_amount);
                    amountLayout = dialogView.findViewById(R.id.til_amount);
                    commissionLayout = dialogView.findViewById(R.id.til_commision_surcharge);
                    amountInput = dialogView.findViewById(R.id.edt_amount);
                    commissionInput = dialogView.findViewById(R.id.edt_commision_surcharge_amount);
                    cancelButton = dialogView.findViewById(R.id.btn_cancel);
                    // Qualified because the holder has its own settlementButton field;
                    // unqualified, this would overwrite the row's button instead of the dialog's.
                    AEPSBanificiaryListAdapter.this.settlementButton = dialogView.findViewById(R.id.btn_settlement);
                    cancelGetAmountButton = dialogView.findViewById(R.id.btn_cancel_get_amount);
                    getAmountButton = dialogView.findViewById(R.id.btn_get_settlement_amount);
                    totalAmountLayout = dialogView.findViewById(R.id.lay_total_amount);
                    buttonsLayout = dialogView.findViewById(R.id.lay_buttons);
                    getAmountButtonsLayout = dialogView.findViewById(R.id.lay_buttons_get_amount);


                    // An empty value leaves the view's layout text unchanged rather than setting
                    // an empty label.
                    if (!selectedName.equalsIgnoreCase("")) {
                        nameDialogText.setText(selectedName);
                        AEPSBanificiaryListAdapter.this.shimmerHelper = new Shimmer();
                        AEPSBanificiaryListAdapter.this.shimmerHelper.start(nameDialogText);
                    }
                    if (!selectedAccountNumber.equalsIgnoreCase("")) {
                        accountDialogText.setText("Account Number : " + selectedAccountNumber);
                    }
                    if (!selectedIfscCode.equalsIgnoreCase("")) {
                        ifscDialogText.setText("IFSC Code : " + selectedIfscCode);
                    }

                    // The watcher is added to the newly inflated amount input, so each dialog
                    // opening gets exactly one watcher.
                    amountInput.addTextChangedListener(new AmountTextWatcher(AEPSBanificiaryListAdapter.this));
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    settlementDialog = ViewUtils.createDialog(builder, dialogView, false);
                    settlementDialog.show();

                    // The account number and IFSC code are passed as the values selected at this
                    // moment, separately from the adapter fields that a later click may overwrite.
                    AEPSBanificiaryListAdapter.this.settlementButton.setOnClickListener(new SettlementClickListener(AEPSBanificiaryListAdapter.this, selectedAccountNumber, selectedIfscCode));
                    getAmountButton.setOnClickListener(new GetAmountClickListener(AEPSBanificiaryListAdapter.this));
                    cancelButton.setOnClickListener(new CancelSettlementClickListener(AEPSBanificiaryListAdapter.this));
                    cancelGetAmountButton.setOnClickListener(new CancelGetAmountClickListener(AEPSBanificiaryListAdapter.this));
                }
            });

            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Connectivity is checked before asking for confirmation and again after Yes,
                    // because it can change while the dialog is open.
                    if (AppUtils.isOnline(activity)) {
                        // The position is captured when the icon is tapped; the reference id is
                        // read from the array only when Yes is pressed.
                        final int position = getAdapterPosition();
                        AlertDialog.Builder deleteAlertDialog = new AlertDialog.Builder(activity);
                        deleteAlertDialog.setMessage("Do you want to delete this Banificiary.");
                        deleteAlertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                selectedReferenceId = referenceIds[position];
                                if (AppUtils.isOnline(activity)) {
                                    ProgressDialog progressDialog = ProgressDialog.show(context, null, null, true);
                                    progressDialog.setContentView(R.layout.custom_loader);
                                    // The progress dialog's content is swapped for the custom
                                    // loader layout, and its image view is fetched to show the
                                    // animated drawable through Glide.
                                    ImageView view = (ImageView) ViewUtils.findViewInWindow(Color.TRANSPARENT, progressDialog.getWindow(), progressDialog, R.id.gif_img_custom_loader);

                                    Glide.with(context).load(R.drawable.asclate_mini).into(view);

                                    // Member id, mobile number, reference id and project id are
                                    // concatenated into the query string without URL encoding.
                                    String url = "https://api.example/andapimgr/paytmdeletebeni?Member_Id=" + AppUtils.memberId + "&Mobile_Number=" +
                                            AppUtils.mobileNumber + "&Refrence_Id=" + selectedReferenceId + "&Projectid="+ AppUtils.projectId;
                                    Request<String> stringRequest = new StringRequest(Request.Method.GET, url, new DeleteSuccessListener(AEPSBanificiaryListAdapter.this, progressDialog), new DeleteErrorListener(AEPSBanificiaryListAdapter.this, progressDialog));
                                    RequestQueue requestQueue = VolleyHelper.getRequestQueue(context);
                                    // 60 000 ms timeout, one retry and a backoff multiplier of
                                    // 1.0, so the retry also waits 60 s; at most two attempts are
                                    // sent.
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                                    requestQueue.add(stringRequest);
                                } else {
                                    ViewUtils.showToast(context, R.string.offline_text, context, Toast.LENGTH_SHORT);
                                }
                            }
                        });
                        // No extra work is needed: AlertDialog buttons dismiss the dialog on their
                        // own.
                        deleteAlertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        AlertDialog deleteDialog = deleteAlertDialog.create();
                        deleteDialog.show();
                    } else {
                        ViewUtils.showToast(itemContext, R.string.offline_text, itemContext, Toast.LENGTH_SHORT);
                    }
                }
            });

        }
    }

    /**
     * context is used for inflation, Glide and toasts, while activity builds the delete and OTP
     * dialogs and is passed to the online checks.
     */
    public AEPSBanificiaryListAdapter(Context context, List<Beneficiary> beneficiaries, Activity activity, Fragment fragment) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item's root layout parameters from XML are not
        // applied against the RecyclerView.
        View benificiary = LayoutInflater.from(context).inflate(R.layout.aeps_benificiary_list_single_item, null);
        return new BeneficiaryViewHolder(benificiary, context, beneficiaries);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        BeneficiaryViewHolder holder = (BeneficiaryViewHolder) viewHolder;

        Beneficiary beneficiary = beneficiaries.get(position);

        // The slide-in animation runs on every bind, including rebinds while scrolling.
        Animation anim = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        holder.beneficiaryLayout.startAnimation(anim);

        if (!beneficiary.name.equalsIgnoreCase("")){
            holder.nameText.setText(beneficiary.name);
        }
        if (!beneficiary.accountNumber.equalsIgnoreCase("")){
            ViewUtils.setLabeledText(ViewUtils.formatLabel("Account Number : "), beneficiary.accountNumber, holder.accountNumberText);
        }
        if (!beneficiary.ifscCode.equalsIgnoreCase("")){
            ViewUtils.setLabeledText(ViewUtils.formatLabel("IFSC Code : "), beneficiary.ifscCode, holder.ifscText);
        }

        // All four arrays are rebuilt from the whole list on every bind. With three beneficiaries,
        // each bind allocates four arrays of length 3 and copies all three entries, so a full pass
        // over the list does nine copies per array.
        names = new String[beneficiaries.size()];
        accountNumbers = new String[beneficiaries.size()];
        ifscCodes = new String[beneficiaries.size()];
        referenceIds = new String[beneficiaries.size()];

        for (int i = 0; i < beneficiaries.size(); i++) {
            Beneficiary benef = beneficiaries.get(i);
            names[i] = benef.name;
            accountNumbers[i] = benef.accountNumber;
            ifscCodes[i] = benef.ifscCode;

            // The reference id is what the delete request sends, via selectedReferenceId.
            referenceIds[i] = benef.referenceId;

        }
    }

    /**
     * Dismisses the given dialog and opens the OTP dialog; after Verify, a non-empty OTP,
     * confirmation and an online check, it sends the transfer GET built from these string
     * arguments.
     */
    public void showOtpDialog(final String baseAmount, final String totalAmount, final String accountNumber, final String ifscCode, final AlertDialog dialog) {


        View otpDialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_otp_settlement_layout, null);
        otpLayout = otpDialogLayout.findViewById(R.id.til_otp_settlement);
        otpInput = otpDialogLayout.findViewById(R.id.edt_otp_settlement);
        cancelOtpButton = otpDialogLayout.findViewById(R.id.btn_cancel_otp_settlement);
        verifyOtpButton = otpDialogLayout.findViewById(R.id.btn_verify_otp_settlement);

        // The given dialog is closed before the OTP dialog is built and shown, so only one of them
        // is on screen.
        dialog.dismiss();

        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears the error shown by a previous empty submission.
                otpLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        otpDialog = ViewUtils.createDialog(builder, otpDialogLayout, false);
        otpDialog.show();

        cancelOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otpDialog.dismiss();
            }
        });

        verifyOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otp = otpInput.getText().toString();

                // Only an empty entry is rejected here; any non-empty text is sent as the OTP.
                if (otp.equalsIgnoreCase("")) {
                    otpLayout.setError("Please Enter OTP");
                    otpInput.requestFocus();
                } else {
                    otpLayout.setErrorEnabled(false);
                    if (AppUtils.isOnline(activity)) {
                        // The confirmation cannot be cancelled with back or an outside tap, so
                        // only Yes or No closes it and confirmDialog.dismiss() always runs from
                        // one of them.
                        final AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                        builder1.setCancelable(false);
                        builder1.setMessage("Are you sure, You want to make this transaction");
                        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                                if (AppUtils.isOnline(activity)) {
                                    ProgressDialog progressDialog = ProgressDialog.show(context, null, null, true);
                                    progressDialog.setContentView(R.layout.custom_loader);
                                    ImageView view = (ImageView) ViewUtils.findViewInWindow(Color.TRANSPARENT, progressDialog.getWindow(), progressDialog, R.id.gif_img_custom_loader);

                                    Glide.with(context).load(R.drawable.asclate_mini).into(view);
                                    String url;
                                    // Only the base amount and OTP go through Uri.encode; the
                                    // other values are appended as given. Each native string is
                                    // Base64-decoded with the URL_SAFE flag and converted with the
                                    // platform default charset, and the two results go between
                                    // Projectid and referral_code.
                                    url = "https://api.example/andapimgr/paytmtransfer?Member_Id=" + AppUtils.memberId + "&Base_Amount=" +
                                            Uri.encode(baseAmount) + "&Total_Amount=" + totalAmount + "&Account_Number=" + accountNumber +
                                            "&IFSC_Code=" + ifscCode + "&OTP=" + Uri.encode(otp) + "&Projectid="+ AppUtils.projectId+ new String(Base64.decode(void_1(),       Base64.URL_SAFE))+  new String(Base64.decode(come(),       Base64.URL_SAFE))+"&referral_code=" + AppUtils.referralCode;
                                    // The success listener gets both the OTP dialog and the
                                    // progress dialog, the error listener only the progress
                                    // dialog.
                                    Request<String> stringRequest = new StringRequest(Request.Method.GET, url, new TransferSuccessListener(AEPSBanificiaryListAdapter.this, otpDialog, progressDialog), new TransferErrorListener(AEPSBanificiaryListAdapter.this, progressDialog));
                                    RequestQueue requestQueue = VolleyHelper.getRequestQueue(context);
                                    // Zero retries, so after the 60 s timeout the transfer GET is
                                    // not sent a second time.
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));
                                    requestQueue.add(stringRequest);

                                } else {
                                    ViewUtils.showToast(context, R.string.offline_text, context, Toast.LENGTH_SHORT);
                                }
                                // Runs in both branches; confirmDialog is assigned before show(),
                                // so it is non-null by the time either button is pressed.
                                confirmDialog.dismiss();
                            }
                        });
                        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog = builder1.create();
                        confirmDialog.show();
                    } else {
                        ViewUtils.showActivityToast(activity, R.string.offline_text, activity, Toast.LENGTH_SHORT);
                    }
                }

            }
        });
    }
}
