/*
 * Plays the quiz through Start and checks each screen against the question bank in the assets file
 * ftqdata.csv. answer() finds which shown button carries the bank's right answer, so a test can
 * choose whether each answer is right and so set the score exactly. The tests cover the first
 * question and its picture, scoring, the result message for each score band, and five rounds with
 * no question repeated. They also cover the pound sign in answers, About in mid-quiz and the
 * reshuffle after all 50 questions.
 */
package com.selveVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The question screen shows: Question k of 10, the question, its picture, four answers, the score. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	/**
	 * Filled once and kept for every test in the JVM, keyed by question text so that the shown
	 * question finds its line.
	 */
	private static Map<String, String[]> questions;

	/** Each question's line of ftqdata.csv, split into its fields, in the file's order. */
	static Map<String, String[]> questions() throws Exception {
		if (questions == null) {
			questions = new LinkedHashMap<>();
			for (String line : Files.readAllLines(Paths.get("src/main/assets/ftqdata.csv"))) {
				// split takes a regex, so the bar is escaped. Fields 1 to 4 are the answers and
				// field 5 is the number of the right one, so a 3 there means fields[3].
				String[] fields = line.split("\\|");
				questions.put(fields[0], fields);
			}
		}
		return questions;
	}

	/** Taps the button that shows the right answer, or else one that does not. */
	static void answer(boolean right) throws Exception {
		List<String> screen = Start.screen();
		String[] fields = questions().get(screen.get(1));
		// The bank writes ~ where the screen shows £, so the same swap is made before comparing.
		String rightAnswer = fields[Integer.parseInt(fields[5])].replace('~', '£');
		for (int button = 1; button <= 4; button++) {
			// With right true this picks the button that shows the right answer; with false it
			// picks the first button that does not. The error is thrown only if no button
			// qualifies.
			if (screen.get(2 + button).equals(rightAnswer) == right) {
				Start.tap("anbut" + button);
				return;
			}
		}
		throw new AssertionError("no button shows the right answer " + rightAnswer + ": " + screen);
	}

	static String score() {
		List<String> screen = Start.screen();
		return screen.get(screen.size() - 1);
	}

	@Test
	public void startShowsTheFirstQuestionWithItsAnswersAndPicture() throws Exception {
		main app = Start.launch();
		Start.tap("startbut");
		List<String> screen = Start.screen();
		assertEquals(8, screen.size());
		assertEquals("Question 1 of 10", screen.get(0));
		String[] fields = questions().get(screen.get(1));
		// The answers are compared as sets, so the order of the four buttons is left open.
		assertEquals(Arrays.stream(fields, 1, 5).map(a -> a.replace('~', '£')).collect(Collectors.toSet()), new HashSet<>(screen.subList(3, 7)));
		assertEquals("0 answered correctly", screen.get(7));
		int number = new ArrayList<>(questions().keySet()).indexOf(screen.get(1)) + 1;
		BitmapDrawable picture = (BitmapDrawable) ((ImageView) app._pictureholder.getObject()).getDrawable();
		assertTrue("pic" + number + ".jpg", picture.getBitmap().sameAs(BitmapFactory.decodeFile("src/main/assets/pic" + number + ".jpg")));
	}

	@Test
	public void onlyTheRightAnswerScoresAndTheTenthShowsTheResult() throws Exception {
		Start.launch();
		Start.tap("startbut");
		answer(true);
		assertEquals("Question 2 of 10", Start.screen().get(0));
		assertEquals("1 answered correctly", score());
		answer(false);
		assertEquals("1 answered correctly", score());
		for (int i = 3; i <= 10; i++)
			answer(true);
		assertEquals(Arrays.asList("You scored 9 out of 10", "Take a trip to Craggy Island!", "Again", "End"), Start.screen());
	}

	@Test
	public void playAgainGoesThroughAllFiftyQuestionsThenShufflesAfresh() throws Exception {
		Start.launch();
		Start.tap("startbut");
		Set<String> seen = new HashSet<>();
		for (int round = 1; round <= 5; round++) {
			for (int i = 1; i <= 10; i++) {
				// Five rounds of ten use 50 questions, so any repeat before the bank is used up
				// fails here.
				assertTrue("no question twice in 5 rounds", seen.add(Start.screen().get(1)));
				answer(true);
			}
			Start.tap("donebut");
			assertEquals("Question 1 of 10", Start.screen().get(0));
			assertEquals("0 answered correctly", score());
		}
		assertEquals(50, seen.size());
		// The sixth round starts from a fresh shuffle and must still score.
		answer(true);
		assertEquals("Question 2 of 10", Start.screen().get(0));
		assertEquals("1 answered correctly", score());
	}

	@Test
	public void endEndsTheApp() throws Exception {
		Start.launch();
		Start.tap("startbut");
		for (int i = 1; i <= 10; i++)
			answer(false);
		assertFalse(Start.processEnded());
		Start.tap("endbut");
		assertTrue(Start.processEnded());
	}

	@Test
	public void eachScoreBandHasItsMessage() throws Exception {
		Start.launch();
		Start.tap("startbut");
		int[] scores = { 0, 5, 6, 10 };
		String[] messages = { "What the feck was that!", "Play again. Go on. Go on, go on, go on, go on, go on!",
				"Take a trip to Craggy Island!", "Well done, are you Bishop Brennan?" };
		for (int round = 0; round < scores.length; round++) {
			for (int i = 1; i <= 10; i++)
				answer(i <= scores[round]);
			assertEquals(Arrays.asList("You scored " + scores[round] + " out of 10", messages[round], "Again", "End"), Start.screen());
			Start.tap("donebut");
		}
	}

	@Test
	public void moneyAnswersShowThePoundSign() throws Exception {
		Start.launch();
		Start.tap("startbut");
		// Arrays.toString covers every field of the line, the question included. The loop plays
		// on, starting new rounds, until a line with ~ is shown.
		while (!Arrays.toString(questions().get(Start.screen().get(1))).contains("~")) {
			answer(true);
			if (Start.screen().get(0).startsWith("You scored"))
				Start.tap("donebut");
		}
		List<String> screen = Start.screen();
		String[] fields = questions().get(screen.get(1));
		for (int i = 1; i <= 4; i++)
			assertTrue(screen.toString(), screen.subList(3, 7).contains(fields[i].replace('~', '£')));
	}

	@Test
	public void rightAnswerScoresAfterBackFromAbout() throws Exception {
		Start.launch();
		Start.tap("startbut");
		for (int i = 1; i <= 10; i++) {
			String question = Start.screen().get(1);
			Start.tap("About");
			Start.tap("aboutbut");
			assertEquals(question, Start.screen().get(1));
			answer(i % 2 == 1);
			if (i < 10)
				assertEquals((i + 1) / 2 + " answered correctly", score());
		}
		assertEquals("You scored 5 out of 10", Start.screen().get(0));
	}

	@Test
	public void rightAnswerScoresOnTheFirstQuestionOfAFreshShuffle() throws Exception {
		Start.launch();
		Start.tap("startbut");
		for (int answered = 1; answered <= 151; answered++) {
			boolean fresh = answered % 50 == 1 && answered > 1; // the first question of rounds 6, 11 and 16
			// Answer 101 is made wrong, so a fresh round is also checked to start its score at 0.
			boolean right = answered != 101;
			answer(right);
			if (fresh)
				assertEquals((right ? 1 : 0) + " answered correctly", score());
			if (answered % 10 == 0)
				Start.tap("donebut");
		}
	}
}
