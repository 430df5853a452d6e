package com.dralatro.epay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralatro.epay.BackendTest;
import com.dralatro.epay.R;
import com.dralatro.epay.fragment.DatePickerHost;
import com.dralatro.epay.fragment.MiniStatementHistoryFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class HistoryTest extends BackendTest {

    private HistoryActivity openAndTap(String label) throws Exception {
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The child count reaches 14 only after the menu answer has been turned into tiles.
        await(() -> screen.recyclerView.getChildCount() == 14);
        int position = Arrays.asList(screen.web).indexOf(label);
        View tile = screen.recyclerView.getChildAt(position);
        float x = tile.getX() + tile.getWidth() / 2f, y = tile.getY() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void menuShowsEnabledReportsOpensOneAndBackReturnsThenCloses() throws Exception {
        // Labels must match the server's text exactly, trailing space included. The tiles must
        // list the enabled reports for YOUR_CLIENT_ID in order, and the tapped one opens as a
        // MiniStatementHistoryFragment titled with its label.
        HistoryActivity screen = openAndTap("Mini Statement History ");
        JSONArray enabled = backend.data.getJSONObject("reports").getJSONArray("YOUR_CLIENT_ID");
        for (int i = 0; i < enabled.length(); i++) {
            assertEquals(enabled.getString(i), ((TextView) screen.recyclerView.getChildAt(i)).getText().toString());
        }
        assertEquals("Mini Statement History ", screen.titleTextView.getText().toString());
        Fragment report = screen.getSupportFragmentManager().findFragmentById(R.id.fram_layout);
        assertTrue(report instanceof MiniStatementHistoryFragment);
        assertEquals("Mini Statement History ", ((TextView) report.getView()).getText().toString());

        // The first back removes the report and restores the "History" title without closing. The
        // second back closes the screen.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("History", screen.titleTextView.getText().toString());
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.fram_layout));
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEntryTheAppDoesNotKnowShowsTheOfflineDialogAndTheBackButtonCloses() throws Exception {
        // "GST Report" is on the menu but opens no fragment; instead the offline text is shown.
        HistoryActivity screen = openAndTap("GST Report");
        assertEquals(screen.getString(R.string.offline_text), awaitMessage());
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.fram_layout));
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hathwayReportWritesPickedDatesWithLeadingZeros() throws Exception {
        HistoryActivity screen = openAndTap("Hathway Report");
        DatePickerHost host = (DatePickerHost) screen.getSupportFragmentManager().findFragmentByTag("Hathway Report");
        // DatePicker months start at 0. So {2024, 0, 5} must be written as "2024-01-05", and month
        // 10 as "11", each padded to two digits.
        int[][] dates = {{2024, 0, 5}, {2025, 10, 23}};
        TextView[] fields = {host.fromDateTextView, host.toDateTextView};
        for (int i = 0; i < 2; i++) {
            fields[i].performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(dates[i][0], dates[i][1], dates[i][2]);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2024-01-05", host.fromDateTextView.getText().toString());
        assertEquals("2025-11-23", host.toDateTextView.getText().toString());
    }
}
