/*
 * Handles a successful money transfer: it dismisses the adapter's OTP dialog, read when the answer
 * arrives, and shows the server message.
 */
package app.core.base.listener;

import com.dralatro.epay.adapter.BanificiaryListAdapter;
import com.dralatro.epay.util.AnswerListener;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferResponseListener extends AnswerListener {
    public final BanificiaryListAdapter adapter;

    public TransferResponseListener(BanificiaryListAdapter adapter) {
        // Passes adapter.progressDialog as it is now, so create this listener after that dialog
        // exists.
        super(adapter.activity, adapter.progressDialog);
        this.adapter = adapter;
    }

    @Override
    protected void onSuccess(JSONObject answer) throws JSONException {
        adapter.otpDialog.dismiss();
        AppUtils.showMessage(activity, answer.getString("Message"));
    }
}
