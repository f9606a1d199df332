/*
 * Exercises the theory study screens as a fresh user who has not logged in, with no stub server
 * started. It walks from the home tile through the subject grid into the practice modes, chapters,
 * wrong-question book and rules pages. Wrong answers are checked against the local database, which
 * keeps wrong-book questions with state 1. Resuming a practice relies on the screen keeping its
 * position between visits, and random practice relies on each round covering every question once.
 */
package com.pelteno.dtmos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppDriver;
import com.pelteno.dtmos.db.LocalDatabase;
import com.pelteno.dtmos.model.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

/** Theory study without login: subject grid and practice menu, the four practice modes, rules pages. */
@RunWith(RobolectricTestRunner.class)
public class TheoryStudyTest {

	private final AppDriver driver = new AppDriver(System.out);

	/**
	 * No server is started here. The app is only pointed at a local address, so these screens work
	 * from local data.
	 */
	@Before
	public void setUp() {
		AppDriver.freshInstall();
		AppDriver.pointAt("http://127.0.0.1:9");
	}

	/** Home tile 理论学习, as a new user finds it. */
	private void openTheory() {
		driver.start(MainActivity728.class);
		driver.settle();
		driver.click("main_trainee_theory_study");
		assertTrue(driver.current() instanceof TraineeTheoryActivity);
	}

	/**
	 * The mode argument is the id of the entry clicked in the training centre, such as order or
	 * random.
	 */
	private void openSubjectOnePractice(String mode) {
		openTheory();
		driver.click("科目一");
		driver.click(mode);
		assertTrue(driver.current() instanceof TrainExerciseActivity);
	}

	private String screen() {
		return driver.describe();
	}

	private List<Integer> wrongBook(int subject) {
		List<Integer> ids = new ArrayList<>();
		// Builds the where clause by joining strings. It returns the ids of the given subject's
		// questions that have state 1.
		for (Question q : new LocalDatabase(RuntimeEnvironment.getApplication()).queryQuestions(" subject =" + subject + " and state = 1")) {
			ids.add(q.getId());
		}
		return ids;
	}

	@Test
	public void theoryGridOpensTrainCenterSwitchesSubjectAndListsChapters() {
		openTheory();
		assertTrue(screen().contains("考试秘笈"));
		driver.click("科目一");
		assertTrue(driver.current() instanceof TraineeTrainCenterActivity);
		assertTrue(screen().contains("科目一"));
		// The subject switch toggles the training centre from subject one to subject four, and the
		// chapter list then follows subject four.
		driver.click("title_sub_change");
		assertTrue(screen().contains("科目四"));
		driver.click("chapter");
		assertTrue(driver.current() instanceof TraineeCharacterPracticeActivity);
		assertTrue(screen().contains("科目四-章节练习"));
		driver.click("1.违法行为综合判断与案例分析");
		assertTrue(driver.current() instanceof TrainExerciseActivity);
		assertTrue(screen().contains("科目四-章节练习"));
		assertTrue(screen().contains("1/7"));
	}

	@Test
	public void orderPracticeChecksAnswersRecordsWrongOnesAndOffersToContinue() {
		openSubjectOnePractice("order");
		assertTrue(screen().contains("科目一-顺序练习"));
		assertTrue(screen().contains("1/100"));
		assertTrue(screen().contains("判断题:驾驶机动车上道路行驶，应当随车携带机动车驾驶证。"));
		// A wrong answer shows the explanation and puts question 1 in the wrong book by itself.
		driver.click("B、错误");
		assertTrue(screen().contains("详解：法规要求驾驶人随车携带驾驶证。"));
		assertEquals(List.of(1), wrongBook(1));
		driver.click("下一题");
		assertTrue(screen().contains("2/100"));
		// A right answer moves on by itself.
		driver.click("A、12个月");
		assertTrue(screen().contains("3/100"));
		assertEquals(List.of(1), wrongBook(1));
		driver.back();
		assertTrue(driver.current() instanceof TraineeTrainCenterActivity);
		// Coming back to order practice asks whether to resume, and yes restores question three.
		driver.click("order");
		assertTrue(screen().contains("是否继续上次练习？"));
		driver.click("是");
		assertTrue(screen().contains("3/100"));
		assertTrue(screen().contains("判断题:红色信号灯亮时，车辆可以直行通过路口。"));
	}

