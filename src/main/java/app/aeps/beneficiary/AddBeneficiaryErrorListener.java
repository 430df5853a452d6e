package app.aeps.beneficiary;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AddBeneficiaryErrorListener implements Response.ErrorListener {

    public AepsSettlementFragment fragment;
    public ProgressDialog dialog;

    public AddBeneficiaryErrorListener(AepsSettlementFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(fragment.getContext(), "**paytmaddbenificery**", Toast.LENGTH_SHORT).show();
    }
}
