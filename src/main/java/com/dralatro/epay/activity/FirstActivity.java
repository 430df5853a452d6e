/*
 * Drives app start-up. It shows a splash animation, queues one Volley GET per screen configuration
 * type and asks for storage and location permissions. It then checks project expiry and the app
 * version, and finally shows either a splash that routes a logged-in user or a home fragment for
 * login and registration. Control passes through callbacks: onCreate or the permission result
 * calls checkAppExpiry, whose response starts VersionChecker, whose result feeds
 * checkVersionUpdate, which picks the next screen. Fragments are swapped in relativeLayout1 under
 * string tags that onBackPressed and setUiLoading look up later. State is shared through public
 * fields and static AppUtils values such as projectId and skipLogin.
 */
package com.dralatro.epay.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.app.network.VolleyHelper;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;
import com.dralatro.epay.R;
import com.dralatro.epay.fragment.ForgotPasswordFragment;
import com.dralatro.epay.fragment.HomeFragment;
import com.dralatro.epay.fragment.LoginFragment;
import com.dralatro.epay.fragment.RegistrationFragment;
import com.dralatro.epay.fragment.SessionHelper;
import com.dralatro.epay.fragment.SplashFragment;
import com.dralatro.epay.listener.AboutErrorListener;
import com.dralatro.epay.listener.AboutResponseListener;
import com.dralatro.epay.listener.BroadbandErrorListener;
import com.dralatro.epay.listener.BroadbandResponseListener;
import com.dralatro.epay.listener.BusErrorListener;
import com.dralatro.epay.listener.BusResponseListener;
import com.dralatro.epay.listener.ChallanErrorListener;
import com.dralatro.epay.listener.ChallanResponseListener;
import com.dralatro.epay.listener.ChangePasswordErrorListener;
import com.dralatro.epay.listener.ChangePasswordResponseListener;
import com.dralatro.epay.listener.CreditErrorListener;
import com.dralatro.epay.listener.CreditResponseListener;
import com.dralatro.epay.listener.DashboardErrorListener;
import com.dralatro.epay.listener.DashboardResponseListener;
import com.dralatro.epay.listener.DatacardErrorListener;
import com.dralatro.epay.listener.DatacardResponseListener;
import com.dralatro.epay.listener.DthErrorListener;
import com.dralatro.epay.listener.DthResponseListener;
import com.dralatro.epay.listener.ElectricityErrorListener;
import com.dralatro.epay.listener.ElectricityResponseListener;
import com.dralatro.epay.listener.ExpiryNegativeListener;
import com.dralatro.epay.listener.ExpiryPositiveListener;
import com.dralatro.epay.listener.FingerprintErrorListener;
import com.dralatro.epay.listener.FingerprintResponseListener;
import com.dralatro.epay.listener.FlightErrorListener;
import com.dralatro.epay.listener.FlightResponseListener;
import com.dralatro.epay.listener.GasErrorListener;
import com.dralatro.epay.listener.GasResponseListener;
import com.dralatro.epay.listener.GooglePlayErrorListener;
import com.dralatro.epay.listener.GooglePlayResponseListener;
import com.dralatro.epay.listener.HelpErrorListener;
import com.dralatro.epay.listener.HelpResponseListener;
import com.dralatro.epay.listener.InsuranceErrorListener;
import com.dralatro.epay.listener.InsuranceResponseListener;
import com.dralatro.epay.listener.LandlineErrorListener;
import com.dralatro.epay.listener.LandlineResponseListener;
import com.dralatro.epay.listener.LocationResultListener;
import com.dralatro.epay.listener.MetroErrorListener;
import com.dralatro.epay.listener.MetroResponseListener;
import com.dralatro.epay.listener.NavigationErrorListener;
import com.dralatro.epay.listener.NavigationResponseListener;
import com.dralatro.epay.listener.PermissionNegativeListener;
import com.dralatro.epay.listener.PermissionPositiveListener;
import com.dralatro.epay.listener.RechargeErrorListener;
import com.dralatro.epay.listener.RechargeResponseListener;
import com.dralatro.epay.listener.SignupErrorListener;
import com.dralatro.epay.listener.SignupResponseListener;
import com.dralatro.epay.listener.SplashErrorListener;
import com.dralatro.epay.listener.SplashResponseListener;
import com.dralatro.epay.listener.TrainErrorListener;
import com.dralatro.epay.listener.TrainResponseListener;
import com.dralatro.epay.listener.UpdateNegativeListener;
import com.dralatro.epay.listener.UpdatePositiveListener;
import com.dralatro.epay.listener.WaterErrorListener;
import com.dralatro.epay.listener.WaterResponseListener;
import com.dralatro.epay.update.UpdateConfig;
import com.dralatro.epay.util.AppUtils;
import com.dralatro.epay.util.CredentialFailureListener;
import com.dralatro.epay.util.CredentialSuccessListener;
import com.dralatro.epay.util.LoginFailureListener;
import com.dralatro.epay.util.LoginSuccessListener;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Hosts the splash, home, login, registration and forgot-password fragments in one container and
 * receives the home and login fragments' listener callbacks. It is also the connection callback
 * and failure listener of the credentials GoogleApiClient it builds. Most network listener classes
 * are constructed with this activity as their only argument, so their callbacks act on this
 * instance.
 */
