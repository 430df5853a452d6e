package app.core.base.listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.epay.adapter.BanificiaryListAdapter;

public class DeleteErrorListener implements Response.ErrorListener {
    public final BanificiaryListAdapter adapter;
    public final ProgressDialog dialog;

    public DeleteErrorListener(BanificiaryListAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(adapter.activity, "**deletemoneybeni**", Toast.LENGTH_SHORT).show();
    }
}
