package com.pelteno.dtmos.fragment;

/**
 * Posted by updateList, so refreshListView.onRefreshComplete() runs 100 ms after the load result is handled.
 */
class ListRefreshRunnable implements Runnable{
    final MyReserveFragment fragment;

    ListRefreshRunnable(MyReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshListView.onRefreshComplete();
    }
    
}
