/*
 * Handles a successful money-transfer beneficiary delete: it toasts the server message and reloads
 * the list.
 */
package app.core.base.listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.dralatro.epay.activity.BeneficiaryListActivity;
import com.dralatro.epay.adapter.BanificiaryListAdapter;
import com.dralatro.epay.util.AnswerListener;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteResponseListener extends AnswerListener {

    public DeleteResponseListener(BanificiaryListAdapter adapter, ProgressDialog dialog) {
        super(adapter.activity, dialog);
    }

    @Override
    protected void onSuccess(JSONObject answer) throws JSONException {
        // adapter.activity must be a BeneficiaryListActivity, or the cast that triggers
        // loadBeneficiaries throws ClassCastException.
        Toast.makeText(activity, answer.getString("Message"), Toast.LENGTH_SHORT).show();
        ((BeneficiaryListActivity) activity).loadBeneficiaries();
    }
}
