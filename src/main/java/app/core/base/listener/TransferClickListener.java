/*
 * Transfer button in the money-transfer dialog. It stores the typed amount on the adapter, then
 * either flags an empty amount or opens the OTP dialog with this row's beneficiary.
 */
package app.core.base.listener;

import android.view.View;

import com.dralatro.epay.adapter.BanificiaryListAdapter;

public class TransferClickListener implements View.OnClickListener {
    public final BanificiaryListAdapter adapter;
    public final String name, ifscCode, accountNumber;

    public TransferClickListener(BanificiaryListAdapter adapter, String name, String ifscCode, String accountNumber) {
        this.adapter = adapter;
        this.name = name;
        this.ifscCode = ifscCode;
        this.accountNumber = accountNumber;
    }

    @Override
    public void onClick(View v) {
        // Stored before the check, so adapter.amount holds even an empty entry.
        adapter.amount = adapter.amountInput.getText().toString();
        if (adapter.amount.equalsIgnoreCase("")) {
            adapter.amountLayout.setError("Please Enter Amount");
            adapter.amountInput.requestFocus();
        } else {
            adapter.amountLayout.setErrorEnabled(false);
            // The transfer dialog is handed over along with the row's name, IFSC and account
            // number.
            adapter.showOtpDialog(name, adapter.amount, ifscCode, accountNumber, adapter.transferDialog);
        }
    }
}
