/*
 * Reports failures of the settlement transfer request through CallErrorListener, using the
 * adapter's context, the loader dialog and this request's tag.
 */
package app.aeps.beneficiary;

import android.app.ProgressDialog;

import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;
import com.dralatro.epay.util.CallErrorListener;

public class TransferErrorListener extends CallErrorListener {

    public TransferErrorListener(AEPSBanificiaryListAdapter adapter, ProgressDialog dialog) {
        super(adapter.context, dialog, "paytmtransfer");
    }
}
