/*
 * A history entry that carries only its title string.
 */
package com.dralatro.epay.model;

public class HistoryItem {

    public String title;

    public HistoryItem(String title) {
        this.title = title;
    }
}
