/*
 * Shows a four-column grid of report names and opens the matching history screen when one is
 * tapped. Each tap is caught by an item touch listener that turns the touched cell's adapter
 * position into a label from web. The label is switched on, connectivity is checked, and a new
 * fragment is swapped into the frame through openFragment. While the screen is created, it sends a
 * GET request for the report list this client may see, and a custom loader dialog is shown until
 * the listeners handle the reply. The back image finishes the screen; system back pops a fragment
 * and restores the header.
 */
package com.dralatro.epay.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.app.network.VolleyHelper;
import com.bumptech.glide.Glide;

import com.dralatro.epay.R;
import com.dralatro.epay.adapter.HistoryAdapter;
import com.dralatro.epay.fragment.AadharPayHistoryFragment;
import com.dralatro.epay.fragment.AddMoneyReportFragment;
import com.dralatro.epay.fragment.AepsHistoryFragment;
import com.dralatro.epay.fragment.AepsSettlementHistoryFragment;
import com.dralatro.epay.fragment.BbpsHistoryFragment;
import com.dralatro.epay.fragment.CreditCardHistoryFragment;
import com.dralatro.epay.fragment.DatePickerHost;
import com.dralatro.epay.fragment.DmtHistoryFragment;
import com.dralatro.epay.fragment.DthHistoryFragment;
import com.dralatro.epay.fragment.InsuranceHistoryFragment;
import com.dralatro.epay.fragment.MiniStatementHistoryFragment;
import com.dralatro.epay.fragment.PanUtiHistoryFragment;
import com.dralatro.epay.fragment.RechargeHistoryFragment;
import com.dralatro.epay.model.HistoryItem;
import com.dralatro.epay.util.AppUtils;
import com.dralatro.epay.utils.ReportMenuErrorListener;
import com.dralatro.epay.utils.ReportMenuResponseListener;

