/*
 * Reports transfer failures through CallErrorListener; adapter.progressDialog is read at
 * construction, so it must already be set.
 */
package app.core.base.listener;

import com.dralatro.epay.adapter.BanificiaryListAdapter;
import com.dralatro.epay.util.CallErrorListener;

public class TransferErrorListener extends CallErrorListener {

    public TransferErrorListener(BanificiaryListAdapter adapter) {
        super(adapter.activity, adapter.progressDialog, "amounttransfer");
    }
}
