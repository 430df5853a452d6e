package app.core.base.listener;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dralatro.epay.adapter.BanificiaryListAdapter;

public class TransferErrorListener implements Response.ErrorListener {
    public final BanificiaryListAdapter adapter;

    public TransferErrorListener(BanificiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.progressDialog.dismiss();
        Toast.makeText(adapter.activity, "**amounttransfer**", Toast.LENGTH_SHORT).show();
    }
}