import org.json.JSONArray;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleTextView;
    /**
     * Labels indexed by adapter position: the tap handler reads web[position], so this must hold
     * one entry per grid cell in display order, and each entry must equal a case label exactly.
     */
    public String[] web;
    public ArrayList<HistoryItem> itemsData = new ArrayList<>();
    public HistoryAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        getSupportActionBar().hide();
        backButton = (ImageView) findViewById(R.id.img_back);
        titleTextView = (TextView) findViewById(R.id.txt_title);
        recyclerView = (RecyclerView) findViewById(R.id.grid_history);
        recyclerView.setHasFixedSize(true);
        // Four spans per row, so cells fill left to right. For example, position 5 lands in row 2,
        // column 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The detector reports true only when an event completes a single tap. The interceptor
        // uses this to tell taps from scrolls and presses.
        final GestureDetector gestureDetector = new GestureDetector(HistoryActivity.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        // One listener on the whole list handles item taps, so the adapter's item views need no
        // click listeners of their own.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // child is null when the touch falls outside every cell. Down and move events make
                // the detector return false, so they fall through and scrolling still works.
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // The adapter position, not the on-screen index, picks the label, so the
                    // lookup stays right after the list scrolls.
                    int position = rv.getChildAdapterPosition(child);
                    String value = web[position];
                    Fragment fragment;
                    String title;
                    // Every case follows the same steps: check connectivity, set the header text,
                    // build a fresh fragment, and open it with the label as its tag. When offline,
                    // only a toast is shown.
                    switch (value) {
                        case "DMT History":
                            // This case and most others use isNetworkAvailable below. The mini
                            // statement, Aadhar pay, add money and Hathway cases use
                            // AppUtils.isOnline instead.
                            if (isNetworkAvailable(HistoryActivity.this, HistoryActivity.this)) {

                                titleTextView.setText("DMT History");
                                fragment = new DmtHistoryFragment();
                                title = "DMT History";
                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case "Credit Card History":
                            if (isNetworkAvailable(HistoryActivity.this, HistoryActivity.this)) {

                                titleTextView.setText("Credit Card History");
                                fragment = new CreditCardHistoryFragment();
                                title = "Credit Card History";
                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case "Recharge History":
                            if (isNetworkAvailable(HistoryActivity.this, HistoryActivity.this)) {

                                titleTextView.setText("Recharge History");
                                fragment = new RechargeHistoryFragment();
                                title = "Recharge History";
                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case "AEPS History":
                            if (isNetworkAvailable(HistoryActivity.this, HistoryActivity.this)) {
                                titleTextView.setText("AEPS History");
                                fragment = new AepsHistoryFragment();
                                title = "AEPS History";

                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "DTH History":
                            if (isNetworkAvailable(HistoryActivity.this, HistoryActivity.this)) {
                                titleTextView.setText("DTH History");
                                fragment = new DthHistoryFragment();
                                title = "DTH History";

                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "BBPS History":
                            if (isNetworkAvailable(HistoryActivity.this, HistoryActivity.this)) {
                                titleTextView.setText("BBPS History");
                                fragment = new BbpsHistoryFragment();
                                title = "BBPS History";
                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "Pan(UTI) History":
                            if (isNetworkAvailable(HistoryActivity.this, HistoryActivity.this)) {
                                titleTextView.setText("Pan(UTI) History");
                                fragment = new PanUtiHistoryFragment();
                                title = "Pan(UTI) History";

                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "Insurance History":
                            if (isNetworkAvailable(HistoryActivity.this, HistoryActivity.this)) {
                                titleTextView.setText("Insurance History");
                                fragment = new InsuranceHistoryFragment();
                                title = "Insurance History";
                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // The label ends with a space, so the matching entry in web must carry
                        // that trailing space too or the tap falls to the default branch.
                        case "Mini Statement History ":
                            if (AppUtils.isOnline(HistoryActivity.this)) {
                                titleTextView.setText("Mini Statement History ");
                                fragment = new MiniStatementHistoryFragment();
                                title = "Mini Statement History ";
                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "Aadhar Pay History":
                            if (AppUtils.isOnline(HistoryActivity.this)) {
                                titleTextView.setText("Aadhar Pay History");
                                fragment = new AadharPayHistoryFragment();
                                title = "Aadhar Pay History";
                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "Add Money Report":
                            if (AppUtils.isOnline(HistoryActivity.this)) {
                                titleTextView.setText("Add Money Report");
                                fragment = new AddMoneyReportFragment();
                                title = "Add Money Report";
                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "AEPS Settlement History":
                            if (isNetworkAvailable(HistoryActivity.this, HistoryActivity.this)) {
                                titleTextView.setText("AEPS Settlement History");
                                fragment = new AepsSettlementHistoryFragment();
                                title = "AEPS Settlement History";
                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "Hathway Report":
                            if (AppUtils.isOnline(HistoryActivity.this)) {
                                titleTextView.setText("Hathway Report");
                                // The Hathway report opens DatePickerHost rather than a history
                                // fragment of its own.
                                fragment = new DatePickerHost();
                                title = "Hathway Report";
                                openFragment(fragment, title);
                            } else {
                                Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            // Any label with no case shows the offline dialog, whatever the
                            // connection state.
                            AppUtils.showOfflineDialog(HistoryActivity.this);
                            break;
                    }
                    // Returning true intercepts the rest of the gesture, so it goes to the empty
                    // onTouchEvent below rather than to the child views.
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        if (AppUtils.isOnline(this)) {
            ProgressDialog dialog;
            // The four-argument show makes an indeterminate dialog that cannot be cancelled, so it
            // stays up until code outside this method dismisses it. Both listeners below receive
            // it.
            dialog = ProgressDialog.show(HistoryActivity.this, null, null, true);
            dialog.setContentView(R.layout.custom_loader);
            // A transparent window background leaves only the custom loader layout and its
            // animated image visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView loaderImage = (ImageView) dialog.findViewById(R.id.gif_img_custom_loader);
            Glide.with(this).load(R.drawable.asclate_mini).into(loaderImage);
            // which reports are enabled for this client
            String url = "http://reports.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&" +
                    "type=allowreport";
            // Both listeners get the dialog and this activity, so the reply or error is handled
            // outside this class.
            Request<JSONArray> reportRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                    new ReportMenuResponseListener(dialog, this), new ReportMenuErrorListener(dialog, this));
            int timeOut = 60000;
            RequestQueue requestQueue = VolleyHelper.getRequestQueue(HistoryActivity.this);
            // Volley grows the timeout by timeout times the multiplier on each retry. With one
            // retry and a multiplier of 1.0, the first attempt waits 60 s and the retry waits 120
            // s.
            reportRequest.setRetryPolicy(new DefaultRetryPolicy(timeOut, 1, 1.0f));
            requestQueue.add(reportRequest);
        } else {
            Toast.makeText(HistoryActivity.this, getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
        backButton.setOnClickListener(this);
    }

    /**
     * Returns true whenever the system reports an active default network, without checking that it
     * is connected. Only context is read.
     */
    public static boolean isNetworkAvailable(HistoryActivity activity, Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Each call commits its own transaction, so every opened report adds one back-stack entry.
     */
    public void openFragment(Fragment fragment, String title) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y);
        // replace removes whatever fragment is currently in the frame. The title doubles as the
        // fragment tag.
        fragmentTransaction.replace(R.id.fram_layout, fragment, title);
        // Adding the entry under the same title lets a back press reverse this replacement instead
        // of closing the activity.
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super pops the top back-stack entry, or finishes the activity when the stack is empty.
        // The header is reset afterwards in both cases.
        super.onBackPressed();
        titleTextView.setText("History");
    }
}
