/*
 * Binds CJsonSuggestInfo entries to rows of activity_coach_suggesion_list_item, showing sender
 * name, content and creation date. Each row's looked-up views are reused through a
 * SuggestionHolder in its tag. appendSuggestions adds later pages to the list the adapter was
 * built with, and getItem and getSuggestion return the same entry.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.CJsonSuggestInfo;

import java.util.List;

/**
 * @ClassName SuggestionAdapter2
 * @description 建议列表适配器
 *
 */
public class SuggestionAdapter2 extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<CJsonSuggestInfo> suggestions;
	private Context context = null;

	public SuggestionAdapter2(Context context, List<CJsonSuggestInfo> suggestions) {
		this.context = context;
		this.suggestions = suggestions;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns null when the adapter was built with a null list; otherwise the position must be in
	 * range.
	 */
	public CJsonSuggestInfo getSuggestion(int position) {
		return null == this.suggestions ? null : this.suggestions.get(position);
	}

	/**
	 * Adds nothing when the input is null, empty or already fully present; otherwise every entry
	 * is added, duplicates included, and the list view is told to refresh in every case.
	 */
	public void appendSuggestions(List<CJsonSuggestInfo> list) {
		if (list != null && !suggestions.containsAll(list) && list.size() > 0) {
			suggestions.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == this.suggestions ? 0 : this.suggestions.size();
	}

	@Override
	public Object getItem(int position) {
		return getSuggestion(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SuggestionHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_coach_suggesion_list_item, null);
			holder = new SuggestionHolder();
			holder.senderName = (TextView) convertView.findViewById(R.id.suggestion_name_tv);
			holder.content = (TextView) convertView.findViewById(R.id.suggestion_content_tv);
			holder.publishTime = (TextView) convertView.findViewById(R.id.publish_time_tv);

			convertView.setTag(holder);
		} else {
			holder = (SuggestionHolder) convertView.getTag();
		}

		// Null fields are skipped, leaving the text of a recycled row's earlier entry.
		if (this.suggestions.get(position).getFromUserName() != null) {
			holder.senderName.setText(this.suggestions.get(position).getFromUserName());
		}
		if (this.suggestions.get(position).getContent() != null) {
			holder.content.setText(this.suggestions.get(position).getContent());
		}
		if (this.suggestions.get(position).getCrDate() != null) {
			holder.publishTime.setText(this.suggestions.get(position).getCrDate());
		}

		return convertView;
	}

}
