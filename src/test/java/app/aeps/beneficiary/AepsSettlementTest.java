package app.aeps.beneficiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dralatro.epay.BackendTest;
import com.dralatro.epay.R;
import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;
import com.dralatro.epay.util.AppUtils;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class AepsSettlementTest extends BackendTest {

    private AppCompatActivity host;

    /**
     * A negative count skips waiting for the list, for members whose list never arrives. host is
     * replaced on every call, so later checks on host concern the newest activity.
     */
    private AepsSettlementFragment open(String member, String mobile, int count) throws Exception {
        AppUtils.memberId = member;
        AppUtils.mobileNumber = mobile;
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AepsSettlementFragment f = new AepsSettlementFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        await(() -> count < 0 || f.beneficiaries.size() == count);
        return f;
    }

    private JSONArray stored() throws Exception {
        return backend.data.getJSONObject("aeps").getJSONObject("M100").getJSONArray("beneficiaries");
    }

    /**
     * Robolectric gives the list no size by itself. Measuring and laying it out at 480x800 binds
     * the rows, without which findViewHolderForAdapterPosition has no holder to return.
     */
    private static View row(AepsSettlementFragment f, int position) {
        f.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        f.recyclerView.layout(0, 0, 480, 800);
        return f.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Also requires the fragment to show its error layout by the time the message dialog appears.
     */
    private String awaitMessageOf(AepsSettlementFragment f) throws Exception {
        String message = awaitMessage();
        assertEquals(View.VISIBLE, f.errorLayout.getVisibility());
        return message;
    }

    /** Presses a dialog button: its listener runs from the main looper. */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listsReloadsAndAsksAnUnregisteredMemberToRegister() throws Exception {
        // Cleared so that the later wait for "REF100" proves the fragment fetched it.
        AppUtils.referralCode = "";
        AepsSettlementFragment f = open("M100", "9000000001", 2);
        assertEquals("Ravi Kumar", text(row(f, 0), R.id.txt_benificiary_name));
        assertEquals("Account Number : 30112233445", text(row(f, 1), R.id.txt_account_number));
        assertEquals("IFSC Code : SBIN0004567", text(row(f, 1), R.id.txt_ifsc_code));
        await(() -> AppUtils.referralCode.equals("REF100"));
        // A third beneficiary is added behind the fragment's back. onRefresh must bring the count
        // to 3, and after the removal the list button must reload it back to 2.
        stored().put(new JSONObject().put("name", "Kiran").put("account", "1234567").put("ifsc", "ICIC0000001")
                .put("ref", "R1234567"));
        f.onRefresh();
        await(() -> f.beneficiaries.size() == 3);
        stored().remove(2);
        f.beneficiaryListButton.performClick();
        await(() -> f.beneficiaries.size() == 2);

        // M200 has no list, hence count -1. Its message dialog's positive button swaps in
        // CustomerVerifyFragment, whose details text runs from the name to the mobile.
        assertEquals("Customer not Register.", awaitMessageOf(open("M200", "9000000002", -1)));
        click(latest(), AlertDialog.BUTTON_POSITIVE);
        await(() -> host.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof CustomerVerifyFragment);
        CustomerVerifyFragment details =
                (CustomerVerifyFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> details.detailsText.getText().toString().startsWith("Name : Asha Verma"));
        assertTrue(details.detailsText.getText().toString().endsWith("Mobile : 9000000002"));

        // The same prompt again, this time answered with the negative button, which must finish
        // the host activity.
        open("M200", "9000000002", -1);
        awaitMessage();
        click(latest(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(host.isFinishing());
    }

    @Test
    public void addChecksTheFormThenAddsToTheList() throws Exception {
        // Each form row holds the name, account and IFSC to enter and the expected error. fields
        // names the layout that must carry that error; the IFSC layout appears twice, for an empty
        // code and a 9-character one. An unchanged dialog count shows that no invalid form opened
        // any dialog, the loader included.
        AepsSettlementFragment f = open("M100", "9000000001", 2);
        f.addShowBeneficiaryButton.performClick();
        String[][] forms = {{"", "1234567", "ICIC0000001", "Enter Account Holder Name"},
                {"Kiran", "", "ICIC0000001", "Enter Account Number"}, {"Kiran", "1234567", "", "Enter Valid IFSC Code"},
                {"Kiran", "1234567", "ICIC00001", "Enter 11-Digit IFSC Code"}};
        TextInputLayout[] fields = {f.accountHolderNameLayout, f.accountNumberLayout, f.ifscLayout, f.ifscLayout};
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < forms.length; i++) {
            f.accountHolderNameEdit.setText(forms[i][0]);
            f.accountNumberEdit.setText(forms[i][1]);
            f.ifscEdit.setText(forms[i][2]);
            f.addBeneficiaryButton.performClick();
            assertEquals(forms[i][3], String.valueOf(fields[i].getError()));
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // The account number "1234567" is left over from the last form row, so only the name and
        // IFSC need setting. A valid add grows the list to 3, records the new ref, clears the form
        // and hides the add section.
        f.accountHolderNameEdit.setText("Kiran Rao");
        f.ifscEdit.setText("ICIC0000001");
        f.addBeneficiaryButton.performClick();
        await(() -> f.beneficiaries.size() == 3);
        assertEquals("R1234567", f.lastBeneficiaryRef);
        assertEquals("", f.accountHolderNameEdit.getText().toString());
        assertEquals(View.GONE, f.addBeneficiaryLayout.getVisibility());
        assertEquals("Kiran Rao", text(row(f, 2), R.id.txt_benificiary_name));
        assertEquals("ICIC0000001", stored().getJSONObject(2).getString("ifsc"));
    }

    @Test
    public void settlesTheTotalAfterTheOtp() throws Exception {
        AepsSettlementFragment f = open("M100", "9000000001", 2);
        row(f, 1).findViewById(R.id.btn_settlement).performClick();
        AEPSBanificiaryListAdapter a = f.beneficiaryAdapter;
        a.getAmountButton.performClick();
        assertEquals("Enter Amount", String.valueOf(a.amountLayout.getError()));
        a.amountInput.setText("1000");
        a.commissionInput.setText("12.50");
        a.getAmountButton.performClick();
        assertEquals("1012.50", a.totalAmountText.getText().toString());
        assertEquals(View.VISIBLE, a.buttonsLayout.getVisibility());
        a.settlementButton.performClick();
        a.verifyOtpButton.performClick();
        assertEquals("Please Enter OTP", String.valueOf(a.otpLayout.getError()));
        a.otpInput.setText("4321");
        a.verifyOtpButton.performClick();
        click(a.confirmDialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Settlement of Rs 1012.50 to account 30112233445 successful.", awaitMessage());
        JSONObject settled = backend.data.getJSONArray("settlements").getJSONObject(0);
        assertEquals("1000 1012.50 SBIN0004567", settled.getString("base") + " " + settled.getString("total") + " "
                + settled.getString("ifsc"));
    }

    @Test
    public void deletesABeneficiary() throws Exception {
        AepsSettlementFragment f = open("M100", "9000000001", 2);
        row(f, 0).findViewById(R.id.img_delete).performClick();
        click(latest(), AlertDialog.BUTTON_POSITIVE);
        await(() -> f.beneficiaries.size() == 1);
        assertEquals("Ravi Traders", f.beneficiaries.get(0).name);
        assertEquals(1, stored().length());
    }
}
