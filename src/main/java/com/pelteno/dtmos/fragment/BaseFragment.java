/*
 * Base class for the app's fragments: it passes loading-indicator calls to the host activity and
 * gives each fragment its own StatusViewHelper.
 */
package com.pelteno.dtmos.fragment;

import android.support.v4.app.Fragment;

import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.StatusViewHelper;

public class BaseFragment extends Fragment {
    public StatusViewHelper helper = new StatusViewHelper();

    /**
     * When the fragment is detached or its host is not a BaseActivity, this does nothing, so
     * callers need no host check.
     */
    public final void showLoading(String msg) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(msg);
        }
    }
    
    public final void dismissLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }
}