public class FirstActivity extends AppCompatActivity implements HomeFragment.HomeListener, LoginFragment.LoginListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Hex colour placed inside the HTML font tag of every action-bar title; it is empty until the
     * end of onCreate assigns it, so a title set before then gets an empty color attribute.
     */
    public String colorHex = "";
    /**
     * Animated loading overlay made visible in onCreate and hidden only when the version response
     * reports Status True, so every other outcome leaves it on screen.
     */
    public RelativeLayout splash_layout;
    /**
     * Survives recreation through onSaveInstanceState and onCreate under the key is_resolving, and
     * onActivityResult clears it after every result.
     */
    public boolean isResolving;
    /**
     * Set to true when onConnected sends the credential request and kept across recreation under
     * the key is_requesting.
     */
    public boolean isRequesting;
    /**
     * Credentials client, rebuilt each time showHomeFragment places a new home fragment; null
     * until then, and onConnected hands it to the credential request.
     */
    public GoogleApiClient apiClient;
    /**
     * Owned by ApkDownloader: created in onPreExecute, updated in onProgressUpdate and dismissed
     * in onPostExecute.
     */
    public ProgressDialog progressDialog;
    /**
     * loginStatus holds the last Status value of the version response; versionName is the
     * installed version, read in onCreate and compared with the store version; updateType changes
     * only when the server sends a non-empty version_update_type.
     */
    public String loginStatus = "", versionName = "", updateType = "";
    /**
     * Assigned only in checkVersionUpdate and showSplash; the login calls, openRoleDashboard and
     * onActivityResult use whatever value it holds when they run.
     */
    public SharedPreferences prefs;
    /**
     * Latest instance made by showLoginOrRegistration; every call replaces the reference with a
     * new fragment.
     */
    public RegistrationFragment registrationFragment;
    public LoginFragment loginFragment;
    /**
     * Image inside the splash layout that Glide fills with an animated drawable in onCreate.
     */
    public ImageView gifImageView;
    /**
     * phone keeps the number last passed to showLoginOrRegistration so showForgotPassword can
     * prefill it; prefsName is the file name used by every getSharedPreferences call here, so
     * changing it hides previously stored login data.
     */
    public String phone = "", prefsName = "com.example.epay.gpstracker.prefs";
    /**
     * Created at the end of onCreate; onBackPressed reads its isLocked flag and ignores back
     * presses while it is true.
     */
    public SessionHelper sessionHelper;

    /**
     * Asks the server whether the project is still active and is the only path that starts the
     * version check. If it fails, is offline or finds the project expired, start-up does not move
     * on from here, and in the expired case the next step is left to the dialog's listeners. It is
     * reached from onCreate when all four permissions are already granted, or from
     * onRequestPermissionsResult once they are.
     */
    public void checkAppExpiry() {
        if (AppUtils.isOnline(this)) {
            RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
            StringRequest textRequest = new StringRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=checkexpiredate",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONArray jsonarry = new JSONArray(response);
                                // Only the first object of the returned array is read; an empty
                                // array or a missing key throws JSONException and ends in the
                                // server-error toast below.
                                JSONObject jsonobject = jsonarry.getJSONObject(0);

                                String expDate = jsonobject.getString("ExpDate");
                                // projectId is stored before the expiry branch, so it is kept even
                                // for an expired project; the login URLs later append it as
                                // Projectid.
                                AppUtils.projectId = jsonobject.getString("ProjectId");
                                // The comparison ignores case, so True, TRUE and true all count as
                                // active; any other value takes the expired branch.
                                if (expDate.equalsIgnoreCase("True")) {

                                    //project not expired , check version update

                                    VersionChecker version = new VersionChecker("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                                    // The store page is fetched on a background thread, and its
                                    // onPostExecute runs later on the main thread after this
                                    // callback returns. So the Template_id assignment just below
                                    // is always done before checkVersionUpdate runs.
                                    version.execute();

                                    // templateId keeps its previous value when the server sends an
                                    // empty Template_id.
                                    if (!jsonobject.getString("Template_id").equalsIgnoreCase("")) {
                                        AppUtils.templateId = jsonobject.getString("Template_id");
                                    }

                                } else {

                                    //project expired

                                    FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(FirstActivity.this);
                                    builder.setTitle("Expiry Information");
                                    builder.setMessage("Kindly inform you your Application is expired. Please conect to Admin(Application Provider).");
                                    builder.setPositiveBtnText("Ok");
                                    builder.setNegativeBtnText("Ignore");
                                    // Not cancellable, so the expired dialog stays until one of
                                    // its two buttons is pressed; both listeners receive this
                                    // activity.
                                    builder.isCancellable(false);
                                    builder.setIcon(R.drawable.ic_info_white, Icon.Visible);
                                    builder.setAnimation(Animation.POP);
                                    builder.OnPositiveClicked(new ExpiryPositiveListener(FirstActivity.this));
                                    builder.OnNegativeClicked(new ExpiryNegativeListener(FirstActivity.this));
                                    builder.build();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed body shows this toast and stops start-up at the
                                // overlay, like an expired or failed check.
                                Toast.makeText(FirstActivity.this, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // A network error or a timeout after the one retry only shows a fixed
                            // toast text; the version check is not started.
                            Toast.makeText(FirstActivity.this, "**Expiredate_verify**", Toast.LENGTH_SHORT).show();

                        }
                    }
            );

            // Volley waits 60000 ms, allows one retry, and with a backoff multiplier of 1 doubles
            // the timeout for that retry to 120000 ms; every request in this activity uses the
            // same policy.
            textRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            requestQueue.add(textRequest);

        } else {
            // Offline, only a toast appears; neither the version check nor the screen choice
            // starts, so the splash overlay remains.
            Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Receives the store version from VersionChecker, or the installed versionName when the page
     * gave none, so a failed lookup compares the version with itself and continues without an
     * update prompt. Example: installed 1.2 with store 1.3 shows the update dialog; installed 1.2
     * with a failed lookup passes 1.2 and goes on to the next screen.
     */
    public void checkVersionUpdate(final String playStoreVersion) {
        if (AppUtils.isOnline(this)) {
            Request<JSONArray> versionRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/servicesapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=VersionUpdate", null,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                JSONObject jsonobject = response.getJSONObject(0);
                                loginStatus = jsonobject.getString("Status");

                                // Status True lets start-up continue, and this is the only place
                                // the splash overlay is hidden.
                                if (loginStatus.equalsIgnoreCase("True")) {
                                    splash_layout.setVisibility(View.GONE);

                                    if (!jsonobject.getString("version_update_type").equalsIgnoreCase("")) {
                                        updateType = jsonobject.getString("version_update_type");
                                    }

                                    // Any textual difference counts as an available update,
                                    // whichever side is higher; 1.10 against 1.9 differs and shows
                                    // the dialog, and the comparison ignores case.
                                    if (versionName.equalsIgnoreCase(playStoreVersion)) {

                                        // On this path prefs is first assigned here; showSplash
                                        // and the login calls read it later.
                                        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
                                        // An intent carrying EXIT true ends the activity instead
                                        // of showing any screen.
                                        if (getIntent().getBooleanExtra("EXIT", false)) {
                                            finish();
                                            System.exit(1);
                                        } else {


                                            // A logged-in user, or any user while skipLogin is
                                            // false, goes through the splash, which later routes
                                            // the user or shows home. Only a logged-out user with
                                            // skipLogin true goes straight to home. Example:
                                            // isLogged false with skipLogin true shows home;
                                            // isLogged false with skipLogin false shows the
                                            // splash.
                                            if (prefs.getBoolean("isLogged", false) || !AppUtils.skipLogin) {
                                                showSplash();
                                            } else {
                                                showHomeFragment();
                                            }

                                        }


                                    } else {

                                        // Shown when the versions differ; the dialog cannot be
                                        // cancelled, so UpdatePositiveListener or
                                        // UpdateNegativeListener, each holding this activity,
                                        // decides what happens next.
                                        FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(FirstActivity.this);
                                        builder.setTitle("Update available");
                                        builder.setMessage("A quick update is available. Would you like  to update it ?");
                                        builder.setNegativeBtnText("Ignore");
                                        builder.setPositiveBtnText("Update");
                                        builder.setIcon(R.drawable.ic_info_white, Icon.Visible);
                                        builder.setAnimation(Animation.POP);
                                        builder.isCancellable(false);
                                        builder.OnPositiveClicked(new UpdatePositiveListener(FirstActivity.this));
                                        builder.OnNegativeClicked(new UpdateNegativeListener(FirstActivity.this));
                                        builder.build();
                                    }

                                } else if (loginStatus.equalsIgnoreCase("False")) {
                                    String Message = "";

                                    // Status False prefixes the server's Message, if non-empty, to
                                    // a fixed suffix; the overlay stays and no screen is chosen.
                                    if (!jsonobject.getString("Message").equalsIgnoreCase("")) {
                                        Message = jsonobject.getString("Message");
                                    }

                                    Toast.makeText(FirstActivity.this, Message + "Version update verify", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Any other Status value shows a fixed text and, like False,
                                    // leaves start-up where it is.
                                    Toast.makeText(FirstActivity.this, "2131820618" + "Version update verify", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(FirstActivity.this, "Server Error... Please try again some time later.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Toast.makeText(FirstActivity.this, "**Version_update_verify**", Toast.LENGTH_SHORT).show();

                        }
                    }
            );

            // Taken from VolleyHelper like every other request here, so all requests in this
            // activity share one queue.
            RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
            versionRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            requestQueue.add(versionRequest);
        } else {
            Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Adds the splash fragment over whatever is in relativeLayout1, without a back-stack entry.
     * After 2000 ms it either routes a user whose isLogged flag is set or shows the home fragment.
     * It is called from checkVersionUpdate, from the permission-denied paths and from the settings
     * dialog's Cancel button.
     */
    public void showSplash() {
        // Loaded lazily because the permission-denied paths can call this before
        // checkVersionUpdate has set prefs.
        if (prefs == null) {
            prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        }
        // Hides the action bar for the splash; the title-setting methods later work on it without
        // showing it again here.
        getSupportActionBar().hide();
        SplashFragment splashFragment = new SplashFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // add keeps any fragments already present. Its tag Splash is not UI, so showHomeFragment
        // still places a home fragment when the splash is the first fragment.
        fragmentTransaction.add(R.id.relativeLayout1, splashFragment, "Splash");
        fragmentTransaction.commit();
        // The handler is created on the main thread, so the delayed runnable also runs there and
        // may perform fragment transactions.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isLogged is read again after the delay, so a login recorded during those 2000 ms
                // is honoured.
                if (prefs.getBoolean("isLogged", false)) {
                    //user logged in before
                    AppUtils.routeUser(prefs, FirstActivity.this);
                } else {
                    //user is making his first steps
                    showHomeFragment();
                }
            }
        }, 2000);
    }




    /**
     * Places the home fragment under tag UI with a back-stack entry and builds the credentials
     * client. The tag check prevents a second home fragment and a second client when the first
     * fragment in the manager already carries UI.
     */
    public void showHomeFragment() {

        // isNetworkAvailable only requires an active network entry; without one, only a toast is
        // shown.
        if (isNetworkAvailable(this)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_y, R.anim.exit_y, R.anim.pop_enter_y, R.anim.pop_exit_y);
            String tag = null;
            // Only the first fragment in the manager's list is inspected; a UI fragment further
            // down the list does not stop a new one from being placed.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() != 0) {
                Fragment fragment = fragments.get(0);
                if (fragment != null) {
                    tag = fragment.getTag();
                }
            }
            if (tag == null || !tag.equals("UI")) {
                HomeFragment mainFragment = new HomeFragment();
                mainFragment.setListener(this);
                // replace removes every fragment in relativeLayout1, the splash included, and the
                // UI back-stack entry later lets onBackPressed count this as the base screen.
                fragmentTransaction.replace(R.id.relativeLayout1, mainFragment, "UI");
                fragmentTransaction.addToBackStack("UI");
                fragmentTransaction.commit();

                CredentialsOptions options = new CredentialsOptions.Builder().forceEnableSaveDialog().build();

                /* Build the api client for the credentials api */
                try {
                    GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
                    clientBuilder.addConnectionCallbacks(this);
                    // Auto-managing under client id 0 ties connect and disconnect to this
                    // activity's lifecycle, passes unresolved failures to onConnectionFailed, and
                    // a successful connection calls onConnected. If building throws, the exception
                    // is only printed and apiClient keeps its earlier value.
                    clientBuilder.enableAutoManage(this, 0, this);
                    clientBuilder.addApi(Auth.CREDENTIALS_API, options);
                    apiClient = clientBuilder.build();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }

    }


    public void showForgotPassword() {
        // The title colour comes from colorHex, so this must run after onCreate has assigned it
        // for the grey text to apply.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + colorHex + "\"> Forgot Password  " + "</font>"));
        Bundle args = new Bundle();
        // phone is whatever showLoginOrRegistration last stored, or an empty string if it was
        // never called.
        args.putString("Phone", phone);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment passFragment = new ForgotPasswordFragment();
        passFragment.setArguments(args);
        fragmentTransaction.replace(R.id.relativeLayout1, passFragment, "Forgot");
        fragmentTransaction.addToBackStack("Forgot");
        fragmentTransaction.commit();
    }

    /**
     * Logs in with the id and password held in a Credential while a transparent loader with an
     * animated image is shown. LoginSuccessListener receives the dialog, number, prefs, this
     * activity and password, and LoginFailureListener receives the dialog and activity; nothing
     * here dismisses the dialog, so that falls to them.
     */
    public void loginWithCredential(Credential credentials) {
        if (AppUtils.isOnline(this)) {

            final String number = credentials.getId();
            final String password = credentials.getPassword();

            // ProgressDialog.show is given no title or message because setContentView swaps in the
            // custom loader layout right after.
            ProgressDialog dialog = ProgressDialog.show(this, null, null, true);
            dialog.setContentView(R.layout.custom_loader);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView gifImageView = dialog.findViewById(R.id.gif_img_custom_loader);
            Glide.with(this)
                    .load(R.drawable.asclate_mini)
                    .into(gifImageView);

            // Uri.encode percent-escapes both values, so a password a+b c is sent as a%2Bb%20c.
            // IMEI is always empty, Login_Type always 1, and Projectid is the value the expiry
            // response stored in AppUtils.
            String url = "https://backend.example/andapimgr/Loginapi?ClientIDs=" + "YOUR_CLIENT_ID" + "&mobileno=" + Uri.encode(number) + "&password=" + Uri.encode(password) + "&IMEI=" + "" + "&Login_Type=" + "1" + "&Projectid=" + AppUtils.projectId;

            Request<JSONArray> request = new JsonArrayRequest(Request.Method.GET, url, null,
                    new LoginSuccessListener(dialog, number, prefs, this, password),
                    new LoginFailureListener(dialog, this)
            );
            RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            requestQueue.add(request);

        } else {
            Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the same login request as loginWithCredential but without a loader dialog, handled by
     * the Credential listener pair. onActivityResult calls it with the credential returned under
     * requestCode 3, and the credential must be non-null since getId is called at once.
     */
    public final void loginWithSavedCredential(Credential credentials) {
        if (AppUtils.isOnline(this)) {
            final String number = credentials.getId();
            final String password = credentials.getPassword();

            String url = "https://backend.example/andapimgr/Loginapi?ClientIDs=" + "YOUR_CLIENT_ID" + "&mobileno=" + Uri.encode(number) + "&password=" + Uri.encode(password) + "&IMEI=" + "" + "&Login_Type=" + "1" + "&Projectid=" + AppUtils.projectId;

            Request<JSONArray> request = new JsonArrayRequest(Request.Method.GET, url, null,
                    new CredentialSuccessListener(number, prefs, this, password),
                    new CredentialFailureListener(this)
            );
            RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            requestQueue.add(request);

        } else {
            Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Places a fresh HomeFragment under tag Login, setting no listener and building no credentials
     * client, unlike showHomeFragment; setUiLoading looks for tag UI and will not find this one.
     */
    public void showLogin() {
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + colorHex + "\"> " + "Login" + "</font>"));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        HomeFragment homeFragment = new HomeFragment();
        fragmentTransaction.replace(R.id.relativeLayout1, homeFragment, "Login");
        fragmentTransaction.addToBackStack("Login");
        fragmentTransaction.commit();
    }


    /**
     * With isLogin true it shows LoginFragment, with false RegistrationFragment; both receive n as
     * their Phone argument, and n is kept in phone for showForgotPassword. Only the login fragment
     * gets this activity as its listener. Each call adds a back-stack entry named after the tag,
     * so back returns to the previous screen.
     */
    public void showLoginOrRegistration(boolean isLogin, String n) {
        this.phone = n;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        String tag = null;
        Fragment fragment = null;

        if (isLogin) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + colorHex + "\"> " + "Login  " + "</font>"));
            Bundle args = new Bundle();
            args.putString("Phone", n);
            this.loginFragment = new LoginFragment();
            loginFragment.setListener(this);
            loginFragment.setArguments(args);
            fragment = loginFragment;
            tag = "Login";
        } else {
            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + colorHex + "\"> " + "Registration " + "</font>"));
            Bundle args = new Bundle();
            args.putString("Phone", n);
            this.registrationFragment = new RegistrationFragment();
            registrationFragment.setArguments(args);
            fragment = registrationFragment;
            tag = "Registration";
        }

        fragmentTransaction.replace(R.id.relativeLayout1, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is attached before onCreate, so wrapping must happen here for ViewPump
        // to intercept this activity's view inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Runs once the auto-managed client connects. Unless skipLogin is set, it calls
     * setUiLoading(false), marks isRequesting and asks for stored password credentials, passing
     * the result to LocationResultListener.
     */
    @Override
    public void onConnected(Bundle bundle) {
        //Ask for existing credentials
        if (!AppUtils.skipLogin) {
            setUiLoading(false);
            isRequesting = true;
            CredentialRequest request = new CredentialRequest.Builder()
                    .setPasswordLoginSupported(true)
                    .build();
            Auth.CredentialsApi.request(apiClient, request).setResultCallback(new LocationResultListener(this));
        }
    }


    /**
     * Handles back in priority order. A locked session swallows it, and a back stack of one
     * finishes the activity rather than popping its only screen. An open fragment tagged
     * PassFragment asks for confirmation, and otherwise the top entry is popped.
     */
    @Override
    public void onBackPressed() {

        if (sessionHelper.isLocked) {
            return;
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {

                finish();
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("PassFragment");
                if (fragment != null) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle("ALERT!!");
                    dialog.setMessage("You are in middle of a Process. Are you sure you want to leave.");
                    // The positive button is labelled No and only closes the dialog; the negative
                    // button, labelled Yes, performs the back navigation.
                    dialog.setPositiveButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Going through the dispatcher instead of calling this override avoids
                            // re-entering the checks above; with entries on the stack the fragment
                            // manager's back callback pops the top one.
                            getOnBackPressedDispatcher().onBackPressed();
                        }
                    });
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                } else {
                    getOnBackPressedDispatcher().onBackPressed();

                    // The count is read after the pop; when one entry remains, the title returns
                    // to Welcome.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + colorHex + "\"> " + "Welcome  " + "</font>"));
                    }
                }
            }

        }
    }

    /**
     * Order matters. The layout and overlay come first so the animation shows while requests run,
     * and the configuration requests are queued next. versionName is then read before the
     * permission step, so it is set before any version response arrives. Finally the permission
     * state decides whether checkAppExpiry starts now or after the user answers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        getSupportActionBar().hide();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        splash_layout = findViewById(R.id.splash_layout);
        gifImageView = findViewById(R.id.gifImageView_2);
        splash_layout.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(R.drawable.tinker)
                .into(gifImageView);

        AppUtils.androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Writes clint_id and url into the shared prefs file on every start, overwriting earlier
        // values; apply saves asynchronously, so onCreate is not blocked.
        SharedPreferences.Editor edit = getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        edit.putString("clint_id", "YOUR_CLIENT_ID");
        edit.putString("url", "https://backend.example/andapimgr/location?");
        edit.apply();
        // Everything that contacts the server, the permission prompt and the expiry check all sit
        // in this branch. Offline at start, the activity only shows a toast and keeps the overlay,
        // and no code here tries again when the network returns.
        if (isNetworkAvailable(this)) {

            // Each block below queues one GET to the design API with a different type parameter
            // and its own response and error listener pair, each built with this activity. All
            // requests are sent at once and may complete in any order, so no listener can rely on
            // another having run. isOnline is checked per block, so losing the connection midway
            // skips only the later ones.
            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=Splashlogin",
                        null, new SplashResponseListener(this), new SplashErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest1 = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=deshboard",
                        null, new DashboardResponseListener(this), new DashboardErrorListener(this)
                );
                RequestQueue requestQueue1 = VolleyHelper.getRequestQueue(this);
                profileRequest1.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue1.add(profileRequest1);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=Recharge",
                        null, new RechargeResponseListener(this), new RechargeErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }


            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=Electricity",
                        null, new ElectricityResponseListener(this), new ElectricityErrorListener(this));
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=Dth"
                        , null, new DthResponseListener(this), new DthErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=Datacard",
                        null, new DatacardResponseListener(this), new DatacardErrorListener(this));
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }


            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=gas",
                        null, new GasResponseListener(this), new GasErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=ladline",
                        null, new LandlineResponseListener(this), new LandlineErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(
                        Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=Broadband",
                        null, new BroadbandResponseListener(this), new BroadbandErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(
                        Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=water",
                        null, new WaterResponseListener(this), new WaterErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=credit"
                        , null, new CreditResponseListener(this), new CreditErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=googleplay"
                        , null, new GooglePlayResponseListener(this), new GooglePlayErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=insurance"
                        , null, new InsuranceResponseListener(this), new InsuranceErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=metro"
                        , null, new MetroResponseListener(this), new MetroErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=bus"
                        , null, new BusResponseListener(this), new BusErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=flight"
                        , null, new FlightResponseListener(this), new FlightErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=ChangePassword"
                        , null, new ChangePasswordResponseListener(this), new ChangePasswordErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=Helpandsupport"
                        , null, new HelpResponseListener(this), new HelpErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }


            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=navigation"
                        , null, new NavigationResponseListener(this), new NavigationErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=about"
                        , null, new AboutResponseListener(this), new AboutErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=Train"
                        , null, new TrainResponseListener(this), new TrainErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=Challan"
                        , null, new ChallanResponseListener(this), new ChallanErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=Singup"
                        , null, new SignupResponseListener(this), new SignupErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            if (AppUtils.isOnline(this)) {
                JsonArrayRequest profileRequest = new JsonArrayRequest(Request.Method.GET, "http://service.example/designapi.aspx?ClientIDs=" + "YOUR_CLIENT_ID" + "&type=fingerprint"
                        , null, new FingerprintResponseListener(this), new FingerprintErrorListener(this)
                );
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                profileRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                requestQueue.add(profileRequest);
            } else {
                Toast.makeText(this, getResources().getString(R.string.offline_text), Toast.LENGTH_SHORT).show();
            }

            // The installed version name is what checkVersionUpdate compares against the store; if
            // the package lookup fails it stays empty.
            try {
                PackageManager manager = getPackageManager();
                PackageInfo info = manager.getPackageInfo(
                        getPackageName(), 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            // Each check returns PERMISSION_GRANTED, which is 0, or PERMISSION_DENIED, which is
            // -1.
            int permissionCheck1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionCheck2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheck3 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int permissionCheck4 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

            // Because granted is 0 and denied is -1, the sum is 0 only when all four are granted;
            // two denials give -2, so any non-zero sum means at least one is missing.
            if ((permissionCheck1 + permissionCheck2 + permissionCheck3 + permissionCheck4) != 0) {
                // If none of the four needs a rationale, the system prompt is requested directly;
                // if any does, an explanation dialog comes first. The request code is not examined
                // in onRequestPermissionsResult.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // request permission if not found
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, 123);
                } else {
                    // explain the need for permission
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Not cancellable, so the user must choose OK or Cancel, whose listeners
                    // receive this activity.
                    builder.setCancelable(false);
                    builder.setMessage(" Some permissions are required to do the task.");
                    builder.setTitle("Please grant those permissions");
                    builder.setPositiveButton("OK", new PermissionPositiveListener(this));
                    builder.setNeutralButton("Cancel", new PermissionNegativeListener(this));
                    builder.create().show();
                }
            } else {
                // With all four granted, the expiry check starts at once; permissionsGranted is
                // set right after, which is still before any response arrives because the request
                // is asynchronous.
                checkAppExpiry();
                AppUtils.permissionsGranted = true;
            }


        } else {
            Toast.makeText(FirstActivity.this, "You are Offline, Please check Network Connection...", Toast.LENGTH_SHORT).show();
        }
        // Restores the credential flags saved by onSaveInstanceState under the same keys after a
        // recreation.
        if (savedInstanceState != null) {
            this.isResolving = savedInstanceState.getBoolean("is_resolving");
            this.isRequesting = savedInstanceState.getBoolean("is_requesting");
        }

        // ViewPump.init installs a process-wide configuration. ViewPumpContextWrapper, used in
        // attachBaseContext, applies it when views are inflated, giving text views the default
        // font unless their fontPath attribute names another.
        ViewPump.Builder builder = ViewPump.builder();
        CalligraphyConfig font = new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Brandon_reg.otf")
                .setFontAttrId(R.attr.fontPath)
                .build();
        builder.addInterceptor(new CalligraphyInterceptor(font));
        ViewPump.init(builder.build());

        sessionHelper = new SessionHelper();

        // argb(255, 158, 158, 158) is 0xFF9E9E9E; masking with 0xFFFFFF drops the alpha byte to
        // leave 0x9E9E9E, and %06X zero-pads it, giving #9E9E9E. Locale.US keeps the digits ASCII.
        colorHex = String.format(Locale.US, "#%06X", (0xFFFFFF & Color.argb(255, 158, 158, 158)));

    }

    /**
     * Handles the answer to the four-permission request whatever the request code. All granted
     * starts the expiry check exactly as onCreate does. Otherwise the splash or home screen is
     * shown once, and if any permission was set to never ask again, a dialog leads to the app's
     * settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty permissions array returns without any screen change or dialog.
        if (permissions.length == 0) {
            return;
        }
        boolean allPermissionsGranted = true;
        // With non-empty permissions but an empty grantResults array, the flag stays true and the
        // granted branch runs.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
        }
        if (!allPermissionsGranted) {
            boolean somePermissionsForeverDenied = false, screenShown = false;
            // Example: storage denied with a rationale available and location set to never ask
            // again shows the splash once (skipLogin false) and then the settings dialog. If every
            // denial is never-ask-again, no screen appears until that dialog's Cancel.
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    //denied; the splash or home screen is shown once, whatever the number of denied permissions
                    if (!screenShown && !AppUtils.skipLogin) {
                        showSplash();
                    } else if (!screenShown) {
                        showHomeFragment();
                    }
                    screenShown = true;
                    Log.e("denied", permission);
                } else {
                    // A permission granted in this same request lands here because it needs no
                    // rationale; this recheck keeps it from being counted as forever denied.
                    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                        //allowed
                        Log.e("allowed", permission);
                    } else {
                        //set to never ask again
                        Log.e("set to never ask again", permission);
                        somePermissionsForeverDenied = true;
                    }
                }
            }
            if (somePermissionsForeverDenied) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle("Permissions Required")
                        .setMessage("You have forcefully denied some of the required permissions " +
                                "for this action. Please open settings, go to permissions and allow them.")
                        .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The package scheme with this app's package name opens its own
                                // details page in system settings; this button shows no app
                                // screen.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel applies the same splash-or-home rule as the denied branch
                                // above.
                                if (!AppUtils.skipLogin) {
                                    showSplash();
                                } else {
                                    showHomeFragment();
                                }
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }
        } else {
            // Same steps as the all-granted path in onCreate.
            checkAppExpiry();
            AppUtils.permissionsGranted = true;
        }
    }

    /**
     * Opens the package installer on folderPath plus app_epay.apk through this app's FileProvider,
     * whose authority is the package name followed by .provider. folderPath must end with a
     * separator, as the Download path from ApkDownloader does. The read-grant flag lets the
     * installer open the content URI.
     */
    public void installApk(String folderPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(folderPath + "app_epay.apk")), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Copies the stored name, id, email and phone into AppUtils, then opens the dashboard for
     * role, compared ignoring case. Retailer opens MainActivity; Distributor, Master Distributor
     * and State Head open MainDistributerActivity. Any other role returns without navigating,
     * although the AppUtils values are already updated, and prefs must be non-null when this runs.
     */
    public void openRoleDashboard(String role) {
        // Load the stored user details
        AppUtils.userName = prefs.getString("name", "");
        AppUtils.userId = prefs.getString("id", "");
        AppUtils.userEmail = prefs.getString("email", "");
        AppUtils.userPhone = prefs.getString("phone", "");

        Intent intent;
        if (role.equalsIgnoreCase("Retailer")) {
            intent = new Intent(FirstActivity.this, MainActivity.class);
        } else if (role.equalsIgnoreCase("Distributor")) {
            intent = new Intent(FirstActivity.this, MainDistributerActivity.class);
        } else if (role.equalsIgnoreCase("Master Distributor")) {
            intent = new Intent(FirstActivity.this, MainDistributerActivity.class);
        } else {
            if (!role.equalsIgnoreCase("State Head")) {
                return;
            }
            intent = new Intent(FirstActivity.this, MainDistributerActivity.class);
        }

        // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, so back
        // from the dashboard does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Reads the app's current version from its Play Store page.
     */
    public class VersionChecker extends AsyncTask<Void, Void, String> {

        /**
         * Page address given by checkAppExpiry: the store listing for this package with the
         * English language parameter.
         */
        public String url = "";

        public VersionChecker(String url) {
            this.url = url;
        }

        /**
         * Runs off the main thread. For each element whose own text contains Current Version it
         * walks that element's siblings and keeps the last one's text, so several matches end with
         * the last sibling of the last match. It returns null when the page has no such text or
         * the fetch throws IOException, which happens at the latest after the 20000 ms timeout.
         */
        @Override
        public String doInBackground(Void... voids) {
            String newVersion = null;
            try {
                Document document = Jsoup.connect(url)
                        .timeout(20000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (document != null) {
                    for (Element element : document.getElementsContainingOwnText("Current Version")) {
                        if (element.siblingElements() != null) {
                            for (Element sibling : element.siblingElements()) {
                                newVersion = sibling.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return newVersion;
        }

        /**
         * Runs on the main thread, so checkVersionUpdate may touch views. A null or empty result
         * falls back to versionName, which makes the comparison equal and skips the update prompt.
         */
        @Override
        public void onPostExecute(String newVersion) {
            super.onPostExecute(newVersion);

            if (newVersion != null && !newVersion.isEmpty()) {
                checkVersionUpdate(newVersion);
            } else {
                checkVersionUpdate(versionName);
            }

            Log.d("update", " playstore App version " + newVersion);
        }
    }

    /**
     * Downloads the update apk and starts its installation.
     */
    @SuppressLint("StaticFieldLeak")
    public class ApkDownloader extends AsyncTask<String, Integer, Boolean> {

        /**
         * Ignores its arguments and downloads UpdateConfig.apkUrl into the external Download
         * folder as app_epay.apk, deleting any older copy first, then launches installation. Any
         * exception, from connecting through writing, is printed and reported as false; a partly
         * written file is left in place.
         */
        @Override
        public Boolean doInBackground(String... sUrl) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(UpdateConfig.apkUrl).openConnection();
                connection.connect();
                String folderPath = Environment
                        .getExternalStorageDirectory() + "/Download/";
                File newFolder = new File(folderPath);
                newFolder.mkdirs();
                File file = new File(newFolder, "app_epay.apk");
                if (file.exists()) {
                    file.delete();
                }
                byte[] data = new byte[1024];
                // getContentLength returns -1 when the server sends no length, which selects the
                // fallback divisor below.
                int length = connection.getContentLength();
                try (InputStream input = connection.getInputStream(); FileOutputStream output = new FileOutputStream(file)) {
                    int total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                        // Worked example: with length 2000000, after 500000 bytes the progress is
                        // 500000 * 100 / 2000000 = 25. The 100L makes the product a long, so files
                        // above about 21 MB do not overflow int before the division.
                        total += count;
                        // progress is measured against the apk's size, or a fixed expected size where the server gives none
                        publishProgress((int) (total * 100L / (length > 0 ? length : 1431692)));
                    }
                }
                // Both streams are closed by the try-with-resources block before this point, so
                // the file is complete when installation starts.
                Log.d("update", folderPath);
                installApk(folderPath);
                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Runs on the main thread before the download; the dialog stays indeterminate until the
         * first progress value arrives and cannot be dismissed by back or an outside touch.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(FirstActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Downloading....");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        /**
         * Switches the dialog to a 0 to 100 bar on each update; 42 shows Downloading...42%, and
         * any value above 99 shows Finishing....
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
            String msg = "";
            if (progress[0] > 99) {
                msg = "Finishing...";
            } else {
                msg = "Downloading..." + progress[0] + "%";
            }
            progressDialog.setMessage(msg);
        }

        /**
         * true means the installer was launched, not that installation finished; either way the
         * dialog is dismissed first.
         */
        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            progressDialog.dismiss();

            Log.d("update", String.valueOf(result));
            if (result)
                Toast.makeText(FirstActivity.this, "Update Done", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(FirstActivity.this, "Error: Try  Again", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Returns true whenever an active network entry exists; it does not query that network's
     * connected state.
     */
    public final boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Part of the GoogleApiClient callbacks; a failed connection is ignored, so onConnected never
     * runs and no saved credential is requested.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * A suspended connection is ignored; the auto-managed client handles reconnection itself.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Dispatches on requestCode. 0 with RESULT_OK routes the user. 3 logs in with the returned
     * credential, or calls setUiLoading(true) on any other result. 1 routes the user whatever the
     * result, logging a failure first. isResolving is cleared after every result, including
     * unhandled codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0) {
            AppUtils.routeUser(prefs, this);

        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK, data is expected to carry the credential under
                // Credential.EXTRA_KEY; loginWithSavedCredential then reads its id and password.
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                loginWithSavedCredential(credential);
            } else {
                Log.e("MainActivity", "Credential Read: NOT OK");
                setUiLoading(true);
            }
        } else if (requestCode == 1) {
            if (resultCode != RESULT_OK) {
                Log.e("MainActivity", "Credential Save Failed");
            }

            Toast.makeText(this, "Activity Result", Toast.LENGTH_SHORT).show();
            AppUtils.routeUser(prefs, this);
        }
        this.isResolving = false;
    }

    /**
     * Forwards to the fragment tagged UI only while it is added, so calls before showHomeFragment
     * or after that fragment is replaced do nothing. The cast holds because only showHomeFragment
     * uses the UI tag, always with a HomeFragment.
     */
    public final void setUiLoading(boolean visible) {
        Fragment homeFragment = getSupportFragmentManager().findFragmentByTag("UI");
        if (homeFragment != null && homeFragment.isAdded()) {
            ((HomeFragment) homeFragment).setLoading(visible);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match the restore in onCreate and are written before super so they travel with the
        // saved state.
        outState.putBoolean("is_resolving", this.isResolving);
        outState.putBoolean("is_requesting", this.isRequesting);
        super.onSaveInstanceState(outState);
    }

    /**
     * Called only for activities with a persistable mode; it adds nothing, so the credential flags
     * are saved only by the one-argument overload above.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
