/*
 * Handles a successful settlement transfer: it closes the OTP dialog passed in and shows the
 * server message. The adapter only supplies the activity.
 */
package app.aeps.beneficiary;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;
import com.dralatro.epay.util.AnswerListener;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferSuccessListener extends AnswerListener {

    public AlertDialog otpDialog;

    public TransferSuccessListener(AEPSBanificiaryListAdapter adapter, AlertDialog otpDialog, ProgressDialog dialog) {
        super(adapter.activity, dialog);
        this.otpDialog = otpDialog;
    }

    @Override
    protected void onSuccess(JSONObject answer) throws JSONException {
        otpDialog.dismiss();
        AppUtils.showMessage(activity, answer.getString("Message"));
    }
}
