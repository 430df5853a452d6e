/*
 * Base report screen: the whole view is one TextView whose text is the tag given when the fragment
 * was added, so a fragment added with the tag "Recharge" shows Recharge.
 */
package com.dralatro.epay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** A report screen of HistoryActivity: shows the title it was opened under (its tag). */
public class HistoryReportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(getContext());
        title.setText(getTag());
        return title;
    }
}
