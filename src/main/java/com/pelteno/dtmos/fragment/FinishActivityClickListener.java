/*
 * SavePwdTask attaches this click handler to the dialog it shows for result code "0". A click
 * closes the fragment's host activity with a slide-right transition.
 */
package com.pelteno.dtmos.fragment;

import android.view.View;

import com.miaxis.dtmos.R;

class FinishActivityClickListener
    implements View.OnClickListener
{
    final SavePwdTask task;

    FinishActivityClickListener(SavePwdTask task)
    {
        this.task = task;
    }

    public void onClick(View view)
    {
        task.fragment.getActivity().finish();
        task.fragment.getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
