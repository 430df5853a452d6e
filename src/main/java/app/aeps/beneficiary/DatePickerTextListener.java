/*
 * Writes the picked date into a TextView as year-MM-dd.
 */
package app.aeps.beneficiary;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dralatro.epay.fragment.DatePickerHost;

public class DatePickerTextListener implements DatePickerDialog.OnDateSetListener {
    public final TextView textView;

    public DatePickerTextListener(DatePickerHost listener, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based and padded to two digits, so month 2 and day 5 become
        // "03" and "05".
        String mnth = "" + (month + 1);
        String dy = "" + day;
        if (month + 1 < 10)
            mnth = "0" + (month + 1);
        if (day < 10)
            dy = "0" + day;
        textView.setText(year + "-" + mnth + "-" + dy);
    }
}
