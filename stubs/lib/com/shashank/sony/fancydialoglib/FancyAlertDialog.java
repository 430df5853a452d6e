/*
 * Stand-in for the fancy alert dialog library (not served by a registry): the members the app calls, built on the
 * framework's AlertDialog. Written from the app's callers.
 */
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

public class FancyAlertDialog {

    public static class Builder {
        private final Activity activity;
        private String title, message, positiveBtnText, negativeBtnText;
        private int positiveBtnBackground, negativeBtnBackground, backgroundColor, icon;
        private Icon visibility = Icon.Visible;
        private Animation animation = Animation.POP;
        private boolean cancellable = true;
        private FancyAlertDialogListener positiveListener, negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setMessage(String message) { this.message = message; return this; }

        public Builder setPositiveBtnText(String text) { this.positiveBtnText = text; return this; }

        public Builder setNegativeBtnText(String text) { this.negativeBtnText = text; return this; }

        public Builder setPositiveBtnBackground(int color) { this.positiveBtnBackground = color; return this; }

        public Builder setNegativeBtnBackground(int color) { this.negativeBtnBackground = color; return this; }

        public Builder setBackgroundColor(int color) { this.backgroundColor = color; return this; }

        public Builder isCancellable(boolean cancellable) { this.cancellable = cancellable; return this; }

        public Builder setIcon(int icon, Icon visibility) { this.icon = icon; this.visibility = visibility; return this; }

        public Builder setAnimation(Animation animation) { this.animation = animation; return this; }

        public Builder OnPositiveClicked(FancyAlertDialogListener listener) { this.positiveListener = listener; return this; }

        public Builder OnNegativeClicked(FancyAlertDialogListener listener) { this.negativeListener = listener; return this; }

        /** Shows the dialog; each button closes it and calls its listener. */
        public AlertDialog build() {
            // Uses the framework's stock AlertDialog look, unlike the library, which builds its
            // own styled layout for the title, icon and buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setCancelable(cancellable);
            if (visibility == Icon.Visible && icon != 0) {
                builder.setIcon(icon);
            }
            if (positiveBtnText != null) {
                builder.setPositiveButton(positiveBtnText, (dialog, which) -> {
                    if (positiveListener != null) positiveListener.OnClick();
                });
            }
            if (negativeBtnText != null) {
                builder.setNegativeButton(negativeBtnText, (dialog, which) -> {
                    if (negativeListener != null) negativeListener.OnClick();
                });
            }
            AlertDialog dialog = builder.create();
            // POP keeps the default window animation and SIDE and SLIDE share one style, whereas
            // the library gives each value its own animation.
            if (animation == Animation.SLIDE || animation == Animation.SIDE) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_Translucent);
            }
            dialog.show();
            if (backgroundColor != 0) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            }
            color(dialog.getButton(AlertDialog.BUTTON_POSITIVE), positiveBtnBackground);
            color(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeBtnBackground);
            return dialog;
        }

        private static void color(Button button, int color) {
            if (button != null && color != 0) {
                button.setBackgroundColor(color);
            }
        }
    }
}
