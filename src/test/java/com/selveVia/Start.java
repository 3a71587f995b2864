/*
 * Drives the app under Robolectric, both for the tests and for a printed walk-through. launch
 * resets main's process-wide statics, makes every sound report a length of one minute, builds the
 * activity and idles the main looper through the splash. launch also sets controller, which every
 * other helper reads, so it must run first. tap clicks by view tag or menu title and then idles,
 * and screen flattens the shown views into the text lists that the tests compare.
 */
package com.selveVia;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

/**
 * Starts the app on Robolectric and does the host's part: the device's sound decoder, the main
 * looper, taps and the options menu. Run it with mvn -q test -Dtest=Start -Dtaps="startbut About aboutbut":
 * each tap clicks the shown view of that name, or the options-menu item of that title.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	static ActivityController<main> controller;

	/** Launches main as a new process would, and runs the main looper through the splash. */
	static main launch() throws Exception {
		// main keeps these in statics that outlive an activity within one JVM. Without resetting
		// them, a test would start from whatever state the previous test left.
		main.isFirst = true;
		main.processBA = null;
		main.mostCurrent = null;
		main.previousOne = null;
		// processGlobalsRun is private, so it is reset by reflection.
		Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
		globalsRun.setAccessible(true);
		globalsRun.set(null, false);
		// the device's decoder: every sound it is given plays for a minute
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
		controller = Robolectric.buildActivity(main.class).setup();
		// Ten seconds of looper time cover the 5 s splash and the 1.8 s fade, with room to spare.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
		return controller.get();
	}

	static void idle() {
		// One second runs what a tap posts; posts due later stay queued.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Clicks the shown view of that name, or else the options-menu item of that title. */
	static boolean tap(String name) {
		View view = find(controller.get().getWindow().getDecorView(), name);
		if (view != null) {
			view.performClick();
		} else {
			RoboMenu menu = new RoboMenu(controller.get());
			controller.get().onCreateOptionsMenu(menu);
			MenuItem item = menu.findMenuItem(name);
			// Returning false lets run report an unknown name instead of failing.
			if (item == null)
				return false;
			((RoboMenuItem) item).click();
		}
		idle();
		return true;
	}

	static View find(View view, String name) {
		// isShown is false when the view or any of its ancestors is hidden, so whole hidden
		// screens are skipped.
		if (!view.isShown())
			return null;
		// A view without a tag becomes the text null here, so only the name null would match it.
		if (name.equalsIgnoreCase(String.valueOf(view.getTag())))
			return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** What the screen shows: the texts of the shown views in order, an image as its size. */
	static List<String> screen() {
		List<String> shown = new ArrayList<>();
		collect(controller.get().getWindow().getDecorView(), shown);
		return shown;
	}

	private static void collect(View view, List<String> shown) {
		if (!view.isShown())
			return;
		// Empty texts are skipped so that blank labels take no index. Buttons are TextViews, so
		// their labels appear too.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			shown.add(((TextView) view).getText().toString());
		Drawable image = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
		if (image != null)
			shown.add("[image " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight() + "]");
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), shown);
		}
	}

	static boolean soundPlays() {
		main app = main.mostCurrent != null ? main.mostCurrent : controller.get();
		// Each step is checked so that a player never set up reports false instead of throwing.
		return app._sp != null && app._sp.IsInitialized() && app._sp.IsPlaying();
	}

	static boolean processEnded() {
		return ShadowProcess.wasKilled(android.os.Process.myPid());
	}

	private static void report(String step) {
		System.out.println("== " + step);
		for (String line : screen())
			System.out.println("  " + line);
		System.out.println("  sound: " + (soundPlays() ? "playing" : "not playing"));
		Intent started;
		// getNextStartedActivity removes each intent it returns, so every intent is printed once.
		while ((started = shadowOf(controller.get()).getNextStartedActivity()) != null)
			System.out.println("  asked to start: " + started.getAction() + " " + started.getDataString());
		if (processEnded())
			System.out.println("  the app's process has ended");
	}

	@Test
	public void run() throws Exception {
		launch();
		report("launch");
		// With no taps property, the split gives one empty name, which is skipped below.
		for (String name : System.getProperty("taps", "").trim().split("\\s+")) {
			if (name.isEmpty())
				continue;
			if (tap(name))
				report("tap " + name);
			else
				System.out.println("== tap " + name + ": nothing named " + name + " on the screen");
		}
	}
}
