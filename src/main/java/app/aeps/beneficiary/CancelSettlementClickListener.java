/*
 * Button handler that closes the adapter's settlementDialog; the dialog is read when clicked, so
 * it must be set by then.
 */
package app.aeps.beneficiary;

import android.view.View;

import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;

public class CancelSettlementClickListener implements View.OnClickListener {

    public AEPSBanificiaryListAdapter adapter;

    public CancelSettlementClickListener(AEPSBanificiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.settlementDialog.dismiss();
    }
}