	@Test
	public void wrongQuestionBookTakesAddedQuestionsAndRemovesThem() {
		openSubjectOnePractice("order");
		driver.click("B、错误");
		driver.click("下一题");
		// Question 2 was answered right, so it enters the book only through the add button. That
		// gives 1/2 in wrong-question practice, where the add button is hidden.
		driver.click("加入错题");
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		driver.back();
		driver.click("error");
		assertTrue(screen().contains("科目一-错题练习"));
		assertTrue(screen().contains("1/2"));
		assertFalse(screen().contains("加入错题"));
		driver.click("删除错题");
		assertTrue(screen().contains("1/1"));
		assertTrue(screen().contains("单选题:初次申领的机动车驾驶证的实习期为多长时间？"));
		// Deleting the last entry shows a toast and returns to the training centre with the book
		// empty.
		driver.click("删除错题");
		assertEquals("无错题", ShadowToast.getTextOfLatestToast());
		assertTrue(driver.current() instanceof TraineeTrainCenterActivity);
		assertTrue(wrongBook(1).isEmpty());
	}

	@Test
	public void randomPracticeWalksEveryQuestionOnceWithoutPreviousOrJump() {
		openSubjectOnePractice("random");
		assertTrue(screen().contains("科目一-随机练习"));
		// Random practice has no previous button at all.
		assertTrue(driver.find("上一题") == null);
		TrainExerciseActivity exercise = (TrainExerciseActivity) driver.current();
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 100; i++) {
			// Ids are collected over 99 clicks of btn_2. Reaching 100 distinct ids shows no
			// question repeated in the round.
			seen.add(exercise.questions.get(exercise.index).getId());
			if (i < 99) {
				exercise.findViewById(R.id.btn_2).performClick();
			}
		}
		assertEquals(100, seen.size());
		Question q = exercise.questions.get(exercise.index);
		// Picks option B when getAnswer() is 16 and option A otherwise. The assertion expects that
		// choice to be wrong, adding only this question to the book.
		driver.click(q.getAnswer() == 16 ? "B、" + q.getOptionB() : "A、" + q.getOptionA());
		assertEquals(List.of(q.getId()), wrongBook(1));
	}

	@Test
	public void resumedRandomPracticeTakesAFreshOrderOnceAllAreDone() {
		openSubjectOnePractice("random");
		driver.click("下一题");
		driver.click("下一题");
		driver.back();
		driver.click("random");
		TrainExerciseActivity exercise = (TrainExerciseActivity) driver.current();
		// Resumed at the fourth of 100: 96 more to the end, then a new round of 100.
		for (int i = 0; i < 97; i++) {
			exercise.findViewById(R.id.btn_2).performClick();
		}
		Set<Integer> seen = new HashSet<>();
		for (int i = 0; i < 100; i++) {
			// Collects the index rather than the id, so 100 distinct values mean every position of
			// the new round was visited.
			seen.add(exercise.index);
			exercise.findViewById(R.id.btn_2).performClick();
		}
		assertEquals(100, seen.size());
	}

	@Test
	public void theoryGridIsThereAgainWhenTheSystemRecreatesIt() {
		// Builds the activity, then recreates it as the system would, and checks the grid still
		// has its six tiles.
		TraineeTheoryActivity theory = org.robolectric.Robolectric.buildActivity(TraineeTheoryActivity.class).setup().recreate().get();
		android.widget.GridView grid = theory.findViewById(R.id.grid_view_menu);
		assertEquals(6, grid.getAdapter().getCount());
	}

	@Test
	public void chapterPracticeShowsImageAndChecksMultipleChoice() {
		openTheory();
		driver.click("科目一");
		driver.click("chapter");
		driver.click("2.道路交通信号");
		assertTrue(screen().contains("1/25"));
		driver.click("下一题");
		TrainExerciseActivity exercise = (TrainExerciseActivity) driver.current();
		View image = exercise.findViewById(R.id.order_practice_imageview_tu);
		assertEquals(View.VISIBLE, image.getVisibility());
		// Clicking the picture starts a viewer, and the extra names the asset image that the
		// question carries.
		image.performClick();
		Intent shown = shadowOf(exercise).getNextStartedActivity();
		assertEquals("q_sign.png", shown.getStringExtra("image"));
		driver.back();
		driver.back();
		// 科目四, first chapter: a multiple-choice question answered with one of its two options.
		driver.click("title_sub_change");
		driver.click("chapter");
		driver.click("1.违法行为综合判断与案例分析");
		driver.click("下一题");
		driver.click("下一题");
		assertTrue(screen().contains("多选题:安全行车常识：下列哪些做法是正确的？"));
		// Only one of the two correct options is chosen, so confirming marks the question wrong
		// and adds it to subject four's book.
		driver.click("A、保持安全车距");
		driver.click("确定");
		assertTrue(screen().contains("正确答案：AC，很可惜答错了！"));
		assertEquals(List.of(11), wrongBook(4));
	}

	@Test
	public void jumpPopupGoesToTheNumberEntered() {
		openSubjectOnePractice("order");
		driver.click("1/100");
		TrainExerciseActivity exercise = (TrainExerciseActivity) driver.current();
		View popup = exercise.changepopupWindow.getContentView();
		((EditText) popup.findViewById(R.id.changenum)).setText("");
		popup.findViewById(R.id.change).performClick();
		driver.settle();
		assertEquals("输入数字不能大于题目数量", ShadowToast.getTextOfLatestToast());
		((EditText) popup.findViewById(R.id.changenum)).setText("101");
		popup.findViewById(R.id.change).performClick();
		driver.settle();
		assertEquals("输入数字不能大于题目数量", ShadowToast.getTextOfLatestToast());
		((EditText) popup.findViewById(R.id.changenum)).setText("5");
		popup.findViewById(R.id.change).performClick();
		driver.settle();
		// A valid number closes the popup and jumps to that question.
		assertFalse(exercise.changepopupWindow.isShowing());
		assertTrue(screen().contains("5/100"));
		assertTrue(screen().contains("判断题:驾驶机动车在雨天行驶时应当降低车速。"));
	}

	private String openRule(String grid, String listTitle, String row) {
		driver.click(grid);
		assertTrue(driver.current() instanceof TraineeTrafficRulesListActivity);
		assertTrue(screen().contains(listTitle));
		driver.click(row);
		assertTrue(driver.current() instanceof TraineeTrafficRulesActivity);
		assertTrue(screen().contains(row));
		// The page is not rendered. The WebView's last loaded URL is mapped back to its asset path
		// and the file is read directly.
		WebView web = driver.current().findViewById(R.id.webviewshow);
		String url = shadowOf(web).getLastLoadedUrl();
		String page;
		try (InputStream in = driver.current().getAssets().open(url.substring("file:///android_asset/".length()))) {
			// The delimiter \A matches only at the start of input, so a single next() returns the
			// whole file.
			page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} catch (java.io.IOException e) {
			throw new AssertionError(url, e);
		}
		// The asset's title element must equal the row text, which ties each row to its own page.
		assertTrue(page.contains("<title>" + row + "</title>"));
		driver.back();
		// Two back presses return to the theory grid, so each call starts from the same screen.
		driver.back();
		return url;
	}

	@Test
	public void rulesListsOpenTheirAssetPages() {
		openTheory();
		assertEquals("file:///android_asset/trafficRules/drinkDriving.html", openRule("政策法规", "政策法规", "酒驾新规"));
		assertEquals("file:///android_asset/driverGuide/trafficRules.html", openRule("考试秘笈", "考试秘籍", "交规巧记忆"));
		assertEquals("file:///android_asset/subject_2/three.html", openRule("科目二", "科目二", "直角转弯"));
		assertEquals("file:///android_asset/subject_3/four.html", openRule("科目三", "科目三", "路考口诀"));
	}
}
