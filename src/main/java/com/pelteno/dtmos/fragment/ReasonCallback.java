package com.pelteno.dtmos.fragment;

public abstract interface ReasonCallback {
    /**
     * accept is "1" or "0", following the dialog's yes or no choice.
     */
    public abstract void onReasonSubmit(String reason, String accept);
}
