/*
 * Runs the delayed automatic load on MyReserveFragment once it is visible.
 */
package com.pelteno.dtmos.fragment;

class ReserveLoadRunnable implements Runnable{
    final MyReserveFragment fragment;
    
    ReserveLoadRunnable(MyReserveFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void run() {
        // Skips the load while the overlay is already showing, so a load in progress is not
        // started twice.
        if(!fragment.helper.isShowing()){
            fragment.helper.show(fragment.getActivity(), fragment.reserveFrame);
            fragment.loadReserveData();
            fragment.autoLoad=false;
        }
    }
    
}
