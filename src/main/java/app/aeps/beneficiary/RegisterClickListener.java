/*
 * Dialog button handler that swaps the settlement fragment for CustomerVerifyFragment in the same
 * container, adding to the back stack so Back returns.
 */
package app.aeps.beneficiary;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/** Opens the customer details screen in the settlement fragment's container. */
public class RegisterClickListener implements FancyAlertDialogListener {

    public AepsSettlementFragment fragment;

    public RegisterClickListener(AepsSettlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnClick() {
        fragment.requireFragmentManager().beginTransaction()
                .replace(fragment.getId(), new CustomerVerifyFragment()).addToBackStack(null).commit();
    }
}
