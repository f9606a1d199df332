/*
 * Fills a grid of numbered cells, one per question, giving each cell its background from the
 * shared answer state in AppConfig. In mode 1 a cell shows only whether its entry in
 * selectedAnswers is zero. In any other mode the stored answer is compared with the question's
 * correct answer to mark the cell right or wrong.
 */
package com.pelteno.dtmos.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;

public class ExamSummaryGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Precondition: it must not exceed the length of AppConfig.selectedAnswers, nor the size of
     * AppConfig.questions outside mode 1, because getView indexes both by position.
     */
    private int itemCount;
    private int itemHeight;
    private int mode;

    public ExamSummaryGridAdapter(Context context, int itemCount, int itemHeight, int mode) {
        this.context = context;
        this.itemCount = itemCount;
        this.itemHeight = itemHeight;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored; the layout's root must
        // be a TextView for this cast to work.
        TextView tv = (TextView) View.inflate(context, R.layout.exam_summary_grid_item, null);
        // Labels are 1-based: position 0 shows "1".
        tv.setText(String.valueOf((position + 1)));
        tv.setHeight(itemHeight);

        if (mode == 1){
            // A zero entry gets selector2 and any other value gets selector1.
            if (AppConfig.selectedAnswers[position] == 0){
                tv.setBackgroundResource(R.drawable.exam_summary_textview_selector2);
            }else {
                tv.setBackgroundResource(R.drawable.exam_summary_textview_selector1);
            }
        }else {
            // For example, if selectedAnswers[2] equals questions.get(2).getAnswer(), cell "3"
            // gets the right background; otherwise it gets the wrong one.
            if (AppConfig.selectedAnswers[position] == AppConfig.questions.get(position).getAnswer()){
                tv.setBackgroundResource(R.drawable.exam_summary_textview_right);
            }else {
                tv.setBackgroundResource(R.drawable.exam_summary_textview_wrong);
            }
        }
        return tv;
    }
}
