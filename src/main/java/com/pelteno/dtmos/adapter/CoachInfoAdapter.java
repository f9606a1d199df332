/*
 * Adapter for a coach list: each row shows the name, mobile, car type, a sex icon and a round head
 * photo from one CJsonCoachInfo. The list is shared with the caller and grows through
 * appendCoaches, which also triggers a redraw. getView reads each row by position from that list.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.CJsonCoachInfo;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.CircleImageView;

import java.util.List;

/**
 * 教官列表
 */
public class CoachInfoAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Context context;
    /**
     * Held by reference, so appendCoaches also grows the caller's list.
     */
    private List<CJsonCoachInfo> coaches;
    
    public CoachInfoAdapter(Context context, List<CJsonCoachInfo> coaches) {
        this.context = context;
        this.coaches = coaches;
        // The inflater is taken once from the given context and reused for every new row.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A batch is appended whole unless every coach is already present, as judged by CJsonCoachInfo
     * equality. An empty batch adds nothing, but the list still refreshes.
     */
    public void appendCoaches(List<CJsonCoachInfo> newCoaches) {
        // Example: list A,B plus batch B,C is appended whole, giving A,B,B,C, while batch A,B adds
        // nothing.
        if (newCoaches != null && newCoaches.size() > 0 && !this.coaches.containsAll(newCoaches)) {
            this.coaches.addAll(newCoaches);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list asks for no items.
        return this.coaches == null ? 0 : this.coaches.size();
    }

    @Override
    public Object getItem(int position) {
        return this.coaches == null ? null : this.coaches.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is kept in the view tag so recycled rows skip the findViewById lookups.
        CoachViewHolder viewHolder = null;
        // A recycled view must come from this adapter, because its tag is cast to CoachViewHolder.
        if (convertView == null) {
            // Inflated without a parent, so the layout parameters on the row layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.coach_list_item, null);
            viewHolder = new CoachViewHolder();
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.CoachNameTv);
            viewHolder.mobileTv = (TextView) convertView.findViewById(R.id.CoachMobileTv);
            viewHolder.carTypeTv = (TextView) convertView.findViewById(R.id.CoachCarTypeTv);
            viewHolder.sexIv = (ImageView) convertView.findViewById(R.id.CoachSexIv);
            viewHolder.headIv = (CircleImageView) convertView.findViewById(R.id.coach_head_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CoachViewHolder) convertView.getTag();
        }

        // A null field skips the setText, so a recycled row keeps the previous row's text for that
        // field.
        if (coaches.get(position).getCiName() != null) {
            viewHolder.nameTv.setText(coaches.get(position).getCiName());
        }
        // Only the two listed values change the icon. Any other value leaves it as it was.
        if (coaches.get(position).getCiSex() != null) {
            if("男".equals(coaches.get(position).getCiSex())){
                viewHolder.sexIv.setImageDrawable(context.getResources().getDrawable(R.drawable.male_icon));
            }
            if("女".equals(coaches.get(position).getCiSex())){
                viewHolder.sexIv.setImageDrawable(context.getResources().getDrawable(R.drawable.female_icon));
            }

        }
        if (coaches.get(position).getCiMobile() != null) {
            viewHolder.mobileTv.setText(coaches.get(position).getCiMobile());
        }
        if (coaches.get(position).getCiTeachCarType() != null) {
            viewHolder.carTypeTv.setText(coaches.get(position).getCiTeachCarType());
        }
        // The photo field is a path relative to WebServiceApi.publicBaseUrl.
        if (!TextUtils.isEmpty(coaches.get(position).getCiPhoto())) {
            // Picasso loads asynchronously: it shows the loading drawable until the load is done
            // and the error drawable if the request fails.
            Picasso.with(context)
                    .load(WebServiceApi.publicBaseUrl + coaches.get(position).getCiPhoto())
                    .placeholder(R.drawable.hint_net_loading)
                    .error(R.drawable.hint_net_error)
                    .into(viewHolder.headIv);
        } else {
            // Without a photo, the error drawable is set as the background, not as the image.
            viewHolder.headIv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.hint_net_error));
        }

        // The same view, filled for this position, goes back to the list for display.
        return convertView;
    }

}
