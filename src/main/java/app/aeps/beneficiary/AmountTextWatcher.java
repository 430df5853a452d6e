/*
 * Clears the amount field's error as soon as its text changes, so an error set by
 * GetAmountClickListener goes away while the user types.
 */
package app.aeps.beneficiary;

import android.text.Editable;
import android.text.TextWatcher;

import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;

public class AmountTextWatcher implements TextWatcher {

    public AEPSBanificiaryListAdapter adapter;

    public AmountTextWatcher(AEPSBanificiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback acts; the other two are required by TextWatcher and do nothing.
        adapter.amountLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
