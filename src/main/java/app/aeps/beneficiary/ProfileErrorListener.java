package app.aeps.beneficiary;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProfileErrorListener implements Response.ErrorListener {

    public AepsSettlementFragment fragment;

    public ProfileErrorListener(AepsSettlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(fragment.getContext(), "**profile**", Toast.LENGTH_SHORT).show();
    }
}
