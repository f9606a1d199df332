/*
 * Drives the theory exam screens under Robolectric with no reachable server. Each test opens a
 * subject's paper from the home screen, answers questions through option buttons, the answer sheet
 * popup, or direct view clicks, and then reads the result and review screens. The tests read the
 * activity's fields (questionIndex, answers, remainingSeconds, summaryPopup) and the shared
 * AppConfig.questions list to find the right answer for each question and to shorten the timer.
 */
package com.pelteno.dtmos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppDriver;
import com.pelteno.dtmos.model.Question;
import com.pelteno.dtmos.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Mock exam with its countdown, answer sheet, score and review, and the online exam entry. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

	private final AppDriver driver = new AppDriver(System.out);

	@Before
	public void setUp() {
		AppDriver.freshInstall();
		AppDriver.pointAt("http://127.0.0.1:9");
	}

	private TraineeSimulateTestActivity openExam(boolean subjectFour) {
		driver.start(MainActivity728.class);
		driver.settle();
		driver.click("main_trainee_theory_study");
		driver.click(subjectFour ? "科目四" : "科目一");
		driver.click("test");
		assertTrue(driver.current() instanceof TraineeSimulateTestActivity);
		return (TraineeSimulateTestActivity) driver.current();
	}

	/**
	 * Answers are bit masks: A is 16, B 32, C 64, and any other mask, including 128, maps to D.
	 * The returned text matches the option button's label.
	 */
	private static String option(Question q, int mask) {
		switch (mask) {
		case 16:
			return "A、" + q.getOptionA();
		case 32:
			return "B、" + q.getOptionB();
		case 64:
			return "C、" + q.getOptionC();
		default:
			return "D、" + q.getOptionD();
		}
	}

	/** The first option that is not the answer. */
	private static int wrongMask(Question q) {
		// If the answer is exactly A, B is returned; otherwise A. A multiple-choice answer of 80
		// (A+C) gets 16, only A, which is wrong because scoring needs the exact mask.
		return q.getAnswer() == 16 ? 32 : 16;
	}

	private static GridView answerSheet(TraineeSimulateTestActivity exam) {
		return exam.summaryPopup.getContentView().findViewById(R.id.exam_summary_grid);
	}

	private Question current(TraineeSimulateTestActivity exam) {
		// The question shown is looked up in the shared list by the activity's current index.
		return AppConfig.questions.get(exam.questionIndex);
	}

	@Test
	public void partlyAnsweredExamGivesItsScoreAndReviewsEachAnswer() {
		TraineeSimulateTestActivity exam = openExam(false);
		assertTrue(driver.describe().contains("科目一"));
		assertEquals(100, AppConfig.questions.size());
		assertTrue(driver.describe().contains("1/100:"));
		// After 3 seconds of simulated time, the countdown must show 44 minutes and some seconds.
		driver.settle(3000);
		assertTrue(exam.countdownText.getText().toString().matches("44:[0-5][0-9]"));
		// Right, wrong, right, then the rest unanswered.
		driver.click(option(current(exam), current(exam).getAnswer()));
		driver.click("下一题");
		driver.click(option(current(exam), wrongMask(current(exam))));
		driver.click("下一题");
		driver.click(option(current(exam), current(exam).getAnswer()));
		driver.click("下一题");
		// The fourth question is left unanswered, so Next only shows a toast.
		driver.click("下一题");
		assertEquals("请选择答案!", ShadowToast.getTextOfLatestToast());
		// The answer sheet goes back to question 2, which shows the answer given.
		driver.click("答题卡");
		// Grid position 1 is question 2, since positions count from 0.
		answerSheet(exam).performItemClick(null, 1, 1);
		driver.settle();
		assertTrue(driver.describe().contains("2/100:"));
		driver.click("交卷");
		assertTrue(driver.describe().contains("是否提交！"));
		driver.click("否");
		assertTrue(driver.current() == exam);
		driver.click("交卷");
		driver.click("是");
		assertTrue(driver.current() instanceof TraineeAnswerResultActivity);
		String result = driver.describe();
		assertTrue(result.contains("共100题"));
		// Two right answers out of 100 give 2 points, so each question is worth one point here,
		// and unanswered questions count as wrong.
		assertTrue(result.contains("答对2题"));
		assertTrue(result.contains("答错98题"));
		assertTrue(result.contains("2分"));
		assertTrue(result.contains("很遗憾，考试未通过！"));
		driver.click("查看答案");
		assertTrue(driver.current() instanceof TraineeAnswerActivity);
		driver.click("2");
		assertTrue(driver.current() instanceof TraineeErrorQuestionActivity);
		Question second = AppConfig.questions.get(1);
		String review = driver.describe();
		assertTrue(review.contains("2/100:" + second.getQuestion()));
		assertTrue(review.contains("正确答案：" + (second.getAnswer() == 16 ? "A" : second.getAnswer() == 32 ? "B" : second.getAnswer() == 64 ? "C" : "D")));
		assertTrue(review.contains("详解：" + second.getExplain()));
		driver.click("下一题");
		// Two Next taps reach question 4, the unanswered one, which the review reports with a
		// toast.
		driver.click("下一题");
		assertEquals("本题未答", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void timeUpSubmitsAndScoresMultipleChoiceByExactBitMask() {
		TraineeSimulateTestActivity exam = openExam(true);
		assertEquals(50, AppConfig.questions.size());
		// The paper holds 22 true/false, 22 single and then 6 multiple-choice questions.
		int multi = 44;
		driver.click("答题卡");
		// Position 44 is the first multiple-choice question, after the 22 + 22 single-answer ones.
		answerSheet(exam).performItemClick(null, multi, multi);
		driver.settle();
		assertEquals(2, (int) current(exam).getOptionType());
		// A and C of a question whose answer is A+C (80): right. Only A on the next one: wrong.
		assertEquals(80, (int) current(exam).getAnswer());
		driver.click("A、保持安全车距");
		driver.click("C、提前减速观察");
		driver.click("保存答案");
		assertEquals("答案保存成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(80, exam.answers[multi]);
		driver.click("下一题");
		driver.click("A、保持安全车距");
		driver.click("保存答案");
		assertEquals(16, exam.answers[multi + 1]);
		// The timer is cut to 2 seconds, and the clock then advances one second at a time, up to
		// 10 times, until the time-up dialog opens.
		exam.remainingSeconds = 2;
		for (int i = 0; i < 10 && driver.dialog() == null; i++) {
			driver.settle(1000);
		}
		assertTrue(driver.describe().contains("时间已到，请点击确定提交！"));
		driver.click("确定");
		assertTrue(driver.current() instanceof TraineeAnswerResultActivity);
		assertTrue(driver.describe().contains("共50题"));
		assertTrue(driver.describe().contains("答对1题"));
		// One right answer gives 2 points: a 50-question paper counts two per question.
		assertTrue(driver.describe().contains("2分"));
	}

	@Test
	public void onlineExamFromTraineeMenuOpensExamThatAsksToSubmitOnBack() {
		// What a trainee's login leaves behind.
		new PrefsHelper(RuntimeEnvironment.getApplication(), PrefsHelper.LOGIN_INFO).put("stuId", "1");
		// A static flag outlives the test, so the finally block clears it for the tests that run
		// afterwards.
		AppConfig.loggedIn = true;
		try {
			driver.start(MainActivity728.class);
			driver.settle();
			driver.click("main_trainee_login");
			assertTrue(driver.current() instanceof TraineeMainHomeActivity);
			driver.click("在线考试");
			driver.click("科目四");
			assertTrue(driver.current() instanceof TraineeSimulateTestActivity);
			assertTrue(driver.describe().contains("科目四"));
			assertEquals(50, AppConfig.questions.size());
			driver.back();
			assertTrue(driver.describe().contains("是否提交！"));
			driver.click("是");
			assertTrue(driver.current() instanceof TraineeAnswerResultActivity);
			assertTrue(driver.describe().contains("共50题"));
		} finally {
			AppConfig.loggedIn = false;
		}
	}

	/**
	 * The view ids are indexed by option bit: index 0 is mask 16 (A), index 3 is mask 128 (D).
	 * Multiple-choice questions use the check boxes, the others the radio buttons.
	 */
	private static final int[] RADIOS = {R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4};
	private static final int[] CHECKS = {R.id.cb1, R.id.cb2, R.id.cb3, R.id.cb4};

	/** Answers the paper in order, the first right questions rightly and the rest wrongly, submits it and returns the result screen. */
	private String answerAndSubmit(TraineeSimulateTestActivity exam, int right) {
		for (int i = 0; i < AppConfig.questions.size(); i++) {
			Question q = current(exam);
			int mask = i < right ? q.getAnswer() : wrongMask(q);
			for (int bit = 0; bit < 4; bit++) {
				// For example, mask 80 sets bits 0 and 2, so cb1 and cb3 are clicked.
				if ((mask & (16 << bit)) != 0) {
					exam.findViewById(q.getOptionType() == 2 ? CHECKS[bit] : RADIOS[bit]).performClick();
				}
			}
			if (q.getOptionType() == 2) {
				// A multiple-choice answer counts only after it is saved, so the save button is
				// clicked before moving on.
				exam.findViewById(R.id.btn_yes).performClick();
			}
			exam.findViewById(R.id.down).performClick();
		}
		driver.click("交卷");
		driver.click("是");
		assertTrue(driver.current() instanceof TraineeAnswerResultActivity);
		return driver.describe();
	}

	@Test
	public void fullPaperAnsweredRightPasses() {
		TraineeSimulateTestActivity exam = openExam(false);
		// 保存答案 is for multiple-choice answers only.
		assertNull(driver.find("保存答案"));
		String result = answerAndSubmit(exam, 100);
		assertTrue(result.contains("共100题"));
		assertTrue(result.contains("100分"));
		assertTrue(result.contains("恭喜你，考试通过！"));
	}

	@Test
	public void fiftyQuestionPaperCountsTwoPointsAndPassesAtNinety() {
		// 45 right answers × 2 = 90 passes, while 44 × 2 = 88 fails, so 90 is the pass mark. Each
		// call opens a new paper from the home screen.
		String pass = answerAndSubmit(openExam(true), 45);
		assertTrue(pass.contains("90分"));
		assertTrue(pass.contains("恭喜你，考试通过！"));
		String fail = answerAndSubmit(openExam(true), 44);
		assertTrue(fail.contains("88分"));
		assertTrue(fail.contains("很遗憾，考试未通过！"));
	}
}
