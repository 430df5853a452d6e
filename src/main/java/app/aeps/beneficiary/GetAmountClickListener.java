/*
 * Get-amount step of the settlement dialog. It checks that an amount was typed, then computes and
 * shows the total and switches the dialog to its settle buttons.
 */
package app.aeps.beneficiary;

import android.view.View;

import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;

import java.math.BigDecimal;

public class GetAmountClickListener implements View.OnClickListener {

    public AEPSBanificiaryListAdapter adapter;

    public GetAmountClickListener(AEPSBanificiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String amount = adapter.amountInput.getText().toString();
        String surcharge = adapter.commissionInput.getText().toString();
        // Empty amount: the error is shown and the field focused; nothing else changes.
        if (amount.equalsIgnoreCase("")) {
            adapter.amountLayout.setError("Enter Amount");
            adapter.amountInput.requestFocus();
        } else {
            adapter.amountLayout.setErrorEnabled(false);
            // Kept for SettlementClickListener, which reads it at click time.
            adapter.selectedAmount = amount;
            // BigDecimal keeps decimals exact, and an empty commission counts as 0. For example,
            // "100" + "" gives 100, and "100" + "2.50" gives 102.50.
            BigDecimal total = new BigDecimal(amount).add(new BigDecimal(surcharge.equals("") ? "0" : surcharge));
            adapter.totalAmountText.setText(total.toPlainString());
            adapter.totalAmountLayout.setVisibility(View.VISIBLE);
            adapter.buttonsLayout.setVisibility(View.VISIBLE);
            adapter.getAmountButtonsLayout.setVisibility(View.GONE);
        }
    }
}
