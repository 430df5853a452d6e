package app.core.base.listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.epay.activity.BeneficiaryListActivity;
import com.dralatro.epay.adapter.BanificiaryListAdapter;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteResponseListener implements Response.Listener<String> {
    public final BanificiaryListAdapter adapter;
    public final ProgressDialog dialog;

    public DeleteResponseListener(BanificiaryListAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.getString("Error_Code").equals("200")) {
                Toast.makeText(adapter.activity, answer.getString("Message"), Toast.LENGTH_SHORT).show();
                ((BeneficiaryListActivity) adapter.activity).loadBeneficiaries();
            } else {
                AppUtils.showMessage(adapter.activity, answer.getString("Message"));
            }
        } catch (JSONException e) {
            Toast.makeText(adapter.activity, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
        }
    }
}
