/*
 * Final settle button of a beneficiary row. It passes the amount and total from the get-amount
 * step, this row's account and IFSC, and the settlement dialog to the adapter's showOtpDialog.
 */
package app.aeps.beneficiary;

import android.view.View;

import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;

public class SettlementClickListener implements View.OnClickListener {

    public AEPSBanificiaryListAdapter adapter;
    /**
     * Fixed per row when the listener is built; the amounts, by contrast, are read at click time.
     */
    public String accountNumber, ifscCode;

    public SettlementClickListener(AEPSBanificiaryListAdapter adapter, String accountNumber, String ifscCode) {
        this.adapter = adapter;
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
    }

    @Override
    public void onClick(View view) {
        adapter.showOtpDialog(adapter.selectedAmount, adapter.totalAmountText.getText().toString(), accountNumber, ifscCode,
                adapter.settlementDialog);
    }
}
