/*
 * Handles a successful beneficiary delete: it toasts the server message, then has the settlement
 * fragment reload its beneficiaries.
 */
package app.aeps.beneficiary;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;
import com.dralatro.epay.util.AnswerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteSuccessListener extends AnswerListener {

    public AEPSBanificiaryListAdapter adapter;

    public DeleteSuccessListener(AEPSBanificiaryListAdapter adapter, ProgressDialog dialog) {
        super(adapter.activity, dialog);
        this.adapter = adapter;
    }

    @Override
    protected void onSuccess(JSONObject answer) throws JSONException {
        // adapter.fragment must be an AepsSettlementFragment, or the cast after the toast throws
        // ClassCastException.
        Toast.makeText(activity, answer.getString("Message"), Toast.LENGTH_SHORT).show();
        ((AepsSettlementFragment) adapter.fragment).refreshBeneficiaries();
    }
}
