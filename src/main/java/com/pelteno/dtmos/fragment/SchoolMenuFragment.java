/*
 * Shows a grid of school menu entries from a supplied HomeMenuAdapter and opens the matching
 * screen on tap. newInstance stores the pager index in the arguments and keeps the adapter in a
 * field. onCreate reads the index back and casts the host to SchoolManagerHomeActivity.
 * onItemClick acts only on pager index 0: positions 0 to 6 start activities titled from
 * MenuItems.schoolMenuTitles, and position 7 asks to log out through an AlertDialog whose positive
 * listener calls logout().
 */
package com.pelteno.dtmos.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.activity.SchoolCarsManagerActivity;
import com.pelteno.dtmos.activity.SchoolCenterDetailInfoActivity;
import com.pelteno.dtmos.activity.SchoolCoachListActivity;
import com.pelteno.dtmos.activity.SchoolCongressListActivity;
import com.pelteno.dtmos.activity.SchoolEnrollFormActivity;
import com.pelteno.dtmos.activity.SchoolFinancialSheetActivity;
import com.pelteno.dtmos.activity.SchoolManagerHomeActivity;
import com.pelteno.dtmos.activity.SchoolQueryCoachThroughtRateActivity;
import com.pelteno.dtmos.adapter.HomeMenuAdapter;
import com.pelteno.dtmos.menu.MenuItems;

public class SchoolMenuFragment extends BaseFragment
		implements AdapterView.OnItemClickListener {

    private int pagerIndex;
    private String title = "";
    private GridView gridView;
    private HomeMenuAdapter menuAdapter;
    /**
     * Set by a cast in onCreate, so a host that is not a SchoolManagerHomeActivity makes onCreate
     * throw a ClassCastException.
     */
    private SchoolManagerHomeActivity activity;
    private static boolean initialized = false;

    public SchoolMenuFragment() {
    }

    /**
     * The adapter is held only in this field. The no-argument constructor leaves it null.
     */
    public SchoolMenuFragment(HomeMenuAdapter menuAdapter) {
        this.menuAdapter = menuAdapter;
    }

    /**
     * The index is stored under "CurrendPagerIndex"; the read in onCreate(Bundle) must use the same
     * spelling.
     */
    public static SchoolMenuFragment newInstance(int currentPagerIndex, HomeMenuAdapter menuAdapter) {
        SchoolMenuFragment fragment = new SchoolMenuFragment(menuAdapter);
        Bundle bundle = new Bundle();
        bundle.putInt("CurrendPagerIndex", currentPagerIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The dialog's yes button logs out through LogoutPositiveListener. The no button only closes
     * the dialog.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示框")
                .setMessage("是否注销！")
                .setPositiveButton("是", new LogoutPositiveListener(this))
                .setNegativeButton("否", new LogoutNegativeListener(this))
                .show();
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.home_page_gridview, null, false);
        gridView = (GridView) view.findViewById(R.id.grid_view_menu);
        gridView.setAdapter(menuAdapter);
        gridView.setOnItemClickListener(this);
        return view;
    }

    /**
     * Clears the global practiceMode flag, then closes the host activity with a slide-right
     * transition.
     */
    protected void logout() {
        AppConfig.practiceMode = false;
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments fall back to index 0, the only index whose taps are handled.
        pagerIndex = bundle == null ? 0 : bundle.getInt("CurrendPagerIndex");
        activity = (SchoolManagerHomeActivity) getActivity();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
    	// Taps on any other pager index are ignored.
    	if (pagerIndex == 0) {
	    	Intent intent = new Intent();
	    	// Cases 0 to 6 each pass the title at the same position, so schoolMenuTitles needs at
	    	// least seven entries. For example, position 3 opens SchoolEnrollFormActivity titled
	    	// schoolMenuTitles[3].
	    	switch (position) {
    		case 0:
    			intent.setClass(getActivity(), SchoolCenterDetailInfoActivity.class);
                intent.putExtra("titleName", MenuItems.schoolMenuTitles[position]);
                startActivity(intent);
    			// Forward navigation slides left; logout uses the mirrored slide-right transition.
    			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    			break;
    		case 1:
    			intent.setClass(getActivity(), SchoolCoachListActivity.class);
                intent.putExtra("titleName", MenuItems.schoolMenuTitles[position]);
                startActivity(intent);
    			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    			break;
    		case 2:
    			intent.setClass(getActivity(), SchoolCarsManagerActivity.class);
                intent.putExtra("titleName", MenuItems.schoolMenuTitles[position]);
                startActivity(intent);
    			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    			break;
    		case 3:
    			intent.setClass(getActivity(), SchoolEnrollFormActivity.class);
                intent.putExtra("titleName", MenuItems.schoolMenuTitles[position]);
                startActivity(intent);
    			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    			break;
    		case 4:
    			intent.setClass(getActivity(), SchoolCongressListActivity.class);
                intent.putExtra("titleName", MenuItems.schoolMenuTitles[position]);
                startActivity(intent);
    			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    			break;
    		case 5:
    			intent.setClass(getActivity(), SchoolQueryCoachThroughtRateActivity.class);
                intent.putExtra("titleName", MenuItems.schoolMenuTitles[position]);
                startActivity(intent);
    			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    			break;
    		case 6:
    			intent.setClass(getActivity(), SchoolFinancialSheetActivity.class);
                intent.putExtra("titleName", MenuItems.schoolMenuTitles[position]);
                startActivity(intent);
    			getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    			break;
    		// Position 7 opens the logout confirmation instead of an activity. Positions beyond 7
    		// do nothing.
    		case 7:
    			showLogoutDialog();
    			break;
    
    		default:
    			break;
    		}
    	}
    }
}
