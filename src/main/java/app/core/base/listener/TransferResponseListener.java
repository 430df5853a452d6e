package app.core.base.listener;

import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.epay.adapter.BanificiaryListAdapter;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferResponseListener implements Response.Listener<String> {
    public final BanificiaryListAdapter adapter;

    public TransferResponseListener(BanificiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        adapter.progressDialog.dismiss();
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.getString("Error_Code").equals("200")) {
                adapter.otpDialog.dismiss();
            }
            AppUtils.showMessage(adapter.activity, answer.getString("Message"));
        } catch (JSONException e) {
            Toast.makeText(adapter.activity, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
        }
    }
}
