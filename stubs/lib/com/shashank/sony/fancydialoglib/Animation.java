/* Stand-in for the fancy alert dialog library (see FancyAlertDialog): how the dialog enters. */
package com.shashank.sony.fancydialoglib;

public enum Animation {
    POP, SIDE, SLIDE
}
