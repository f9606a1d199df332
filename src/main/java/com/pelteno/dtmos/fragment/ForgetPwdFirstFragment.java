/*
 * First password-reset screen: takes the account input and starts FindUserTask, which reads
 * inputField and type from this fragment. The static phoneNumber is shared across instances:
 * FindUserTask writes it and SendCodeTask reads it.
 */
package com.pelteno.dtmos.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.activity.ForgetPwdActivity;
import com.pelteno.dtmos.widget.MessageDialog;

public class ForgetPwdFirstFragment extends BaseFragment implements View.OnClickListener {
    public static String TAG = "ForgetPwdFirstFragment";

    EditText inputField;

    ForgetPwdActivity activity;

    String type = "";
    /**
     * Static, so the value outlives this fragment and is the same for every instance.
     */
    public static String phoneNumber = "";

    private Button nextButton;

    public ForgetPwdFirstFragment() {
    }

    public static ForgetPwdFirstFragment newInstance(String type) {
        ForgetPwdFirstFragment fragment = new ForgetPwdFirstFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        View view = inflater.inflate(R.layout.frg_forgetpsw_first, container, false);
        // Without arguments the user type defaults to "0". It is sent to the server by
        // FindUserTask.
        type = getArguments() == null ? "0" : getArguments().getString("type");
        nextButton = (Button) view.findViewById(R.id.forget_next);
        inputField = (EditText) view.findViewById(R.id.forget_pwd_et);
        nextButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (ForgetPwdActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.putString("type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_next:
                // Only an exactly empty field is rejected, so input made only of spaces passes on
                // to the lookup.
                if ("".equals(inputField.getText().toString())) {
                    MessageDialog failView = new MessageDialog(getActivity(), "请填写完整信息", null);
                    failView.show();
                } else {
                    if (activity != null) {
                        // The progress dialog shown here is dismissed in FindUserTask.onResult.
                        activity.showProgress("正在确认信息…");
                    }
                    new FindUserTask(this).executeSerially();
                }

                break;

            default:
                break;
        }
    }
}
