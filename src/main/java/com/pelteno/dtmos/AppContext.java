/*
 * Application subclass that keeps a static handle to itself and a list of registered activities,
 * so the whole app can be closed at once. onCreate stores the framework-created instance.
 * registerActivity only appends to the list, and finishAllActivities finishes every entry and then
 * kills the process.
 */
package com.pelteno.dtmos;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class AppContext extends Application {
    private static AppContext instance;
    private List<Activity> activityStack = new LinkedList<Activity>();

    public static synchronized AppContext getInstance() {
        if (instance == null)
            instance = new AppContext();
        return instance;
    }

    /**
     * Returns null until onCreate has run, because only onCreate and getInstance assign the field.
     */
    public static Context getAppContext() {
        return instance;
    }

    public void registerActivity(Activity activity) {
        activityStack.add(activity);
        Log.d("调试", "加入activity=" + activity.getLocalClassName());
    }

    public void finishAllActivities() {
        // Whatever finish throws, the finally block still ends the process, so this method never
        // returns normally.
        try {
            //finish所有Activity
            for (Activity activity : activityStack) {
                if (activity != null) {
                    Log.d("调试", "activity名称=" + activity.getLocalClassName());
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //然后彻底杀掉当前进程。
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // 低内存的时候执行
        System.gc();
    }
}
