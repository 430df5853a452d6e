/*
 * Report screen with from and to date fields that share one click handler. A tap opens a
 * DatePickerDialog starting on today's date and hands the tapped TextView, with this fragment, to
 * DatePickerTextListener.
 */
package com.dralatro.epay.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralatro.epay.R;

import java.util.Calendar;

import app.aeps.beneficiary.DatePickerTextListener;

/** The Hathway Report screen: from and to date fields, each picked in a DatePickerDialog. */
public class DatePickerHost extends Fragment implements View.OnClickListener {

    public TextView fromDateTextView, toDateTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_picker_host, container, false);
        fromDateTextView = view.findViewById(R.id.txt_from_date);
        toDateTextView = view.findViewById(R.id.txt_to_date);
        fromDateTextView.setOnClickListener(this);
        toDateTextView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Read on each tap, so the dialog always opens on the current date.
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged;
        // for example, March is 2.
        new DatePickerDialog(getContext(), new DatePickerTextListener(this, (TextView) v), today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
