package com.pelteno.dtmos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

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

import java.util.ArrayList;

/** T10 mock exam with its countdown, answer sheet, score and review; T12 the online exam entry. */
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
		return q.getAnswer() == 16 ? 32 : 16;
	}

	private static GridView answerSheet(TraineeSimulateTestActivity exam) {
		return exam.summaryPopup.getContentView().findViewById(com.miaxis.dtmos.R.id.exam_summary_grid);
	}

	private Question current(TraineeSimulateTestActivity exam) {
		return AppConfig.questions.get(exam.questionIndex);
	}

	@Test
	public void partlyAnsweredExamGivesItsScoreAndReviewsEachAnswer() {
		TraineeSimulateTestActivity exam = openExam(false);
		assertTrue(driver.describe().contains("科目一"));
		assertEquals(8, AppConfig.questions.size());
		assertTrue(driver.describe().contains("1/8:"));
		driver.settle(3000);
		assertTrue(exam.countdownText.getText().toString().matches("44:[0-5][0-9]"));
		// Right, wrong, right, then the rest unanswered.
		driver.click(option(current(exam), current(exam).getAnswer()));
		driver.click("下一题");
		driver.click(option(current(exam), wrongMask(current(exam))));
		driver.click("下一题");
		driver.click(option(current(exam), current(exam).getAnswer()));
		driver.click("下一题");
		driver.click("下一题");
		assertEquals("请选择答案!", ShadowToast.getTextOfLatestToast());
		// The answer sheet goes back to question 2, which shows the answer given.
		driver.click("答题卡");
		answerSheet(exam).performItemClick(null, 1, 1);
		driver.settle();
		assertTrue(driver.describe().contains("2/8:"));
		driver.click("交卷");
		assertTrue(driver.describe().contains("是否提交！"));
		driver.click("否");
		assertTrue(driver.current() == exam);
		driver.click("交卷");
		driver.click("是");
		assertTrue(driver.current() instanceof TraineeAnswerResultActivity);
		String result = driver.describe();
		assertTrue(result.contains("共8题"));
		assertTrue(result.contains("答对2题"));
		assertTrue(result.contains("答错6题"));
		assertTrue(result.contains("2分"));
		assertTrue(result.contains("很遗憾，考试未通过！"));
		driver.click("查看答案");
		assertTrue(driver.current() instanceof TraineeAnswerActivity);
		driver.click("2");
		assertTrue(driver.current() instanceof TraineeErrorQuestionActivity);
		Question second = AppConfig.questions.get(1);
		String review = driver.describe();
		assertTrue(review.contains("2/8:" + second.getQuestion()));
		assertTrue(review.contains("正确答案：" + (second.getAnswer() == 16 ? "A" : second.getAnswer() == 32 ? "B" : second.getAnswer() == 64 ? "C" : "D")));
		assertTrue(review.contains("详解：" + second.getExplain()));
		driver.click("下一题");
		driver.click("下一题");
		assertEquals("本题未答", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void timeUpSubmitsAndScoresMultipleChoiceByExactBitMask() {
		TraineeSimulateTestActivity exam = openExam(true);
		assertEquals(22, AppConfig.questions.size());
		// The paper holds 8 true/false, 8 single and then 6 multiple-choice questions.
		int multi = 16;
		driver.click("答题卡");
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
		exam.remainingSeconds = 2;
		for (int i = 0; i < 10 && driver.dialog() == null; i++) {
			driver.settle(1000);
		}
		assertTrue(driver.describe().contains("时间已到，请点击确定提交！"));
		driver.click("确定");
		assertTrue(driver.current() instanceof TraineeAnswerResultActivity);
		assertTrue(driver.describe().contains("共22题"));
		assertTrue(driver.describe().contains("答对1题"));
		assertTrue(driver.describe().contains("1分"));
	}

	@Test
	public void onlineExamFromTraineeMenuOpensExamThatAsksToSubmitOnBack() {
		// What a trainee's login leaves behind.
		new PrefsHelper(RuntimeEnvironment.getApplication(), PrefsHelper.LOGIN_INFO).put("stuId", "1");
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
			assertEquals(22, AppConfig.questions.size());
			driver.back();
			assertTrue(driver.describe().contains("是否提交！"));
			driver.click("是");
			assertTrue(driver.current() instanceof TraineeAnswerResultActivity);
			assertTrue(driver.describe().contains("共22题"));
		} finally {
			AppConfig.loggedIn = false;
		}
	}

	private String resultFor(int rightOfFifty) {
		ArrayList<Question> paper = new ArrayList<>();
		int[] answers = new int[50];
		for (int i = 0; i < 50; i++) {
			paper.add(new Question(i + 1, 0, 0, 7, "判断题", "题" + i, null, 16, "正确", "错误", null, null, "", 0, 4));
			answers[i] = i < rightOfFifty ? 16 : 32;
		}
		AppConfig.questions = paper;
		AppConfig.selectedAnswers = answers;
		driver.start(new Intent(RuntimeEnvironment.getApplication(), TraineeAnswerResultActivity.class));
		driver.settle();
		return driver.describe();
	}

	@Test
	public void fiftyQuestionPaperCountsTwoPointsAndPassesAtNinety() {
		String pass = resultFor(45);
		assertTrue(pass.contains("90分"));
		assertTrue(pass.contains("恭喜你，考试通过！"));
		driver.current().finish();
		String fail = resultFor(44);
		assertTrue(fail.contains("88分"));
		assertTrue(fail.contains("很遗憾，考试未通过！"));
	}
}
