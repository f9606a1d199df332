/*
 * Click handler for the success dialog shown by StudentLoginTask: it shows a loading message and
 * starts StudentInfoTask, which reads the userName that StudentLoginTask stored.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

class LoadStudentClickListener implements View.OnClickListener {
    final StudentLoginTask loginTask;

    LoadStudentClickListener(StudentLoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onClick(View v) {
        if (loginTask.activity.getLoadingDialog() != null) {
            loginTask.activity.getLoadingDialog().show("正在获取学员数据, 请稍后…");
        }
        new StudentInfoTask(loginTask.activity).executeSerially();
    }
}
