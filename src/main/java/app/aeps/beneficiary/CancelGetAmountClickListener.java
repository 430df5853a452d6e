/*
 * Adds no behaviour of its own: onClick is inherited and dismisses the adapter's settlementDialog.
 */
package app.aeps.beneficiary;

import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;

/** The get-amount step's Cancel: closes the same settlement dialog as the settle step's Cancel. */
public class CancelGetAmountClickListener extends CancelSettlementClickListener {

    public CancelGetAmountClickListener(AEPSBanificiaryListAdapter adapter) {
        super(adapter);
    }
}
