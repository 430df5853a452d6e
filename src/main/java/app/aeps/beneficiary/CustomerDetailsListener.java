/*
 * Handles the customer-verify response for CustomerVerifyFragment by copying the first record's
 * fields onto that fragment and then asking it to display them. The fragment's progressDialog and
 * status must already be set when the response arrives. A non-"True" status shows the server's
 * message, and malformed JSON shows a generic error.
 */
package app.aeps.beneficiary;

import com.android.volley.Response;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailsListener implements Response.Listener<String> {
    public final CustomerVerifyFragment customerFragment;
    public CustomerDetailsListener(CustomerVerifyFragment customerVerifyFragment) {
        customerFragment=customerVerifyFragment;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed before parsing, so the loader closes on every path.
        customerFragment.progressDialog.dismiss();
        try {
            JSONArray jsonArray = new JSONArray(response);
            // An empty array makes this call throw, which ends in the generic server-error
            // message.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            // An empty Status leaves the fragment's earlier status unchanged, so that earlier
            // value decides the branch below.
            if (!jsonObject.getString("Status").equalsIgnoreCase("")) {
                customerFragment.status = jsonObject.getString("Status");
            }
            if (customerFragment.status.equalsIgnoreCase("True")) {
                // Only non-empty values replace the fragment's fields, and showCustomerDetails
                // runs only after every field has been copied.
                if (!jsonObject.getString("Customer_Name").equalsIgnoreCase("")) {
                    customerFragment.customerName = jsonObject.getString("Customer_Name");
                }
                if (!jsonObject.getString("Address").equalsIgnoreCase("")) {
                    customerFragment.address = jsonObject.getString("Address");
                }
                if (!jsonObject.getString("Contact_Person_Name").equalsIgnoreCase("")) {
                    customerFragment.contactPersonName =
                            jsonObject.getString("Contact_Person_Name");
                }
                if (!jsonObject.getString("Pin_Code").equalsIgnoreCase("")) {
                    customerFragment.pinCode = jsonObject.getString("Pin_Code");
                }
                if (!jsonObject.getString("State").equalsIgnoreCase("")) {
                    customerFragment.state =
                            jsonObject.getString("State");
                }
                if (!jsonObject.getString("Email_Id").equalsIgnoreCase("")) {
                    customerFragment.emailId =
                            jsonObject.getString("Email_Id");
                }
                if (!jsonObject.getString("Mobile_No").equalsIgnoreCase("")) {
                    customerFragment.mobileNumber =
                            jsonObject.getString("Mobile_No");
                }
                customerFragment.showCustomerDetails();
            } else {
                AppUtils.showMessage(customerFragment.getActivity(),
                        jsonObject.getString("Message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showMessage(customerFragment.getActivity(), "Server Error... Please try again some time later.");
        }
    }
}
