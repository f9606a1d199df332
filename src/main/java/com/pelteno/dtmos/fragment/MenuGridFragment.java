/*
 * Shows one page of the home menu as a grid and turns a tap on a cell into an activity launch. The
 * page index comes from the arguments bundle written by newInstance and is read in onCreate, which
 * runs before onCreateView, so it is set by the time the adapter is built. When no adapter was
 * handed in, onCreateView builds the default exam menu for that page. Only taps on page 0 start
 * anything, and each one slides the new screen in from the left.
 */
package com.pelteno.dtmos.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.activity.TraineeTrafficRulesListActivity;
import com.pelteno.dtmos.activity.TraineeTrainCenterActivity;
import com.pelteno.dtmos.adapter.GridMenuAdapter;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.util.PrefsHelper;

/**
 * 菜单显示Fragment
 *
 */
public class MenuGridFragment extends BaseFragment implements AdapterView.OnItemClickListener  {
    
    /**
     * Grid inflated from home_page_gridview; it is replaced on every onCreateView.
     */
    private GridView gridView;
    /**
     * Page index from the "CurrendPagerIndex" argument, or 0 when there are no arguments.
     */
    private int currentPagerIndex;
    /**
     * Either supplied by the one-argument constructor or built lazily in onCreateView.
     */
    private GridMenuAdapter menuAdapter;
    /**
     * Overwritten on each item click with the stored "stuId" login value, or "" when it is absent.
     */
    private String stuId="";
    
    public MenuGridFragment(){
        
    }
    
    /**
     * The adapter is held only in this field and is not written to the arguments bundle; a
     * fragment the system recreates through the empty constructor builds its page's adapter
     * again in onCreateView.
     */
    public MenuGridFragment(GridMenuAdapter menuAdapter){
        this.menuAdapter=menuAdapter;
    }
    
    /**
     * Bundles the page index as an argument so it survives the system recreating the fragment,
     * which the adapter alone does not.
     */
    public static MenuGridFragment newInstance(int currentPageIndex,GridMenuAdapter menuAdapter){
        MenuGridFragment mgf=new MenuGridFragment(menuAdapter);
        Bundle bundle=new Bundle();
        // The key spelling must match the read in onCreate(Bundle), which uses the same
        // "CurrendPagerIndex" string.
        bundle.putInt("CurrendPagerIndex",currentPageIndex);
        mgf.setArguments(bundle);
        return mgf;
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the container's layout parameters are not
        // applied to the root of the layout.
        View view=inflater.inflate(R.layout.home_page_gridview, null, false);
        gridView=(GridView) view.findViewById(R.id.grid_view_menu);
        // The adapter is null after recreation through the empty constructor, so a new one is
        // built from the MenuItems exam names and icons for the current page.
        if(menuAdapter==null){
            menuAdapter=new GridMenuAdapter(getActivity(), MenuItems.examSubjectNames, MenuItems.examMenuIcons, currentPagerIndex);
        }
        gridView.setAdapter(menuAdapter);
        gridView.setOnItemClickListener(this);
        return view;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        currentPagerIndex=bundle!=null?bundle.getInt("CurrendPagerIndex"):0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The prefs are read again on every click, so a login change made since the last tap is
        // picked up.
        PrefsHelper prefs=new PrefsHelper(getActivity(), PrefsHelper.LOGIN_INFO);
        stuId=prefs.getString("stuId", "");       
        // Only page 0 has handlers; taps on any other page, and on page 0 positions other than 0
        // to 5, do nothing.
        if(currentPagerIndex==0){
            Intent intent=new Intent();
            // Position maps to a target as follows: 0 opens the train centre with subject 1 and 3
            // with subject 4; 4, 5, 1 and 2 open the rules list with flag 1, 0, 2 and 3.
            switch(position){
                case 0:
                    intent.putExtra("titleName", MenuItems.examSubjectNames[position]);
                    intent.putExtra("subject", 1);
                    intent.setClass(getActivity(), TraineeTrainCenterActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    
                    break;
                case 3:
                    intent=new Intent(getActivity(), TraineeTrainCenterActivity.class);
                    intent.putExtra("subject", 4);
                    intent.putExtra("titleName", MenuItems.examSubjectNames[position]);
                    
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case 4:
                    intent=new Intent(getActivity(),TraineeTrafficRulesListActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("titleName", MenuItems.examSubjectNames[position]);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case 5:
                    intent=new Intent(getActivity(),TraineeTrafficRulesListActivity.class);
                    intent.putExtra("flag", 0);
                    intent.putExtra("titleName", MenuItems.examSubjectNames[position]);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                // Unlike the other cases, positions 1 and 2 send only the flag, with no
                // "titleName", and start through the fragment rather than the activity.
                case 1:
                    intent=new Intent(getActivity(),TraineeTrafficRulesListActivity.class);
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case 2:
                    intent=new Intent(getActivity(),TraineeTrafficRulesListActivity.class);
                    intent.putExtra("flag", 3);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }
        }
    }

}
