/*
 * Checks that the About screen, opened from the options menu over the start screen, over a
 * question or over the result, hides all else, and that its back button brings back exactly what
 * was there, question and score included. It also checks the Web and Exit items. Start launches
 * the app and taps, and QuizTest.answer plays questions against the question bank.
 */
package com.selveVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	/**
	 * Start.screen lists only shown views, so matching this whole list also proves that nothing
	 * beneath stays visible.
	 */
	static final List<String> ABOUT = Arrays.asList("About", "Version 1.0", "A multiple choice quiz of 50 questions.", "Web", "Back");

	@Test
	public void aboutShowsOverEachScreenAndBackBringsItBack() throws Exception {
		Start.launch();
		// No shown view has the tag About, so Start.tap falls through to the options-menu item of
		// that title.
		Start.tap("About");
		assertEquals(ABOUT, Start.screen());
		Start.tap("aboutbut");
		List<String> start = Start.screen();
		assertEquals("Quiz", start.get(0));
		assertEquals("Start", start.get(start.size() - 1));

		Start.tap("startbut");
		QuizTest.answer(true);
		List<String> question = Start.screen();
		Start.tap("About");
		assertEquals(ABOUT, Start.screen());
		Start.tap("aboutbut");
		List<String> back = Start.screen();
		assertEquals("Question 2 of 10", back.get(0));
		assertEquals(question.get(1), back.get(1));
		// Index 7 is the score label: 0 is the header, 1 the question, 2 the picture and 3 to 6
		// the answers.
		assertEquals("1 answered correctly", back.get(7));

		for (int i = 2; i <= 10; i++)
			QuizTest.answer(true);
		Start.tap("About");
		assertEquals(ABOUT, Start.screen());
		Start.tap("aboutbut");
		// Reached through About, the result's first line reads "Your final score is", where
		// QuizTest expects "You scored".
		assertEquals(Arrays.asList("Your final score is 10 out of 10", "Well done, are you Bishop Brennan?", "Again", "End"), Start.screen());
	}

	@Test
	public void webAsksTheBrowserToOpenTheSite() throws Exception {
		Start.launch();
		Start.tap("About");
		Start.tap("webbut");
		Intent browser = shadowOf(Start.controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.apps.example/android", browser.getDataString());
	}

	@Test
	public void exitEndsTheApp() throws Exception {
		Start.launch();
		// This is checked first, so the later true is known to come from Exit.
		assertFalse(Start.processEnded());
		Start.tap("Exit");
		assertTrue(Start.processEnded());
	}
}
