/*
 * Lists CJsonSuggestInfo entries as rows with author, content and time, plus a detail view that
 * opens the full entry. Each bind attaches a fresh SuggestionClickListener that carries this
 * adapter and the row position. That listener reads the context and suggestions fields directly,
 * which is why those two fields are package-visible. addSuggestions appends later pages and
 * refreshes the list.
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
 * 查询驾校意见ListView 适配器
 * 
 */

public class SuggestionAdapter extends BaseAdapter {
	Context context = null;
	List<CJsonSuggestInfo> suggestions = null;
	private LayoutInflater inflater = null;

	public SuggestionAdapter(Context context, List<CJsonSuggestInfo> suggestions) {
		this.context = context;
		this.suggestions = suggestions;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public CJsonSuggestInfo getSuggestion(int position) {
		// Shared by getItem and open to callers; a null list gives null rather than throwing.
		return null == suggestions ? null : suggestions.get(position);
	}

	/**
	 * @param suggestions
	 *            the suggestions to add
	 */
	public void addSuggestions(List<CJsonSuggestInfo> suggestions) {
		// The batch is appended whole unless it is null, empty or already fully contained by
		// equals. notifyDataSetChanged runs regardless, and the adapter's list must be non-null.
		if (suggestions != null && suggestions.size() > 0 && !this.suggestions.containsAll(suggestions)) {
			this.suggestions.addAll(suggestions);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == suggestions ? 0 : suggestions.size();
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
		SuggestionViewHolder holder = null;
		if (null == convertView) {

			convertView = inflater.inflate(
					R.layout.activity_school_suggestion_list_item, null);
			holder = new SuggestionViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.suggestion_name_tv);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.suggestion_content_tv);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.publish_time_tv);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.suggestion_detail_tv);
			convertView.setTag(holder);
		} else {
			holder = (SuggestionViewHolder) convertView.getTag();
		}
		if (suggestions.get(position).getFromUserName() != null) {
			holder.nameView.setText(suggestions.get(position).getFromUserName());
		}
		if (suggestions.get(position).getContent() != null) {
			holder.contentView.setText(suggestions.get(position).getContent());
		}
		if (suggestions.get(position).getCrDate() != null) {
			holder.timeView.setText(suggestions.get(position).getCrDate());
		}
		// A new listener on each bind keeps a recycled row's detail view pointing at its current
		// position, not the row it was first built for.
		holder.detailView.setOnClickListener(new SuggestionClickListener(this, position));
		return convertView;
	}

}
