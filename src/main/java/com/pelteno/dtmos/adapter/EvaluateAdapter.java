/*
 * Lists evaluation items in two row layouts chosen by the item's TYPE. A TYPE of "1" gets a
 * question row with a nested option list, and anything else gets a title-only row. Both layouts
 * share the title view. The nested list is rebound on every getView through a fresh OptionAdapter
 * over that item's options.
 */
package com.pelteno.dtmos.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.Evaluate;
import com.pelteno.dtmos.model.Option;
import com.pelteno.dtmos.widget.MyListView;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter {

	private Context context;
	private List<Evaluate> evaluates;
	private LayoutInflater inflater;
	
	public EvaluateAdapter(Context context, List<Evaluate> evaluates) {
		this.evaluates = evaluates;
		this.context = context;
		inflater = LayoutInflater.from(context);
		
	}
	
	/**
	 * Only type 1 rows have an options list; for type 0 the holder's list is null and this method
	 * leaves it alone.
	 */
	private void bindOptions(MyListView lv_options, int position, int type) {
		if (type == 1) {
			List<Option> options = evaluates.get(position).getOPTIONS();
			OptionAdapter optionAdapter = new OptionAdapter(context, options);
			if (optionAdapter != null) {
				lv_options.setAdapter(optionAdapter);
				optionAdapter.notifyDataSetChanged();
			}
		}

	}

	public Evaluate getEvaluate(int position) {
		return evaluates.get(position);
	}

	@Override
	public int getCount() {
		return evaluates.size();
	}

	@Override
	public Object getItem(int position) {
		return getEvaluate(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Maps TYPE "1" to view type 1 and every other value, null included, to 0.
		return "1".equals(getEvaluate(position).getTYPE())? 1: 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must match the two values getItemViewType returns, so the list only hands back a
		// recycled row of the same layout and the holder from its tag has the expected views.
		return 2;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvaluateHolder holder;
		int viewType = getItemViewType(position);
		
		if (null == convertView) {			
			switch (viewType) {
				case 0:
					holder = new EvaluateHolder(this);
					convertView = inflater.inflate(R.layout.evaluatelistitem, null);
					break;
	
				case 1:
					holder = new EvaluateHolder(this);
					convertView = inflater.inflate(R.layout.evaluatequestionitem, null);
					holder.optionsList = (MyListView) convertView.findViewById(R.id.lv_user_comment_replys);
					break;
				default:
					holder = null;
			}
			// Both layouts supply R.id.title, so the title is looked up after the switch for
			// either type.
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (EvaluateHolder) convertView.getTag();
		}
					
		holder.titleView.setText(evaluates.get(position).getEVA_TITLE());
		bindOptions(holder.optionsList, position, viewType);
		return convertView;
	}
}
