/*
 * Lists money-transfer beneficiaries in a RecyclerView and runs the dialogs that start a transfer
 * or delete a beneficiary. Binding fills each row and rebuilds parallel arrays of names, accounts,
 * IFSC codes and reference ids, which the row's click handlers index by adapter position. Tapping
 * send opens an amount dialog whose buttons go to TransferClickListener and
 * TransferDialogCancelListener along with the adapter itself. showOtpDialog then replaces that
 * dialog with an OTP prompt handled by OtpVerifyClickListener. Dialog views and selections live in
 * public fields so those outside listeners can read and replace them, and each step overwrites the
 * previous step's values.
 */
package com.dralatro.epay.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.listener.DeleteErrorListener;
import app.core.base.listener.DeleteResponseListener;
import app.core.base.listener.TransferClickListener;
import app.core.base.listener.TransferDialogCancelListener;
import app.core.base.model.Beneficiary;
import com.dralatro.epay.util.AppUtils;
import com.app.network.VolleyHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.dralatro.epay.R;

import java.util.List;

public class BanificiaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set from the tapped row in the send handler; an empty value also skips filling the matching
     * dialog text.
     */
    public String selectedName = "";
    public String selectedIfsc = "";
    public String amount = "";
    public String selectedAccount = "";
    public ShimmerTextView dialogNameText;
    public TextView dialogIfscText;
    public Context context;
    /**
     * Kept as fields so listener classes that hold the adapter can dismiss them; each new dialog
     * replaces the earlier reference.
     */
    public AlertDialog transferDialog, otpDialog;
    public AlertDialog confirmDialog;
    public TextInputLayout otpLayout;
    public TextInputEditText otpInput;
    public Button cancelOtpButton, verifyOtpButton;
    public TextView dialogAccountText;
    public List<Beneficiary> beneficiaries;
    /**
     * Parallel arrays indexed by adapter position and rebuilt from beneficiaries on every bind;
     * the click handlers read these, not the list.
     */
    public String names[];
    public String accountNumbers[];
    public String ifscCodes[];
    /**
     * Written from otpInput by OtpVerifyClickListener and read later by TransferConfirmListener
     * when it builds the transfer query.
     */
    public String otp;
    public Activity activity;
    public Shimmer dialogShimmer;
    public String referenceIds[];
    /**
     * Created in every view holder's constructor with the context passed to it, so the most
     * recently created holder supplies it; TransferConfirmListener builds progressDialog with it.
     */
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog progressDialog;
    public TextInputLayout amountLayout;
    public TextInputEditText amountInput;
    public Button cancelButton, transferButton;

    /**
     * The list is held by reference, not copied, so getItemCount and binding always see its
     * current contents.
     */
    public BanificiaryListAdapter(Context context, List<Beneficiary> beneficiaries, Activity activity) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BeneficiaryViewHolder.
        BeneficiaryViewHolder viewHolder = (BeneficiaryViewHolder) holder;
        Beneficiary beneficiary = beneficiaries.get(position);
        // The slide-in animation replays on every bind, including when a scrolled-off row is bound
        // again.
        Animation RightSwipe = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        viewHolder.listLayout.startAnimation(RightSwipe);
        // Each field is set only when non-empty, so an empty value leaves whatever text the view
        // already shows; a null field throws on equalsIgnoreCase.
        if (!beneficiary.name.equalsIgnoreCase("")) {
            viewHolder.nameText.setText(beneficiary.name);
        }
        if (!beneficiary.accountNumber.equalsIgnoreCase("")) {
            viewHolder.accountText.setText("Account Number : " + beneficiary.accountNumber);
        }

        if (!beneficiary.ifscCode.equalsIgnoreCase("")) {
            viewHolder.ifscText.setText("IFSC Code : " + beneficiary.ifscCode);
        }
        // All four arrays are reallocated and refilled for the whole list on each bind; with 3
        // beneficiaries, binding row 1 rebuilds all three entries of every array at length 3.
        names = new String[beneficiaries.size()];
        accountNumbers = new String[beneficiaries.size()];
        ifscCodes = new String[beneficiaries.size()];
        referenceIds = new String[beneficiaries.size()];
        for (int i = 0; i < beneficiaries.size(); i++) {
            Beneficiary beneficiary1 = beneficiaries.get(i);
            names[i] = beneficiary1.name;
            accountNumbers[i] = beneficiary1.accountNumber;
            ifscCodes[i] = beneficiary1.ifscCode;
            referenceIds[i] = beneficiary1.referenceId;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with no parent, so the root layout params from the XML are not resolved against
        // the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.benificiary_list_single_item, null);

        BeneficiaryViewHolder holder = new BeneficiaryViewHolder(v, context, beneficiaries);
        return holder;
    }

    /**
     * An inner class, not static, so its click handlers write the adapter's selection and dialog
     * fields directly.
     */
    public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteImage;
        public Button sendMoneyButton;
        public TextView accountText, ifscText;
        public Shimmer shimmer;
        public ShimmerTextView nameText;
        public LinearLayout listLayout;
        public List<Beneficiary> beneficiaries;

        public BeneficiaryViewHolder(View itemView, Context context, List<Beneficiary> beneficiaries) {
            super(itemView);
            this.beneficiaries = beneficiaries;
            listLayout = itemView.findViewById(R.id.lay_benificiary_list);
            nameText = itemView.findViewById(R.id.txt_benificiary_name);
            sendMoneyButton = itemView.findViewById(R.id.btn_send_money);
            accountText = itemView.findViewById(R.id.txt_bank_account_number);
            ifscText = itemView.findViewById(R.id.txt_ifsc_code);
            deleteImage = itemView.findViewById(R.id.img_delete_dmt);
            // Each row starts its own shimmer on the name once, at creation, and it keeps running
            // across rebinds.
            shimmer = new Shimmer();
            shimmer.start(nameText);
            dialogBuilder = new AlertDialog.Builder(context);
            sendMoneyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked before any dialog opens; offline only shows a toast.
                    if (AppUtils.isOnline(activity)) {
                        // The position indexes the arrays filled in onBindViewHolder, so they must
                        // have been rebuilt since the list last changed.
                        int position = getAdapterPosition();
                        selectedName = names[position];
                        selectedAccount = accountNumbers[position];
                        selectedIfsc = ifscCodes[position];
                        // A fresh dialog layout is inflated on every tap; its views go into
                        // adapter fields so code holding the adapter can reach them.
                        View alerDialogLayout = LayoutInflater.from(context).inflate(R.layout.money_transfer_dialog_layout, null);
                        dialogNameText = alerDialogLayout.findViewById(R.id.txt_benificiary_name_dialog);
                        dialogIfscText = alerDialogLayout.findViewById(R.id.txt_ifsc_code_dialog);
                        dialogAccountText = alerDialogLayout.findViewById(R.id.txt_bank_account_number);
                        amountLayout = alerDialogLayout.findViewById(R.id.til_amount);
                        amountInput = alerDialogLayout.findViewById(R.id.edt_amount);
                        cancelButton = alerDialogLayout.findViewById(R.id.btn_cancel);
                        transferButton = alerDialogLayout.findViewById(R.id.btn_transfer);
                        if (!selectedName.equalsIgnoreCase("")) {
                            dialogNameText.setText(selectedName);
                            // The dialog shimmer starts only when a name is present.
                            dialogShimmer = new Shimmer();
                            dialogShimmer.start(dialogNameText);
                        }
                        if (!selectedAccount.equalsIgnoreCase("")) {
                            dialogAccountText.setText("Account Number : " + selectedAccount);
                        }
                        if (!selectedIfsc.equalsIgnoreCase("")) {
                            dialogIfscText.setText("IFSC Code : " + selectedIfsc);
                        }

                        // A local builder, separate from the adapter's dialogBuilder field, makes
                        // the non-cancelable amount dialog.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                        dialogBuilder.setView(alerDialogLayout);
                        dialogBuilder.setCancelable(false);
                        transferDialog = dialogBuilder.create();
                        transferDialog.show();
                        // The selection is passed as values at this tap, so a later tap on another
                        // row does not change what this listener receives.
                        transferButton.setOnClickListener(new TransferClickListener(BanificiaryListAdapter.this,
                                selectedName, selectedIfsc, selectedAccount));

                        cancelButton.setOnClickListener(new TransferDialogCancelListener(BanificiaryListAdapter.this));
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.offline_text),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isOnline(activity)) {
                        // Captured now and used only when Yes is pressed, at which point
                        // referenceIds is read at this index.
                        int position = getAdapterPosition();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Do you want to delete this Banificiary.");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String referenceId = referenceIds[position];
                                // Connectivity is checked again at Yes, because it can change
                                // while the question is open.
                                if (AppUtils.isOnline(activity)) {
                                    ProgressDialog loader;
                                    // An indeterminate ProgressDialog whose content is swapped for
                                    // the custom loader layout; the same instance is handed to
                                    // both Volley listeners.
                                    loader = ProgressDialog.show(activity, null, null, true);
                                    loader.setContentView(R.layout.custom_loader);
                                    // Transparent background so only the loader image shows
                                    loader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    ImageView gifImageView = loader.findViewById(R.id.gif_img_custom_loader);
                                    Glide.with(activity).load(R.drawable.asclate_mini).into(gifImageView);
                                    // The query carries member id, customer mobile, this row's
                                    // reference id and project id, none of them URL-encoded here.
                                    String url = "https://service.example/andapimgr/deletemoneybeni?Member_Id=" +
                                            AppUtils.memberId + "&Mobile_Number=" + AppUtils.customerMobile + "&Refrence_Id=" + referenceId
                                            + "&Projectid=" + AppUtils.projectId;
                                    Request<?> request = new StringRequest(Request.Method.GET, url,
                                            new DeleteResponseListener(BanificiaryListAdapter.this, loader),
                                            new DeleteErrorListener(BanificiaryListAdapter.this, loader));
                                    RequestQueue queue = VolleyHelper.getRequestQueue(BanificiaryListAdapter.this.context);
                                    // A 60-second first timeout with one retry and backoff 1;
                                    // Volley doubles the timeout on retry, so the second try waits
                                    // 120 seconds, up to 180 seconds in all.
                                    request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                                    queue.add(request);

                                } else {
                                    Context adapterContext = BanificiaryListAdapter.this.context;
                                    Toast.makeText(adapterContext, adapterContext.getResources().getString(R.string.offline_text),
                                            Toast.LENGTH_SHORT).show();
                                }


                            }
                        });
                        // No adds nothing to the dialog's default dismissal.
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.offline_text),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    /**
     * Dismisses the amount dialog it is given, then shows a non-cancelable OTP dialog. Its views
     * go into adapter fields that OtpVerifyClickListener reads, and the transfer values are
     * forwarded to that listener.
     */
    public void showOtpDialog(String name, String amount, String selectedIfsc, String selectedAccount, AlertDialog transferDialog) {
        View otpDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_otp_dmt_layout, null);
        otpLayout = otpDialogView.findViewById(R.id.til_otp_dmt);
        otpInput = otpDialogView.findViewById(R.id.edt_otp_dmt);
        cancelOtpButton = otpDialogView.findViewById(R.id.btn_cancel_otp_dmt);
        verifyOtpButton = otpDialogView.findViewById(R.id.btn_verify_otp_dmt);
        transferDialog.dismiss();
        otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typing clears the error shown after an empty OTP is submitted.
                otpLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        AlertDialog.Builder otpDialogBuilder = new AlertDialog.Builder(activity);
        otpDialogBuilder.setView(otpDialogView);
        otpDialogBuilder.setCancelable(false);
        otpDialog = otpDialogBuilder.create();
        otpDialog.show();
        cancelOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the OTP dialog; the amount dialog is already gone, so the
                // transfer flow ends here.
                otpDialog.dismiss();
            }
        });
        verifyOtpButton.setOnClickListener(new OtpVerifyClickListener(this,transferDialog,name,amount,selectedIfsc,selectedAccount));

    }

    /**
     * Both are implemented in native-lib, loaded below; TransferConfirmListener Base64-decodes
     * their results into the transfer query.
     */
    public native String come();
    public native String void_1();
    static
    {
        // Runs once when the class is initialized, before any native method can be called; a
        // missing library makes it throw UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }


}
