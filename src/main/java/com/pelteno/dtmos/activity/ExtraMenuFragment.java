/*
 * Shows a grid built from the adapter given to newInstance. The page index travels in the fragment
 * arguments under "CurrendPagerIndex" and is read back in onCreate. Only page 0 reacts to taps: it
 * starts TraineeSimulateTestActivity with the subject number and the isUpload extra.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.fragment.BaseFragment;

/**
 * Online exam menu of the trainee home (科目一, 科目四): each entry opens the mock exam of that
 * subject with isUpload set, so Back asks to submit.
 */
public class ExtraMenuFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private GridView gridView;
    private int currentPagerIndex;
    /**
     * Set only by the one-argument constructor; onCreateView hands it to the grid as it is.
     */
    private BaseAdapter menuAdapter;

    public ExtraMenuFragment() {

    }

    public ExtraMenuFragment(BaseAdapter menuAdapter) {
        this.menuAdapter = menuAdapter;
    }

    /**
     * onCreate reads the same key back; if one side changes without the other, the index falls
     * back to 0.
     */
    public static ExtraMenuFragment newInstance(int currentPageIndex, BaseAdapter menuAdapter) {
        ExtraMenuFragment fragment = new ExtraMenuFragment(menuAdapter);
        Bundle bundle = new Bundle();
        bundle.putInt("CurrendPagerIndex", currentPageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent root, so the layout's own root becomes the fragment's view.
        View view = inflater.inflate(R.layout.home_page_gridview, null, false);
        gridView = (GridView) view.findViewById(R.id.grid_view_menu);
        gridView.setAdapter(menuAdapter);
        gridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments, as with the no-argument constructor, mean page 0.
        currentPagerIndex = bundle != null ? bundle.getInt("CurrendPagerIndex") : 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is 科目一 and 1 is 科目四, the order of MenuItems.subjectOneAndFour.
        if (currentPagerIndex == 0) {
            Intent intent = new Intent(getActivity(), TraineeSimulateTestActivity.class);
            // Example: position 1 sends subject 4. Every position other than 0 also maps to 4.
            intent.putExtra("subject", position == 0 ? 1 : 4);
            intent.putExtra("isUpload", true);
            getActivity().startActivity(intent);
            // Called on the host activity, so the exam screen slides in from the right like the
            // other screens.
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
