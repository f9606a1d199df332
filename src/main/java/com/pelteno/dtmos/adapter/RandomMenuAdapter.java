/*
 * Shows a list of names in which every row uses the same image resource. The row count is the
 * length of the names array, and each row's text is the name at its position.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miaxis.dtmos.R;

public class RandomMenuAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Context context;
    private String[] names;
    private int imageRes;

    public RandomMenuAdapter(Context context, String[] names, int imageRes){
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.names  =names;
        this.imageRes = imageRes;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // Because getCount equals names.length, positions are already below it and the modulo
        // leaves them unchanged (position 3 of 5 gives 3). The returned item is that boxed index,
        // not the name.
        return position % names.length;
    }

    @Override
    public long getItemId(int position) {
        return position % names.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only a null convertView inflates a new one. The two child
        // views are looked up again on each call, since no holder is kept.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fenlei_list, null);
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.image_view);
        TextView tv = (TextView) convertView.findViewById(R.id.random_menu);
        iv.setImageResource(imageRes);
        tv.setText(names[position]);

        return convertView;
    }
}
