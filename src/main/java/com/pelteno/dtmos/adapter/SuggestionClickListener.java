/*
 * Handles a tap on a suggestion's detail view by opening SchoolCongressDetailActivity, sliding in
 * from the left. The suggestion's title, author and content go with it as extras. It acts only
 * when the adapter's context is a SchoolCongressListActivity and does nothing otherwise.
 */
package com.pelteno.dtmos.adapter;

import android.content.Intent;
import android.view.View;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.activity.SchoolCongressDetailActivity;
import com.pelteno.dtmos.activity.SchoolCongressListActivity;

class SuggestionClickListener implements View.OnClickListener {

    SuggestionClickListener(SuggestionAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if(adapter.context instanceof SchoolCongressListActivity)
        {
            SchoolCongressListActivity activity = (SchoolCongressListActivity)adapter.context;
            Intent intent = new Intent(adapter.context, SchoolCongressDetailActivity.class);
            intent.putExtra("titleName", "\u8BC4\u8BBA\u8BE6\u60C5");
            // The position is the one captured when the row was bound, so it must still be valid
            // in the adapter's list when the tap happens.
            intent.putExtra("Title", adapter.suggestions.get(position).getTitle());
            intent.putExtra("FromUserName", adapter.suggestions.get(position).getFromUserName());
            intent.putExtra("Content", adapter.suggestions.get(position).getContent());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    final SuggestionAdapter adapter;
    private final int position;
}
