/*
 * Loads and displays the member's AEPS customer details. onCreateView inflates the screen and,
 * only when online, shows a loader and sends one GET request built from AppUtils' member, mobile
 * and project ids. Success goes to CustomerDetailsListener with this fragment, and failure goes to
 * CallErrorListener with the loader. showCustomerDetails then formats the public string fields
 * into one text block.
 */
package app.aeps.beneficiary;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.app.network.VolleyHelper;
import com.bumptech.glide.Glide;
import com.dralatro.epay.R;
import com.dralatro.epay.util.AppUtils;
import com.dralatro.epay.util.CallErrorListener;

/** The member's AEPS customer details, asked from the server (paytmcustomerdetails) and shown by CustomerDetailsListener. */
public class CustomerVerifyFragment extends Fragment {

    /**
     * Loader shown during the request; it stays null when the fragment was created offline.
     */
    public ProgressDialog progressDialog;
    /**
     * These start empty, so a detail shows only its label until it is set.
     */
    public String status = "", customerName = "", address = "", contactPersonName = "", pinCode = "", state = "",
            emailId = "", mobileNumber = "";
    public TextView detailsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_verify, container, false);
        detailsText = view.findViewById(R.id.txt_customer_details);
        if (AppUtils.isOnline(getActivity())) {
            progressDialog = ProgressDialog.show(getContext(), null, null, true);
            progressDialog.setContentView(R.layout.custom_loader);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Glide.with(this).load(R.drawable.asclate_mini).into((ImageView) progressDialog.findViewById(R.id.gif_img_custom_loader));
            String url = "https://api.example/andapimgr/paytmcustomerdetails?Memberid=" + AppUtils.memberId
                    + "&Mobile_Number=" + AppUtils.mobileNumber + "&Projectid=" + AppUtils.projectId;
            Request<String> request = new StringRequest(Request.Method.GET, url, new CustomerDetailsListener(this),
                    new CallErrorListener(getContext(), progressDialog, "paytmcustomerdetails"));
            // Volley's policy here is a 60 s timeout, one retry and backoff 1.0, so the retry
            // waits up to 120 s.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            VolleyHelper.getRequestQueue(getContext()).add(request);
        } else {
            // Offline: no request is sent and no loader is shown; the view is still returned, with
            // its details text unset.
            Toast.makeText(getContext(), getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /**
     * Builds seven labelled lines from the fields, e.g. "Name : " plus customerName; status is not
     * shown.
     */
    public void showCustomerDetails() {
        detailsText.setText("Name : " + customerName + "\nContact Person : " + contactPersonName + "\nAddress : " + address
                + "\nPin Code : " + pinCode + "\nState : " + state + "\nEmail : " + emailId + "\nMobile : " + mobileNumber);
    }
}
