/*
 * Handles a successful add-beneficiary answer. AnswerListener calls onSuccess with the parsed
 * JSON, which saves the just-added beneficiary into the fragment's last* fields, toasts the server
 * message and then triggers a list reload.
 */
package app.aeps.beneficiary;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.dralatro.epay.util.AnswerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBeneficiaryResponseListener extends AnswerListener {

    public AepsSettlementFragment fragment;

    public AddBeneficiaryResponseListener(AepsSettlementFragment fragment, ProgressDialog dialog) {
        super(fragment.getActivity(), dialog);
        this.fragment = fragment;
    }

    /** Success: remembers the added beneficiary, then the list button clears the form and reloads the list. */
    @Override
    protected void onSuccess(JSONObject answer) throws JSONException {
        // Copied before performClick so the values are kept once the list button has cleared the
        // form.
        fragment.lastHolderName = fragment.holderName;
        fragment.lastAccountNumber = fragment.accountNumber;
        fragment.lastIfscCode = fragment.ifscCode;
        // A missing key here throws JSONException out of onSuccess.
        fragment.lastBeneficiaryRef = answer.getString("Refrence_Id");
        Toast.makeText(activity, answer.getString("Message"), Toast.LENGTH_SHORT).show();
        fragment.beneficiaryListButton.performClick();
    }
}
