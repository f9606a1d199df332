/*
 * Holds process-wide static state shared by the app's screens and helpers: storage paths, the
 * logged-in student, the current subject and mode flags, cached question data and broadcast action
 * names. Path fields are built from the external storage directory once, when the class is first
 * loaded. Later, installTransRules in AppDataInstaller overwrites transRulesDir and
 * transRulesDbPath with the app's files directory. Nothing here is synchronized, so readers see
 * whatever value was last assigned.
 */
package com.pelteno.dtmos;

import android.os.Environment;

import com.pelteno.dtmos.model.DriverSchool;
import com.pelteno.dtmos.model.Question;
import com.pelteno.dtmos.model.StudentInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    public static String userInfoKey = "userInfo";
    public static ArrayList<Question> questions = new ArrayList<Question>();
    public static int[] selectedAnswers = null;
    public static String transRulesDir = Environment.getExternalStorageDirectory() + File.separator + "transrules";
    public static String transRulesDbPath = transRulesDir + File.separator + "transrules.db";

    public static String imageDir = Environment.getExternalStorageDirectory() + File.separator + "image";
    public static String appDataDir = Environment.getExternalStorageDirectory() + File.separator + "miaxis";
    /**
     * Built from imageDir during class initialization, so reassigning imageDir afterwards does not
     * change this path.
     */
    public static String imagesZipPath = imageDir + File.separator + "images.zip";
    /**
     * Being final, this stays under external storage even after installTransRules moves
     * transRulesDir.
     */
    public static final String transRulesDbFile =
            Environment.getExternalStorageDirectory() + File.separator + "transrules"
                    + File.separator + "a.db";
    public static final String externalRootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    
    /**
     * Fixed absolute path that installMainDb creates and copies miaxis_new.db into.
     */
    public static final String databaseDir = "/data"+File.separator+"data"+File.separator+"com.miaxis.dtmos"+File.separator+"databases";// 数据库路径

    /**
     * UITimeReceiver only reacts to intents with this action, and reads the time text from their
     * "time" extra.
     */
    public static String timeChangedAction = "com.miaxis.dtmos.TIME_CHANGED_ACTION";// 时间改变广播action
    public static String timeChangedTvAction = "com.miaxis.dtmos.TIME_CHANGEDTV_ACTION";// 更换对应模拟考试界面的时间
    public static String accountName = null; // 账号

    public static String studentId = null;

    public static String studentNo = null; // 学员证号

    public static String studentName = null;
    public static StudentInfo currentStudent;// 登录用户信息

    public static boolean loggedIn;// 登录状态标识
    public static boolean stuLoginUsed; // 是否经 stuLogin 登录

    /**
     * 应用参数
     */
    public static String selectedSubject = "1"; // 当前考试科目，默认为1

    public static boolean trainingMode; // 练习模式

    public static boolean practiceMode; // 做错误题模式

    public static boolean examMode; // 考试模式

    public static List<DriverSchool> driverSchools = new ArrayList<DriverSchool>(); // 驾校列表

    /**
     * 当前学员账号
     */
    public static String currentUserId = null;

    public static String trainStartTime = null; // 计时开始时间

    /**
     * 数据同步
     */
    public static boolean syncPending = false; // 是否允许同步数据
    public static boolean dataReady = false; // 本地数据已准备就绪

    /**
     * 忘记密码广播
     */
    public static String forgetPwdCountdownAction = "FORGETPWDACTIVITY_COUNTDOWN_ACTION";

}
