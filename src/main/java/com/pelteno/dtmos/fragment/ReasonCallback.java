/*
 * Receives the text typed in ReasonDialogFragment and its yes/no choice as "1" or "0".
 */
package com.pelteno.dtmos.fragment;

public interface ReasonCallback {
    void onReasonSubmit(String reason, String accept);
}
