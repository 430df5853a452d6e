/*
 * Holds a single mutable flag that stays false until a caller sets it.
 */
package com.dralatro.epay.fragment;

/** Whether a process that must not be left by Back is running. */
public class SessionHelper {

    public boolean isLocked;
}
