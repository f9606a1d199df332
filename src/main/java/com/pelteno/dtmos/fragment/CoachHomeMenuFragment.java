/*
 * Shows one page of the coach home menu as a grid and turns a tapped cell into an action.
 * newInstance puts the page index into the arguments bundle and keeps the grid adapter in a field.
 * onCreate reads the index back and onCreateView binds the adapter to the grid. onItemClick
 * switches on the page index and then on the cell position. Most cells start a screen with a
 * titleName extra taken from MenuItems.coachMenuTitles, one cell opens a logout confirmation, and
 * several only show a tip dialog.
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
import com.pelteno.dtmos.activity.CoachCenterDetailInfoActivity;
import com.pelteno.dtmos.activity.CoachLookupSuggestionActivity;
import com.pelteno.dtmos.activity.CoachMainHomeActivity;
import com.pelteno.dtmos.activity.CoachMyPlanActivity;
import com.pelteno.dtmos.activity.CoachStatisticaFormActivity;
import com.pelteno.dtmos.activity.CoachTraineeListActivity;
import com.pelteno.dtmos.activity.SendNewAppointmentActivity;
import com.pelteno.dtmos.adapter.MenuGridAdapter;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.widget.TipDialog;

public class CoachHomeMenuFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	/**
	 * Page this fragment shows; 0 and 1 each select a branch in onItemClick, and any other value
	 * makes every click do nothing.
	 */
	private int pagerIndex;
	private GridView gridView;
	private MenuGridAdapter menuAdapter;
	private String titleText = "";

	private static boolean logoutFlag = false;
	
	
	/**
	 * Filled in onCreate by a cast, so attaching this fragment to any other activity type throws
	 * ClassCastException there.
	 */
	private CoachMainHomeActivity homeActivity; 
	
	public CoachHomeMenuFragment() {
	}

	/**
	 * The adapter is kept only in this field. newInstance puts just the page index into the
	 * arguments bundle, so an instance the system recreates with the empty constructor has no adapter.
	 */
	public CoachHomeMenuFragment(MenuGridAdapter menuAdapter) {
		this.menuAdapter = menuAdapter;
	}

	/**
	 * Example: newInstance(1, adapter) yields a fragment whose onCreate reads pagerIndex 1 back
	 * under the "CurrendPagerIndex" key, which must be spelled the same in both places.
	 */
	public static CoachHomeMenuFragment newInstance(int currentIndex, MenuGridAdapter menuAdapter) {
		CoachHomeMenuFragment frgMenu = new CoachHomeMenuFragment(
				menuAdapter);
		Bundle args = new Bundle();
		args.putInt("CurrendPagerIndex", currentIndex);
		frgMenu.setArguments(args);
		return frgMenu;
	}

	/**
	 * The positive button hands this fragment to CoachLogoutConfirmListener, while the negative
	 * button's listener does nothing, so that choice only closes the dialog.
	 */
	private void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("提示框").setMessage("是否注销！");
		builder.setPositiveButton("是", new CoachLogoutConfirmListener(this));
		builder.setNegativeButton("否", new CancelClickListener(this));
		builder.show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent; the fragment machinery attaches the returned view to the
		// container.
		View contentView = inflater.inflate(R.layout.home_page_gridview, null,
				false);
		gridView = (GridView) contentView.findViewById(R.id.grid_view_menu);
		
		gridView.setAdapter(menuAdapter);
		
		gridView.setOnItemClickListener(this);
		
		return contentView;
	}

	/**
	 * Clears the login and training-mode flags in AppConfig, then finishes the host activity;
	 * overridePendingTransition comes right after finish() so the slide-right animation applies to
	 * that exit.
	 */
	protected void logout() {
		AppConfig.loggedIn = false;
		AppConfig.trainingMode = false;
		getActivity().finish();
		getActivity().overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		// Without arguments the page defaults to 0, the first menu page.
		pagerIndex = b != null ? b.getInt("CurrendPagerIndex") : 0;
		
		homeActivity = (CoachMainHomeActivity) getActivity();
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// PAGER_INDEX =0
		if (pagerIndex == 0) {
			Intent t;

			// On the first page the position indexes coachMenuTitles directly, e.g. position 3
			// starts SendNewAppointmentActivity titled coachMenuTitles[3].
			switch (position) {
			case 0:
				t = new Intent();
				t.setClass(getActivity(),CoachCenterDetailInfoActivity.class);
				t.putExtra("titleName", MenuItems.coachMenuTitles[position]);
				startActivity(t);
				getActivity().overridePendingTransition(
						R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 1:
				t = new Intent();
				t.setClass(getActivity(),
						CoachTraineeListActivity.class);
				t.putExtra("titleName", MenuItems.coachMenuTitles[position]);
				startActivity(t);
				getActivity().overridePendingTransition(
						R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 2:
				t = new Intent();
				t.setClass(getActivity(),
						CoachMyPlanActivity.class);
				t.putExtra("titleName", MenuItems.coachMenuTitles[position]);
				startActivity(t);
				getActivity().overridePendingTransition(
						R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 3:
				t = new Intent();
				t.setClass(getActivity(),
						SendNewAppointmentActivity.class);
				t.putExtra("titleName", MenuItems.coachMenuTitles[position]);
				startActivity(t);
				getActivity().overridePendingTransition(
						R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 4:
				t = new Intent();
				t.setClass(getActivity(), CoachStatisticaFormActivity.class);
				t.putExtra("titleName", MenuItems.coachMenuTitles[position]);
				startActivity(t);
				getActivity().overridePendingTransition(
						R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 5:
				t = new Intent();
				t.setClass(getActivity(), CoachLookupSuggestionActivity.class);
				t.putExtra("titleName", MenuItems.coachMenuTitles[position]);
				startActivity(t);
				getActivity().overridePendingTransition(
						R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			// Logout is not immediate; it waits for the dialog's positive button.
			case 6:
				showLogoutDialog();
				break;
			case 7:
				TipDialog.create(getActivity(), "该功能尚未开发", true).show();
				break;
			case 8:
				TipDialog.create(getActivity(), "该功能尚未开发", true).show();
				break;
			// Positions with no case, such as those past the last handled cell, do nothing.
			default:
				break;
			}
		}

		if (pagerIndex == 1) {
			Intent t;

			// Only position 2 opens a screen on this page; the others show a tip dialog or do
			// nothing.
			switch (position) {

			case 0:
				TipDialog.create(getActivity(), "该功能尚未开发", true).show();
				break;
			case 1:
				TipDialog.create(getActivity(), "该功能尚未开发", true).show();
				break;
			case 2:
				t = new Intent();
				t.setClass(getActivity(),
						CoachLookupSuggestionActivity.class);
				// The title index is offset by one whole page: if pageSize were 9, position 2
				// would read coachMenuTitles[1 * 9 + 2], that is coachMenuTitles[11].
				t.putExtra("titleName", MenuItems.coachMenuTitles
						[pagerIndex * MenuItems.pageSize
								+ position]);
				startActivity(t);
				getActivity().overridePendingTransition(
						R.anim.push_left_in,
						R.anim.push_left_out);
				break;
			case 3:
				TipDialog.create(getActivity(), "该功能尚未开发", true).show();
				break;
			default:
				break;
			}
		}
	}

}
