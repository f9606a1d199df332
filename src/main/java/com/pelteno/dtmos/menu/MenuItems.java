/*
 * Holds static menu labels and drawable resource ids for the trainee, coach, driving-school and
 * exam screens, plus a page size. Each title array is paired with an icon array of the same
 * length, matched index for index.
 */
package com.pelteno.dtmos.menu;

import com.miaxis.dtmos.R;

public class MenuItems {
	
	public static String placeholder = "";

	public static String[] subjectNames = { "科目一", "科目二", "科目三", "科目四" };
	
	/**
	 * Has 18 entries, matching traineeMenuIcons entry for entry. Adding, removing or reordering a
	 * title needs the same change in the icon array.
	 */
	public static String[] traineeMenuTitles = { "个人中心",  "开始计时", "学时上传",
		"激活", "我的成绩", "理论学习", "我的教练", "我要预约", "我的预约","投诉建议","报名中心","报名考试","在线考试","驾校评论","教练评价","建言献策","更多", "注销" };

	/**
	 * Six entries, paired by position with the six entries of examMenuIcons.
	 */
	public static String[] examSubjectNames = { "科目一", "科目二", "科目三", "科目四", "考试秘笈", "政策法规" };
	
	/**
	 * Eight titles, matched by position to the eight entries of schoolMenuIcons.
	 */
	public static String[] schoolMenuTitles = { "我的驾校", "驾校教练", "驾校车辆", "招生报表", "意见反馈", "教练通过","财务报表", "注销" };
	
	/**
	 * Two entries, paired by position with the two entries of examSubjectIcons.
	 */
	public static String[] subjectOneAndFour = { "科目一", "科目四" };
	
	public static int[]  schoolMenuIcons = { R.drawable.schoolmanage_school_center,R.drawable.schoolmanage_coach_manager,
		R.drawable.schoolmanage_cars_manager, R.drawable.schoolmanage_enroll_form,R.drawable.schoolmanage_sugguestion_manager,
		R.drawable.schoolmanage_coach_throught,R.drawable.schoolmanage_financial_sheet ,R.drawable.schoolmanage_login_out
		};
	
	public static int[] traineeMenuIcons = { R.drawable.trainee_personal_center,R.drawable.trainee_beginexcercises,R.drawable.trainee_studytime_upload, R.drawable.trainee_activate,R.drawable.trainee_my_result,
		R.drawable.trainee_exercises_training,R.drawable.trainee_my_coach,R.drawable.trainee_publish_reserve,R.drawable.trainee_my_reserve,R.drawable.trainee_complaint_sugguestion,R.drawable.trainee_signup_center,R.drawable.trainee_signup_exam,
		R.drawable.trainee_exams_online,R.drawable.trainee_school_evaluate1,R.drawable.trainee_coach_evaluate1,R.drawable.trainee_coach_evaluate1, R.drawable.trainee_more, R.drawable.trainee_login_out };
		
	public static int[] examMenuIcons = {
		R.drawable.traineeexams_subject_1, R.drawable.traineeexams_subject_2,R.drawable.traineeexams_subject_3,R.drawable.traineeexams_subject_4,
		R.drawable.traineeexams_secret, R.drawable.traineeexams_rules};

	public static int[] examSubjectIcons = { R.drawable.traineeexams_subject_1, R.drawable.traineeexams_subject_4 };

	/**
	 * Seven titles, paired by position with the seven entries of coachMenuIcons.
	 */
	public static String[] coachMenuTitles = { "个人中心", "学员管理", "我的计划", "培训计划", "统计报表", "学员心声",  "注销" };

	public static int[] coachMenuIcons = { R.drawable.coach_personal_center, R.drawable.coach_trainee_manager,
		R.drawable.coach_my_reserve, R.drawable.coach_pulish_reserve, R.drawable.coach_report_forms, R.drawable.coach_my_job, R.drawable.coach_login_out };

	public static int pageSize = 9;

}
