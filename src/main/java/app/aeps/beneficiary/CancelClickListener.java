/*
 * Dialog button handler that closes the settlement screen by sending a back press to the host
 * activity; requireActivity throws if the fragment is detached.
 */
package app.aeps.beneficiary;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/** Leaves the settlement screen. */
public class CancelClickListener implements FancyAlertDialogListener {

    public AepsSettlementFragment fragment;

    public CancelClickListener(AepsSettlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnClick() {
        fragment.requireActivity().onBackPressed();
    }
}
