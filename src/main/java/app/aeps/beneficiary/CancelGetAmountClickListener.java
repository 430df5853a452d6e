package app.aeps.beneficiary;

import android.view.View;

import com.dralatro.epay.adapter.AEPSBanificiaryListAdapter;

public class CancelGetAmountClickListener implements View.OnClickListener {

    public AEPSBanificiaryListAdapter adapter;

    public CancelGetAmountClickListener(AEPSBanificiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.settlementDialog.dismiss();
    }
}
