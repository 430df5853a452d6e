package c.u.a.b;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferSuccessListener implements Response.Listener<String> {

    public AEPSBanificiaryListAdapter adapter;
    public AlertDialog otpDialog;
    public ProgressDialog dialog;

    public TransferSuccessListener(AEPSBanificiaryListAdapter adapter, AlertDialog otpDialog, ProgressDialog dialog) {
        this.adapter = adapter;
        this.otpDialog = otpDialog;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.getString("Error_Code").equals("200")) {
                otpDialog.dismiss();
            }
            AppUtils.showMessage(adapter.activity, answer.getString("Message"));
        } catch (JSONException e) {
            Toast.makeText(adapter.context, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
        }
    }
}
