/*
 * Reports failed profile requests through CallErrorListener, with no progress dialog.
 */
package app.aeps.beneficiary;

import com.dralatro.epay.util.CallErrorListener;

public class ProfileErrorListener extends CallErrorListener {

    public ProfileErrorListener(AepsSettlementFragment fragment) {
        super(fragment.getContext(), null, "profile");
    }
}
