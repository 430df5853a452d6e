package app.aeps.beneficiary;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBeneficiaryResponseListener implements Response.Listener<String> {

    public AepsSettlementFragment fragment;
    public ProgressDialog dialog;

    public AddBeneficiaryResponseListener(AepsSettlementFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /** Success: remembers the added beneficiary, then the list button clears the form and reloads the list. */
    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.getString("Error_Code").equals("200")) {
                fragment.lastHolderName = fragment.holderName;
                fragment.lastAccountNumber = fragment.accountNumber;
                fragment.lastIfscCode = fragment.ifscCode;
                fragment.lastBeneficiaryRef = answer.getString("Refrence_Id");
                Toast.makeText(fragment.getContext(), answer.getString("Message"), Toast.LENGTH_SHORT).show();
                fragment.beneficiaryListButton.performClick();
            } else {
                AppUtils.showMessage(fragment.getActivity(), answer.getString("Message"));
            }
        } catch (JSONException e) {
            Toast.makeText(fragment.getContext(), "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
        }
    }
}
