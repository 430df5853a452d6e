/*
 * Cancel button of the money-transfer dialog: it dismisses adapter.transferDialog, which is read
 * at click time.
 */
package app.core.base.listener;

import android.view.View;

import com.dralatro.epay.adapter.BanificiaryListAdapter;

public class TransferDialogCancelListener implements View.OnClickListener {
    public final BanificiaryListAdapter adapter;

    public TransferDialogCancelListener(BanificiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.transferDialog.dismiss();
    }
}
