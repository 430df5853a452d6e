/*
 * Robolectric tests drive the money-transfer screens against a local backend whose in-memory JSON
 * they read and edit through backend.data. They cover typing a mobile number, loading that
 * customer's beneficiaries, sending money through the amount, OTP and confirm dialogs, and
 * deleting a beneficiary. Robolectric does not launch started intents, so each one is taken with
 * shadowOf(...).getNextStartedActivity() and built by hand. Conditions are passed to the inherited
 * await. The helpers run in order: openList, then holder to reach a laid-out row, then send to
 * walk the adapter's dialogs.
 */
package com.dralatro.epay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.epay.BackendTest;
import com.dralatro.epay.R;
import com.dralatro.epay.adapter.BanificiaryListAdapter;
import com.dralatro.epay.util.AppUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MoneyTransferTest extends BackendTest {

    @Test
    public void showsBannersAndOpensTheCustomerOrRegistrationAtTenDigits() throws Exception {
        MoneyTransferActivity screen = Robolectric.buildActivity(MoneyTransferActivity.class).setup().get();
        // The description and banners are not there right after setup, so the checks wait for text
        // before comparing.
        await(() -> screen.descriptionTextView.length() > 0);
        assertEquals("Transfer money to any bank account in India, 24x7.", screen.descriptionTextView.getText().toString());
        assertEquals("[Send money in seconds, Zero fee this week]", screen.url_maps.keySet().toString());
        // Whichever slide is showing, its description must be one of the two banner keys.
        assertTrue(screen.url_maps.containsKey(screen.slider.getCurrentSlider().getDescription()));

        // Nine digits must start nothing, so only the tenth digit triggers the look-up.
        screen.mobileNumberEditInput.setText("987654321");
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.mobileNumberEditInput.setText("9876543210");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BeneficiaryListActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the mobile into the list activity, which is built here because
        // Robolectric never starts it.
        BeneficiaryListActivity list = Robolectric.buildActivity(BeneficiaryListActivity.class, next).setup().get();
        await(() -> list.adapter.getItemCount() == 2);
        // The backend joins the first and last names with a space. AppUtils keeps the result in a
        // static field, so it outlives the activity.
        assertEquals("Sita Devi", AppUtils.customerName);
        assertEquals("998877665544", list.beneficiaries.get(1).accountNumber);

        // This number has no customer record, so the look-up is refused. The list then finishes
        // and opens registration, passing on the typed number.
        screen.mobileNumberEditInput.setText("9111111111");
        BeneficiaryListActivity unknown = Robolectric.buildActivity(BeneficiaryListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        await(unknown::isFinishing);
        Intent register = shadowOf(unknown).getNextStartedActivity();
        assertEquals(Member_Register_Money_Transfer_Activity.class.getName(), register.getComponent().getClassName());
        assertEquals("9111111111", register.getStringExtra("mobile_number"));
    }

    @Test
    public void sendsMoneyAfterAmountOtpAndConfirmAndShowsARefusal() throws Exception {
        // The backend splits the query on '&' before decoding. The ampersand therefore comes back
        // whole in the stored record only if the app encodes it.
        backend.data.getJSONArray("customers").getJSONObject(0).getJSONArray("beneficiaries").getJSONObject(0).put("name", "Gopal & Sons");
        BeneficiaryListActivity list = openList();
        assertEquals("Rs. 500 transferred to Gopal & Sons.", send(list, "500"));
        assertFalse(list.adapter.otpDialog.isShowing());
        JSONArray transfers = backend.data.getJSONArray("transfers");
        assertEquals("{\"member\":\"M100\",\"mobile\":\"9876543210\",\"account\":\"123456789012\",\"amount\":\"500\",\"name\":\"Gopal & Sons\"}",
                transfers.getJSONObject(0).toString());

        // The backend refuses zero before it stores anything, so the transfer list keeps its
        // single entry.
        assertEquals("Amount must be a positive number.", send(list, "0"));
        assertEquals(1, transfers.length());
    }

    @Test
    public void deletesABeneficiaryFromTheListAndTheStandIn() throws Exception {
        BeneficiaryListActivity list = openList();
        // The delete icon asks for confirmation first, and the positive button of that latest
        // dialog carries on with the delete.
        holder(list, 0).deleteImage.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list.adapter.getItemCount() == 1);
        // The second beneficiary moves up to position 0.
        assertEquals("Meena Joshi", list.beneficiaries.get(0).name);
        assertEquals("Beneficiary deleted successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.data.getJSONArray("customers").getJSONObject(0).getJSONArray("beneficiaries").length());
    }

    private static BeneficiaryListActivity openList() throws InterruptedException {
        // The list is built without an intent, so the static customer mobile is set first, to the
        // customer whose beneficiaries these tests use.
        AppUtils.customerMobile = "9876543210";
        BeneficiaryListActivity list = Robolectric.buildActivity(BeneficiaryListActivity.class).setup().get();
        await(() -> list.adapter.getItemCount() == 2);
        return list;
    }

    private static BanificiaryListAdapter.BeneficiaryViewHolder holder(BeneficiaryListActivity list, int position) {
        // findViewHolderForAdapterPosition gives null for rows not yet laid out, so the main
        // looper runs briefly first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView_banificiary);
        return (BanificiaryListAdapter.BeneficiaryViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Sends money to the first beneficiary, checking the empty amount and OTP errors on the way; returns the answer. */
    private static String send(BeneficiaryListActivity list, String amount) throws InterruptedException {
        BanificiaryListAdapter adapter = list.adapter;
        holder(list, 0).sendMoneyButton.performClick();
        // Pressing with the amount still empty must leave the dialog open and show the field's
        // error.
        adapter.transferButton.performClick();
        assertEquals("Please Enter Amount", String.valueOf(adapter.amountLayout.getError()));
        assertTrue(adapter.transferDialog.isShowing());
        adapter.amountInput.setText(amount);
        adapter.transferButton.performClick();
        assertFalse(adapter.transferDialog.isShowing());
        // Verifying with the OTP empty must show the OTP field's error.
        adapter.verifyOtpButton.performClick();
        assertEquals("Please Enter OTP", String.valueOf(adapter.otpLayout.getError()));
        adapter.otpInput.setText("482913");
        adapter.verifyOtpButton.performClick();
        adapter.confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the looper's pending work first means the progress dialog's state reflects the
        // confirm click before the wait.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> !adapter.progressDialog.isShowing());
        return awaitMessage();
    }
}
