/*
 * Reports failures of the money-transfer beneficiary delete request through CallErrorListener,
 * with the adapter's activity, the loader and this request's tag.
 */
package app.core.base.listener;

import android.app.ProgressDialog;

import com.dralatro.epay.adapter.BanificiaryListAdapter;
import com.dralatro.epay.util.CallErrorListener;

public class DeleteErrorListener extends CallErrorListener {

    public DeleteErrorListener(BanificiaryListAdapter adapter, ProgressDialog dialog) {
        super(adapter.activity, dialog, "deletemoneybeni");
    }
}
