/*
 * Shared base for the app's Volley error handlers. Subclasses only fix the context, the optional
 * loader and the call name, and every failure then closes that loader and names the call in a
 * toast.
 */
package com.dralatro.epay.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A call that got no answer: dismisses its loader, if it has one, and names the call in a short toast.
 */
public class CallErrorListener implements Response.ErrorListener {

    public final Context context;
    public final Dialog loader;
    public final String call;

    public CallErrorListener(Context context, Dialog loader, String call) {
        this.context = context;
        this.loader = loader;
        this.call = call;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Design and saved-credential calls pass no loader, so null is allowed here.
        if (loader != null) {
            loader.dismiss();
        }
        // The call name is wrapped in asterisks, so "Loginapi" shows as "**Loginapi**"; the
        // VolleyError itself is never shown.
        Toast.makeText(context, "**" + call + "**", Toast.LENGTH_SHORT).show();
    }
}
