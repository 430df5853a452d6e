/* Stand-in for the fancy alert dialog library (see FancyAlertDialog): a button's listener. */
package com.shashank.sony.fancydialoglib;

public interface FancyAlertDialogListener {
    void OnClick();
}
