/*
 * Shows pass-rate figures as a pie chart in a frameless dialog. The values go into the arguments
 * bundle, so onCreate reads them back even when the framework recreates the dialog through the
 * empty constructor. onCreateView then inflates the chart and setupChart styles it before
 * setChartData turns each value into a slice. onActivityCreated works out a size from the display
 * and stops taps outside from closing the dialog.
 */
package com.pelteno.dtmos.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.miaxis.dtmos.R;
import com.pelteno.dtmos.activity.SchoolQueryCoachThroughtRateActivity;

import java.util.ArrayList;

/**
 * 显示统计通过率的饼图
 *
 */
public class PassRateDialogFragment extends DialogFragment
        implements DialogInterface.OnKeyListener,View.OnClickListener {
    
    /**
     * Pie chart dialog built in onCreateView from the values passed to the constructor (kept in
     * the arguments).
     */
    private PieChart chart;
    /**
     * Slice values in order; the percentages come from each value's share of their total.
     */
    private float[] values;
    /**
     * Replaced by the host activity in onCreate, so the instanceof check in setupChart sees the
     * activity.
     */
    private Context context;
    /**
     * Stays null unless the host is SchoolQueryCoachThroughtRateActivity; the value text then
     * keeps the chart's default font.
     */
    private Typeface typeface=null;
    /**
     * Legend labels, reused in turn for every slice.
     */
    private String[] legendLabels=new String[]{"已通过","未通过"};
    
    /**
     * For the framework, which recreates the dialog (after a rotation, say) from its arguments.
     */
    public PassRateDialogFragment(){
    }
    
    /**
     * The values are also kept in the arguments bundle; onCreate reads them and the host back.
     */
    public PassRateDialogFragment(Context context,float[] values){
        // Context and values are kept in fields as well as the bundle, but onCreate overwrites
        // both fields anyway.
        this.context=context;
        this.values=values;
        Bundle args=new Bundle();
        args.putFloatArray("values", values);
        setArguments(args);
    }
    
    /**
     * set up pie chart
     */
    private void setupChart(){
        // Shown values become shares of the total: values {30, 10} are drawn as 75 % and 25 %.
        chart.setUsePercentValues(true);
        chart.setDescription("");
        chart.setDragDecelerationFrictionCoef(0.95f);
        // Both fonts are loaded from assets only when the host is that activity.
        if(context instanceof SchoolQueryCoachThroughtRateActivity){
            SchoolQueryCoachThroughtRateActivity activity=(SchoolQueryCoachThroughtRateActivity)context;
            typeface=Typeface.createFromAsset(activity.getAssets(), "OpenSans-Regular.ttf");
            chart.setCenterTextTypeface(Typeface.createFromAsset(activity.getAssets(), "OpenSans-Light.ttf"));
        }
        chart.setDrawHoleEnabled(true);
        chart.setHoleColorTransparent(true);
        chart.setTransparentCircleColor(Color.WHITE);
        // The transparent ring, at radius 61, shows as a 3-unit band just outside the hole, which
        // has radius 58.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0);
        //touch enable
        chart.setRotationEnabled(true);
        
        chart.setCenterText("通过率");
        
        // Values must be non-null here; onCreate has already loaded them from the arguments.
        setChartData(values.length, values);
    }
    
    /**
     * Builds, shows without a tag, and returns the dialog so the caller can dismiss it.
     */
    public static PassRateDialogFragment showDialog(android.support.v4.app.FragmentManager fm,Context context,float[] values){
        PassRateDialogFragment dialogFg=new PassRateDialogFragment(context,values);
        dialogFg.show(fm, null);
        return dialogFg;
    }
    
    /**
     * 设置饼图数据
     * @param count
     * @param values
     */
    private void setChartData(int count,float[] values){
        for(int i=0;i<values.length;i++){
        }
        
        ArrayList <Entry> entries=new ArrayList<Entry>();
        
        // Each entry's x index is its position, which also picks its label and colour.
        for(int i=0;i<count;i++){
            entries.add(new Entry(values[i],i));
        }
        
        ArrayList<String> labels=new ArrayList<String>();
        
        // Labels cycle through the two legend strings: with count 2, the loop adds "已通过", "未通过",
        // "已通过".
        for(int i=0;i<count+1;i++){
            labels.add(legendLabels[i%legendLabels.length]);
        }
        
        PieDataSet dataSet=new PieDataSet(entries,"");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors=new ArrayList<Integer>();
        
        // Colours are listed in slice order: COLORFUL_COLORS first, then LIBERTY_COLORS, then holo
        // blue.
        for(int c:ColorTemplate.COLORFUL_COLORS){
            colors.add(c);
        }
        for(int c:ColorTemplate.LIBERTY_COLORS){
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        
        PieData data=new PieData(labels, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        if(typeface!=null){
            data.setValueTypeface(typeface);
        }
        chart.setData(data);
        
        // Clears any highlighted slice left from earlier data before redrawing.
        chart.highlightValues((Highlight[]) null);
        chart.invalidate();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frg_piechart_layout, container, false);
        chart=(PieChart) view.findViewById(R.id.chart1);
        setupChart();
        return view;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the values in onCreate restores them after recreation and ensures setupChart has
        // them.
        values=getArguments().getFloatArray("values");
        context=getActivity();
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NO_FRAME, R.style.custom_dlg);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams lp=getDialog().getWindow().getAttributes();
        WindowManager wm=(WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width=wm.getDefaultDisplay().getWidth();
        int height=wm.getDefaultDisplay().getHeight();
        // The width and height are 90 % and 70 % of the display: a 1080 × 1920 screen gives 972 ×
        // 1344.
        lp.width=(int) (width*0.9f);
        lp.height=(int) (height*0.7f);
        // The dialog can only be closed through code or the back key, not by touching outside it.
        getDialog().setCanceledOnTouchOutside(false);
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
    
    @Override
    public void onClick(View v) {
        
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for the back key, so the key is consumed; any other key returns false and
        // is passed on.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return false;
    }

}
