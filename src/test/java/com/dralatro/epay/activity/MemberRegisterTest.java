package com.dralatro.epay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dralatro.epay.BackendTest;
import com.dralatro.epay.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MemberRegisterTest extends BackendTest {

    private Member_Register_Money_Transfer_Activity open(String mobile) {
        Intent intent = new Intent().putExtra("mobile_number", mobile);
        return Robolectric.buildActivity(Member_Register_Money_Transfer_Activity.class, intent).setup().get();
    }

    private static void fill(Member_Register_Money_Transfer_Activity screen, String first, String last, String city,
                             String pin, String address) {
        screen.firstNameEditText.setText(first);
        screen.lastNameEditText.setText(last);
        screen.cityEditText.setText(city);
        screen.pinCodeEditText.setText(pin);
        screen.addressEditText.setText(address);
        screen.addMemberButton.performClick();
    }

    @Test
    public void registersANewCustomerAndRefusesTheSameMobileAgain() throws Exception {
        Member_Register_Money_Transfer_Activity screen = open("9123456780");
        assertEquals("9123456780", screen.mobileNumberEditText.getText().toString());
        // A two-word last name must be stored whole as "Singh Rathore". Success ends in a toast
        // and the screen finishing.
        fill(screen, "Amit", "Singh Rathore", "Jaipur", "302017", "4 Station Road");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Customer 9123456780 registered successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("Singh Rathore", customer("9123456780").getString("last_name"));

        // Registering the same mobile again shows a message dialog instead, and the screen stays
        // open.
        Member_Register_Money_Transfer_Activity again = open("9123456780");
        fill(again, "Amit", "Singh", "Jaipur", "302017", "4 Station Road");
        assertEquals("Customer 9123456780 is already registered.", awaitMessage());
        assertFalse(again.isFinishing());
    }

    @Test
    public void eachFormErrorShowsOnItsFieldAndSendsNothing() throws Exception {
        Member_Register_Money_Transfer_Activity screen = open("9123456781");
        // Each row breaks one rule and names the expected error. fields lists the matching layout,
        // with the pin layout twice: once for an empty pin and once for the 5-digit "30201".
        String[][] forms = {
                {"", "Singh", "Jaipur", "302017", "Road", "Enter First Name"},
                {"Amit", "", "Jaipur", "302017", "Road", "Enter Last Name"},
                {"Amit", "Singh", "", "302017", "Road", "Enter City Name"},
                {"Amit", "Singh", "Jaipur", "", "Road", "Enter Pin Code"},
                {"Amit", "Singh", "Jaipur", "30201", "Road", "Enter 6-Digit Pin Code"},
                {"Amit", "Singh", "Jaipur", "302017", "", "Enter Address"}};
        int[] fields = {R.id.til_f_name, R.id.til_l_name, R.id.til_city, R.id.til_pin_code, R.id.til_pin_code, R.id.til_address};
        for (int i = 0; i < forms.length; i++) {
            String[] f = forms[i];
            fill(screen, f[0], f[1], f[2], f[3], f[4]);
            TextInputLayout field = screen.findViewById(fields[i]);
            assertEquals(f[5], String.valueOf(field.getError()));
        }
        // After a pause, there is still no toast and no stored customer, so none of the invalid
        // forms was sent.
        Thread.sleep(200);
        await(() -> true);
        assertNull(ShadowToast.getLatestToast());
        assertNull(customer("9123456781"));
    }

    private org.json.JSONObject customer(String mobile) throws Exception {
        org.json.JSONArray customers = backend.data.getJSONArray("customers");
        for (int i = 0; i < customers.length(); i++) {
            if (customers.getJSONObject(i).getString("mobile").equals(mobile)) {
                return customers.getJSONObject(i);
            }
        }
        return null;
    }
}
