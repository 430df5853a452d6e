/*
 * Static wrappers for building dialogs, setting a window background, showing string-resource
 * toasts and filling label text. They hold no state, and the caller passes every object they act
 * on.
 */
package com.dralatro.epay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

/** Small helpers shared by the AEPS adapter's dialogs, toasts and labels. */
public class ViewUtils {

    /**
     * The view and cancel flag are applied to the given builder, which the caller may still
     * change; create does not show the dialog.
     */
    public static AlertDialog createDialog(AlertDialog.Builder builder, View view, boolean cancelable) {
        builder.setView(view);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    public static View findViewInWindow(int color, Window window, Dialog dialog, int id) {
        // The background goes on the passed window, which need not belong to the dialog; the
        // lookup needs the dialog's content already set.
        window.setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(id);
    }

    public static void showToast(Context context, int resId, Context resources, int duration) {
        // The string is looked up through the third argument's resources, while the toast is shown
        // with the first, so the two may be different contexts.
        Toast.makeText(context, resources.getResources().getString(resId), duration).show();
    }

    public static void showActivityToast(Activity activity, int resId, Activity resources, int duration) {
        // Forwards to showToast with both contexts being activities.
        showToast(activity, resId, resources, duration);
    }

    public static StringBuilder formatLabel(String label) {
        return new StringBuilder(label);
    }

    public static void setLabeledText(StringBuilder label, String value, TextView textView) {
        // append changes the passed builder, so reusing it stacks values: "Name: " with "A" and
        // then "B" shows "Name: AB".
        textView.setText(label.append(value).toString());
    }
}
