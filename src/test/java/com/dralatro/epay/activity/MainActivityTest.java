/*
 * Checks the dashboard buttons. MainDistributerActivity is held as a MainActivity, which makes it
 * a subclass. Money transfer and history start their activities, while AEPS settlement places
 * AepsSettlementFragment in fram_container.
 */
package com.dralatro.epay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dralatro.epay.BackendTest;
import com.dralatro.epay.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.aeps.beneficiary.AepsSettlementFragment;

public class MainActivityTest extends BackendTest {

    @Test
    public void eachDashboardButtonOpensItsScreen() throws Exception {
        MainActivity dashboard = Robolectric.buildActivity(MainDistributerActivity.class).setup().get();
        dashboard.findViewById(R.id.btn_money_transfer).performClick();
        assertEquals(MoneyTransferActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.btn_history).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.btn_aeps_settlement).performClick();
        // The fragment appears only once the looper has run, so it is awaited.
        await(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.fram_container) != null);
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.fram_container) instanceof AepsSettlementFragment);
    }
}
