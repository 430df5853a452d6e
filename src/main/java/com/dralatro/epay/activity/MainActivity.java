/*
 * Dashboard with three buttons that share one click handler. Money Transfer and History start
 * their own activities, while AEPS Settlement puts a new AepsSettlementFragment in
 * R.id.fram_container.
 */
package com.dralatro.epay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dralatro.epay.R;

import app.aeps.beneficiary.AepsSettlementFragment;

/** The dashboard: Money Transfer, AEPS Settlement (in its container) and History. */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // All three buttons use this activity as their listener; onClick tells them apart.
        findViewById(R.id.btn_money_transfer).setOnClickListener(this);
        findViewById(R.id.btn_aeps_settlement).setOnClickListener(this);
        findViewById(R.id.btn_history).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_money_transfer:
                startActivity(new Intent(this, MoneyTransferActivity.class));
                break;
            case R.id.btn_aeps_settlement:
                // Added to the back stack so Back removes the fragment and shows the dashboard
                // again.
                getSupportFragmentManager().beginTransaction().replace(R.id.fram_container,
                        new AepsSettlementFragment()).addToBackStack(null).commit();
                break;
            case R.id.btn_history:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
        }
    }
}
