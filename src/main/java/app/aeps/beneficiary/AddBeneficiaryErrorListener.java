/*
 * Reports failures of the add-beneficiary request through CallErrorListener, passing the
 * fragment's context, the loader dialog and this request's tag.
 */
package app.aeps.beneficiary;

import android.app.ProgressDialog;

import com.dralatro.epay.util.CallErrorListener;

public class AddBeneficiaryErrorListener extends CallErrorListener {

    public AddBeneficiaryErrorListener(AepsSettlementFragment fragment, ProgressDialog dialog) {
        super(fragment.getContext(), dialog, "paytmaddbenificery");
    }
}
