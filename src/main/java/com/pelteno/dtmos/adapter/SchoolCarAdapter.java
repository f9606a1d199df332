/*
 * Adapts a list of training cars, each a map of string fields, to list rows that show the plate,
 * training car type, school and validity date. Each new row gets a SchoolCarViewHolder stored as
 * its tag, so recycled rows skip the view lookups. appendItems adds a further batch to the same
 * backing list and refreshes the display.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;

import java.util.HashMap;
import java.util.List;

/**
 * 培训车辆适配器
 */
public class SchoolCarAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Context context;
    /**
     * The caller's list is kept as is, and appendItems adds into that same list.
     */
    private List<HashMap<String, String>> items;
    
    public SchoolCarAdapter(Context context, List<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A batch is added only if it is non-null, non-empty and not entirely present already;
     * containsAll compares maps by content. With existing A, B and new B, C, both B and C are
     * appended, so B then appears twice. The display is refreshed in every case.
     */
    public void appendItems(List<HashMap<String, String>> newItems) {
        if (newItems != null && newItems.size() > 0 && !this.items.containsAll(newItems)) {
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolCarViewHolder viewHolder = null;
        // The holder is built once for each inflated row and kept in its tag; a recycled row's tag
        // is cast back to it.
        if (convertView == null) {
            viewHolder = new SchoolCarViewHolder();
            convertView = inflater.inflate(
                    R.layout.activity_school_cars_listitem, null);
            viewHolder.carNameTv = (TextView) convertView.findViewById(R.id.school_car_name_tv);
            viewHolder.carTypeTv = (TextView) convertView.findViewById(R.id.school_car_type_tv);
            viewHolder.positionTv = (TextView) convertView.findViewById(R.id.school_cars_position_tv);
            viewHolder.validityTv = (TextView) convertView.findViewById(R.id.school_cars_validity_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SchoolCarViewHolder) convertView.getTag();
        }

        // Each field is written only when its key is present, so a missing key leaves whatever
        // text the recycled row last showed.
        if (items.get(position).get("CARNUM") != null) {
            viewHolder.carNameTv.setText(items.get(position).get("CARNUM"));
        }
        if (items.get(position).get("PXCX") != null) {
            viewHolder.carTypeTv.setText(items.get(position).get("PXCX"));
        }
        if (items.get(position).get("JXMC") != null) {
            viewHolder.positionTv.setText(items.get(position).get("JXMC"));
        }
        if (items.get(position).get("YXRQ") != null) {
            viewHolder.validityTv.setText(items.get(position).get("YXRQ"));//有效日期
        }

        return convertView;
    }

}
