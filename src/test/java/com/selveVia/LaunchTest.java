/*
 * Checks the launch from splash to start screen: the splash time, its fade, the four texts of the
 * start screen, the theme sound and the two menu items. Then checks that pause and resume keep the
 * screen and the sound. It also checks that recreating the activity goes back to the start screen
 * without loading a splash; unlike Start.launch, recreating leaves main's statics as they were.
 */
package com.selveVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsTheSplashThenTheStartScreen() throws Exception {
		long began = System.currentTimeMillis();
		main app = Start.launch();
		// 6800 ms is the 5 s splash plus the 1800 ms fade checked below, all run inside the idling
		// that Start.launch does.
		assertTrue("the splash shows for 5 s, then 1.8 s pass", System.currentTimeMillis() - began >= 6800);
		View splash = app._oooapple.getObject();
		assertTrue("the splash image fades out last", splash.getAnimation() instanceof AlphaAnimation);
		assertEquals(1800, splash.getAnimation().getDuration());

		List<String> screen = Start.screen();
		// There are four texts and no image entry, so no splash image is still shown.
		assertEquals(4, screen.size());
		assertEquals("Quiz", screen.get(0));
		assertTrue(screen.get(1), screen.get(1).contains("has 50 questions") && screen.get(1).contains("play 5 times"));
		assertEquals("Version 1.0", screen.get(2));
		assertEquals("Start", screen.get(3));
		assertTrue("the theme plays", Start.soundPlays());
		RoboMenu menu = new RoboMenu(app);
		assertTrue(app.onCreateOptionsMenu(menu));
		assertEquals("About", menu.getItem(0).getTitle());
		assertEquals("Exit", menu.getItem(1).getTitle());
		assertEquals(2, menu.size());
	}

	@Test
	public void pauseAndResumeKeepTheScreenAndANewInstanceSkipsTheSplash() throws Exception {
		Start.launch();
		List<String> startScreen = Start.screen();
		Start.controller.pause();
		assertFalse("the theme pauses with the activity", Start.soundPlays());
		Start.controller.resume();
		// Runs the messages posted during resume before the screen is read.
		Start.idle();
		assertEquals(startScreen, Start.screen());
		assertTrue("the theme goes on", Start.soundPlays());
		Start.tap("startbut");
		assertEquals("Question 1 of 10", Start.screen().get(0));

		main previous = Start.controller.get();
		Start.controller.recreate();
		Start.idle();
		assertEquals(startScreen, Start.screen());
		assertFalse("only the new instance's theme plays", previous._sp.getObject().isPlaying());
		assertTrue(Start.soundPlays());
		// The new instance's _oooapple holds nothing, whereas after a fresh launch it holds the
		// faded view.
		assertNull("no splash was loaded", Start.controller.get()._oooapple.getObject());
		Start.tap("startbut");
		assertEquals("Question 1 of 10", Start.screen().get(0));
	}
}
