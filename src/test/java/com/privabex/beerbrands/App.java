package com.privabex.beerbrands;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.privabex.beerbrands.datamanager.DataBaseWrapper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app as its user does: AppLoader, then the MainTabActivity that it opens.
 */
public final class App {
	private App() {
	}

	/**
	 * Starts the app in a new process: no database opened by an earlier start is left.
	 */
	public static MainTabActivity start() throws InterruptedException {
		return launch().get();
	}

	/** Starts the app as start() does, giving the main screen's controller. */
	public static ActivityController<MainTabActivity> launch() throws InterruptedException {
		ReflectionHelpers.setStaticField(DataBaseWrapper.class, "instance", null);
		AppLoader loader = Robolectric.buildActivity(AppLoader.class).setup().get();
		Intent next = null;
		for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
			next = shadowOf(loader).getNextStartedActivity();
		}
		assertNotNull("AppLoader opened no screen", next);
		return Robolectric.buildActivity(MainTabActivity.class, next).setup();
	}

	/** Taps the tab of the mode and lays the screen out. */
	public static void tab(MainTabActivity main, int mode) {
		click(main.buttonsMapping.get(mode));
	}

	/** Taps the row at position of the list shown and lays out the screen it opens. */
	public static void tapRow(MainTabActivity main, int position) {
		shadowOf(list(main)).performItemClick(position);
		idle();
	}

	public static void click(View view) {
		view.performClick();
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The list shown in the content area, laid out. */
	public static ListView list(MainTabActivity main) {
		ListView list = (ListView) main.tabsetContent.findViewById(R.id.list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list;
	}
}
