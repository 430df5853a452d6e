package c.u.a.b;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;

public class DeleteErrorListener implements Response.ErrorListener {

    public AEPSBanificiaryListAdapter adapter;
    public ProgressDialog dialog;

    public DeleteErrorListener(AEPSBanificiaryListAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(adapter.context, "**paytmdeletebeni**", Toast.LENGTH_SHORT).show();
    }
}
