/*
 * Opens the school and coach ranking screens straight from an intent, each against a fresh stub
 * server, and checks each tab's list for order, paging and reused row views. Helpers find the list
 * on the pager's current page, drive it with synthetic drag gestures and a direct refresh call,
 * and read rows back from the adapter. Each tab starts with ten rows and grows to thirteen after a
 * scroll loads the next page. A refresh puts the list back to ten rows, and a scroll past the last
 * page changes nothing.
 */
package com.pelteno.dtmos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelteno.dtmos.AppDriver;
import com.pelteno.dtmos.widget.swipelistview.SwipeListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** School ranking and coach ranking, opened as the home tiles 16 and 17 open them, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	private final AppDriver driver = new AppDriver(System.out);
	private StubServer server;

	/**
	 * A fresh install and a new stub server before each test, with the server stopped after it,
	 * keep one test's data out of the next.
	 */
	@Before
	public void setUp() {
		AppDriver.freshInstall();
		server = AppDriver.serve();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The screen takes its title from the "titleName" extra, so the final check only passes once
	 * that title has been drawn after settling.
	 */
	private void open(Class<?> screen, String title) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("titleName", title);
		driver.start(intent);
		driver.settle();
		assertTrue(driver.describe().contains(title));
	}

	/** The ranking list of the tab on screen (the pager's current page). */
	private ListView shownList() {
		// The pager keeps neighbouring pages attached as children, so the list cannot be taken
		// from just any child. If no ViewPager is found, pager returns null and this line fails
		// with a NullPointerException.
		ViewPager pager = pager(driver.current().getWindow().getDecorView());
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// Pages sit side by side at multiples of the pager width. With current item 1 and
			// width 480, the shown page is the child whose left edge is at 480.
			if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				List<ListView> found = new ArrayList<>();
				collect(page, found);
				// Takes the first SwipeListView in depth-first order. A page with no such list
				// fails here with IndexOutOfBoundsException rather than the AssertionError below.
				return found.get(0);
			}
		}
		throw new AssertionError("no list on screen\n" + driver.describe());
	}

	/**
	 * Depth-first search that returns the first ViewPager met, checking the view itself before its
	 * children, or null when there is none.
	 */
	private static ViewPager pager(View v) {
		if (v instanceof ViewPager) {
			return (ViewPager) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ViewPager p = pager(((ViewGroup) v).getChildAt(i));
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	/**
	 * Does not descend into a SwipeListView once it is found, so a list nested inside another is
	 * never collected separately.
	 */
	private static void collect(View v, List<ListView> out) {
		if (v instanceof SwipeListView) {
			out.add((ListView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** The user drags the list up until its last row shows and lets go. */
	private void scrollToBottom(ListView list) {
		drag(list, 1);
	}

	/** The user drags the list down until its first row shows again. */
	private void scrollToTop(ListView list) {
		drag(list, -1);
	}

	private void drag(ListView list, int up) {
		// At most 20 gestures, each ending early once the last position (dragging up) or position
		// 0 (dragging down) is visible. getCount grows as pages arrive, so the target moves while
		// the loop runs.
		for (int n = 0; n < 20 && (up > 0 ? list.getLastVisiblePosition() < list.getCount() - 1 : list.getFirstVisiblePosition() > 0); n++) {
			float x = list.getWidth() / 2f;
			// Dragging up starts near the bottom edge and dragging down near the top edge, so the
			// full stroke stays inside the list.
			float y = list.getHeight() * (up > 0 ? 0.9f : 0.1f);
			long t = SystemClock.uptimeMillis();
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			for (int i = 1; i <= 10; i++) {
				// Ten moves of 8% of the height each, 10 ms apart. On an 800 px list dragged up,
				// the finger goes from 720 to 80, which is a stroke of 640 px.
				list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - up * i * list.getHeight() * 0.08f, 0));
			}
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - up * list.getHeight() * 0.8f, 0));
			// Settling after each gesture lets a page load triggered by reaching the end add rows
			// before the loop condition is checked again.
			driver.settle();
		}
	}

	/** Each row on screen, its view reused or not, shows its own stars only if rated and no photo where it has none. */
	@SuppressWarnings("unchecked")
	private static void assertRowsShowTheirOwn(ListView list) {
		// Child i of the ListView shows adapter position firstVisible + i. Items that are not a
		// Map, such as a footer's, are skipped.
		for (int i = 0; i < list.getChildCount(); i++) {
			Object item = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
			if (!(item instanceof Map)) {
				continue;
			}
			Map<String, String> row = (Map<String, String>) item;
			View v = list.getChildAt(i);
			// A missing quality or service key gives null, which is not "0", so it counts as
			// rated. The train level counts only when its key is present. Example: quality "0",
			// service "0" and no train key means unrated, so the star layout must be GONE.
			boolean rated = !"0".equals(row.get("starlevelQuality")) || !"0".equals(row.get("starlevelService"))
					|| (row.containsKey("starlevelTrain") && !"0".equals(row.get("starlevelTrain")));
			assertEquals(row.toString(), rated ? View.VISIBLE : View.GONE, v.findViewById(com.miaxis.dtmos.R.id.eva_relalayout).getVisibility());
			// A reused view that kept the previous row's picture would still hold a drawable here,
			// which is how a row with an empty photo catches a stale image.
			if ("".equals(row.get("photo"))) {
				assertEquals(row.toString(), null, ((ImageView) v.findViewById(com.miaxis.dtmos.R.id.CoachFaceIconImg)).getDrawable());
			}
		}
	}

	/**
	 * The user pulls the list down: the refresh layout shows its spinner and calls its listener, the
	 * tab's fragment (done here, as the layout calls it at an animation's end that needs a drawn frame).
	 */
	private void pullDown(ListView list) {
		SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
		layout.setRefreshing(true);
		// The cast to OnRefreshListener assumes that the fragment owning this layout as its root
		// view implements it. Fragments with other root views are skipped.
		for (Fragment f : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
			if (f.getView() == layout) {
				((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
			}
		}
		driver.settle();
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, String>> rows(ListView list) {
		List<Map<String, String>> rows = new ArrayList<>();
		// Reads the adapter rather than the children, so rows scrolled off screen are included.
		// Null items are dropped and the rest are cast to Map.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item != null) {
				rows.add((Map<String, String>) item);
			}
		}
		return rows;
	}

	/** Ranks 1..n in order, the sort key never rising, and the first row the seed's leader. */
	private static void assertRanked(List<Map<String, String>> rows, int size, String key, String leader) {
		// The "pos" field must read "1", "2", and so on in list order. The sort key is compared as
		// a double, so counts 12, 12, 9 pass and 9, 12 fails. A key that is not numeric throws
		// NumberFormatException.
		assertEquals(size, rows.size());
		assertEquals(leader, rows.get(0).get("name"));
		for (int i = 0; i < rows.size(); i++) {
			assertEquals(String.valueOf(i + 1), rows.get(i).get("pos"));
			if (i > 0) {
				assertTrue(rows.toString(), Double.parseDouble(rows.get(i - 1).get(key)) >= Double.parseDouble(rows.get(i).get(key)));
			}
		}
	}

	@Test
	public void schoolRankingByCountAndByScorePageByPage() {
		open(SchoolRatingActivity.class, "驾校排名");
		assertTrue(driver.describe().contains("评价人数"));
		ListView byCount = shownList();
		// The by-count tab is the one shown first after opening.
		assertRanked(rows(byCount), 10, "scoreCount", "泉州驾校");
		// After a refresh the next page is page 2 again.
		pullDown(byCount);
		assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
		assertRanked(rows(byCount), 10, "scoreCount", "泉州驾校");
		scrollToBottom(byCount);
		// Ten rows from the first page plus three from the second make thirteen.
		assertRanked(rows(byCount), 13, "scoreCount", "泉州驾校");
		// The unrated schools at the bottom, then the rated ones again at the top, reuse each other's rows.
		assertRowsShowTheirOwn(byCount);
		scrollToTop(byCount);
		assertRowsShowTheirOwn(byCount);
		scrollToBottom(byCount);

		// Past the last page nothing is added and the list can be asked again.
		scrollToBottom(byCount);
		assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
		assertEquals(13, rows(byCount).size());
		assertFalse(driver.describe().contains("正在加载…"));

		driver.click("按分数");
		assertTrue(driver.describe().contains("评价分数"));
		// After the tab click, shownList picks the page that is now current, so this is a
		// different list from byCount.
		ListView byScore = shownList();
		assertRanked(rows(byScore), 10, "score", "华侨驾校");
		scrollToBottom(byScore);
		assertRanked(rows(byScore), 13, "score", "华侨驾校");
	}

	@Test
	public void coachRankingByCountAndByScorePageByPageWithPhotos() {
		open(CoachRatingActivity.class, "教练排名");
		ListView byCount = shownList();
		assertRanked(rows(byCount), 10, "scoreCount", "许教练");
		// The top row is the ranking leader, whose photo must have been loaded as a bitmap 64
		// pixels wide.
		ImageView photo = (ImageView) byCount.getChildAt(0).findViewById(com.miaxis.dtmos.R.id.CoachFaceIconImg);
		assertTrue(photo.getDrawable() instanceof BitmapDrawable);
		assertEquals(64, photo.getDrawable().getIntrinsicWidth());
		scrollToBottom(byCount);
		assertRanked(rows(byCount), 13, "scoreCount", "许教练");
		// The unrated coaches at the bottom, some without a photo, then the rated ones at the top reuse each other's rows.
		assertRowsShowTheirOwn(byCount);
		scrollToTop(byCount);
		assertRowsShowTheirOwn(byCount);

		driver.click("按分数");
		ListView byScore = shownList();
		assertRanked(rows(byScore), 10, "score", "潘教练");
		scrollToBottom(byScore);
		assertRanked(rows(byScore), 13, "score", "潘教练");
	}
}
