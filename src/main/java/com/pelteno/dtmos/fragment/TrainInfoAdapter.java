/*
 * Binds Item names and details to rows of traininfo_item_layout for TrainInfoListFragment. Views
 * are reused through a TrainInfoViewHolder stored as the row's tag.
 */
package com.pelteno.dtmos.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.Item;

import java.util.List;

class TrainInfoAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater=null;
    private List<Item> items=null;
    /**
     * Held but not read by this adapter.
     */
    final TrainInfoListFragment fragment;
    
    /**
     * The list is raw-typed; every element must be an Item, or getItemAt fails when it is cast.
     */
    public TrainInfoAdapter(TrainInfoListFragment fragment,Context context,List items){
        this.fragment=fragment;
        this.context=context;
        inflater=(LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items=items;
    }
    
    public Item getItemAt(int position){
        return items.get(position);
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrainInfoViewHolder holder;
        // New rows cache nameView in the holder; reused rows get it back from the tag.
        if(convertView==null){
            convertView=inflater.inflate(R.layout.traininfo_item_layout, null);
            holder=new TrainInfoViewHolder(this);
            holder.nameView=(TextView) convertView.findViewById(R.id.item_name);
            convertView.setTag(holder);
        }else{
            holder=(TrainInfoViewHolder) convertView.getTag();
        }
        holder.nameView.setText(items.get(position).getName());
        // detailView is looked up again on every bind rather than cached when the row is created.
        holder.detailView=(TextView) convertView.findViewById(R.id.item_detail);
        holder.detailView.setText(items.get(position).getDetail());
        return convertView;
    }
    
}
