/*
 * Shows options as checkboxes, each checked when its option's EO_TYPE is "1". Each checkbox gets
 * an OptionClickListener, which rewrites EO_TYPE across the option objects in this list and then
 * asks the adapter to redraw.
 */
package com.pelteno.dtmos.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.Option;

import java.util.List;

public class OptionAdapter extends BaseAdapter{
	
	private Context context;
	List<Option> options;
	private LayoutInflater inflater;
	
	public OptionAdapter(Context context, List<Option> options) {
		this.options = options;
		this.context = context;
		inflater = LayoutInflater.from(context);
		
	}
	
	public Option getOption(int position) {
		return options.get(position);
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return getOption(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionHolder holder;
		if (null == convertView) {			
			holder = new OptionHolder(this);
			convertView = inflater.inflate(R.layout.evaluateoptionslistitem, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);			
			convertView.setTag(holder);
		} else {
			holder = (OptionHolder) convertView.getTag();
		}
					
		// The check state is always set from the model, so whatever the checkbox toggled to on its
		// own click is replaced at the next rebind.
		if ("1".equals(options.get(position).getEO_TYPE())) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		holder.checkBox.setText(options.get(position).getEO_OPTION_TEXT());
		// A fresh listener per bind keeps the position matched to the option now shown in a
		// recycled row.
		holder.checkBox.setOnClickListener(new OptionClickListener(this,position));
		return convertView;
	}

}
