/*
 * Lists training topics for one pager page and opens the detail screen for the tapped row.
 * newInstance puts the page index and the item list into the arguments, and onCreateView reads
 * both back. The tapped position, together with the page index, picks the "flag" extra sent to
 * TraineeTrainDetailInfoActivity.
 */
package com.pelteno.dtmos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.activity.TraineeTrainDetailInfoActivity;
import com.pelteno.dtmos.model.Item;

import java.util.ArrayList;
import java.util.List;

public class TrainInfoListFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    /**
     * Selects which pair of flags onItemClick sends; values outside 0 to 2 open nothing.
     */
    private int pagerIndex=0;
    private ListView listView;
    private TrainInfoAdapter adapter;
    /**
     * Replaced by the bundle's list in onCreateView, and that list can be null if the bundle has
     * no "InfoList".
     */
    private List<Item> itemList=new ArrayList<Item>();
    
    /**
     * The list must hold Parcelable items to go into the bundle.
     */
    public static TrainInfoListFragment newInstance(int pagerIndex,ArrayList<Item> list){
        TrainInfoListFragment infoFg=new TrainInfoListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("PagerIndex",pagerIndex);
        bundle.putParcelableArrayList("InfoList", list);
        infoFg.setArguments(bundle);
        return infoFg;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When getArguments() is non-null it replaces savedInstanceState, so the list comes from the bundle
        // built in newInstance.
        if(getArguments()!=null){
            savedInstanceState=getArguments();
        }
        if(savedInstanceState!=null){
            pagerIndex=savedInstanceState.getInt("PagerIndex");
            // onSaveInstanceState(Bundle) saves only PagerIndex, so "InfoList" exists only in the bundle from
            // newInstance.
            itemList=savedInstanceState.getParcelableArrayList("InfoList");
        }
        View view=inflater.inflate(R.layout.frg_traininfo_layout, container, false);
        listView=(ListView) view.findViewById(R.id.traininfo_list);
        // Children can take focus before the list itself does.
        listView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        adapter=new TrainInfoAdapter(this, getActivity(), itemList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        
        
        return view;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here but read back only when there are no arguments.
        outState.putInt("PagerIndex", pagerIndex);
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
        Intent intent=new Intent(getActivity(),TraineeTrainDetailInfoActivity.class);
        // The flag is pagerIndex × 2 plus 1 for row 0 or plus 2 for any other row: page 1, row 3
        // gives flag 4.
        switch(pagerIndex){
            case 0:
                if(pos==0){
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }else{
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                }
                break;
            case 1:
                if(pos==0){
                    intent.putExtra("flag", 3);
                    startActivity(intent);
                }else{
                    intent.putExtra("flag", 4);
                    startActivity(intent);
                }
                break;
            case 2:
                if(pos==0){
                    intent.putExtra("flag", 5);
                    startActivity(intent);
                }else{
                    intent.putExtra("flag", 6);
                    startActivity(intent);
                }
                break;
        }
        
    }
}
