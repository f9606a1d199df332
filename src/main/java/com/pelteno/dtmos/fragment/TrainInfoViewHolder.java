/*
 * Holds one row's name and detail TextViews for TrainInfoAdapter.
 */
package com.pelteno.dtmos.fragment;

import android.widget.TextView;

class TrainInfoViewHolder {
    TextView nameView;
    TextView detailView;
    final TrainInfoAdapter adapter;
    
    TrainInfoViewHolder(TrainInfoAdapter adapter){
        this.adapter=adapter;
    }
}
