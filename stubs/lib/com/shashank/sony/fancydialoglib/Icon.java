/* Stand-in for the fancy alert dialog library (see FancyAlertDialog): whether the dialog shows its icon. */
package com.shashank.sony.fancydialoglib;

public enum Icon {
    Visible, Gone
}
