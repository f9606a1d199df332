package com.pelteno.dtmos.fragment;

/**
 * Posted by updateList, so refreshListView.k() runs 100 ms after the load result is handled.
 */
class ListRefreshRunnable implements Runnable{
    final MyReserveFragment fragment;

    ListRefreshRunnable(MyReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshListView.k();
    }
    
}
