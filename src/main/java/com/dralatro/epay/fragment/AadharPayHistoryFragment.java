/*
 * Adds nothing: it shows HistoryReportFragment's single TextView with its own tag.
 */
package com.dralatro.epay.fragment;

public class AadharPayHistoryFragment extends HistoryReportFragment {
}
