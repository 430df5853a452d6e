package c.u.a.b;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.aeps.beneficiary.AepsSettlementFragment;

public class DeleteSuccessListener implements Response.Listener<String> {

    public AEPSBanificiaryListAdapter adapter;
    public ProgressDialog dialog;

    public DeleteSuccessListener(AEPSBanificiaryListAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.getString("Error_Code").equals("200")) {
                Toast.makeText(adapter.context, answer.getString("Message"), Toast.LENGTH_SHORT).show();
                ((AepsSettlementFragment) adapter.fragment).refreshBeneficiaries();
            } else {
                AppUtils.showMessage(adapter.activity, answer.getString("Message"));
            }
        } catch (JSONException e) {
            Toast.makeText(adapter.context, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
        }
    }
}
