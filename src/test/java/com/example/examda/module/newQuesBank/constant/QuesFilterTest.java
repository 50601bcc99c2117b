/*
 * Tests the QuesFilter helpers that turn ticked options into an answer string and compare it with
 * the key, and that count the filled, right and wrong questions in a list. The questions are built
 * in memory with setters, and the Robolectric application context is passed in for the string
 * resources the helpers use, such as the 'no answer' text.
 */
package com.example.examda.module.newQuesBank.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.Question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The answer checking and counting the exercise and exam reports rest on. */
@RunWith(RobolectricTestRunner.class)
public class QuesFilterTest {
	/**
	 * The Robolectric application supplies the resources, including the R.string.noAnswers text
	 * used below.
	 */
	final Context c = RuntimeEnvironment.getApplication();
	final QuesFilter f = QuesFilter.newInstance();

	@Test
	public void multipleChoiceIsRightOnlyWithExactlyTheRightLetters() {
		Map<String, List<String>> ticked = new HashMap<String, List<String>>();
		ticked.put("9003", new ArrayList<String>(Arrays.asList("C", "A", "C", "B")));
		// The ticks C, A, C and B become A,B,C: the letters are sorted, each kept once, and joined
		// with commas.
		String answer = f.joinValuesByKey(ticked, "9003"); // sorted, each letter once
		assertEquals("A,B,C", answer);
		assertTrue(f.isSameAnswers(c, "A,B,C", answer));
		// Both a missing letter and an extra letter count as different answers.
		assertFalse(f.isSameAnswers(c, "A,B,C", "A,B"));
		assertFalse(f.isSameAnswers(c, "A,B,C", "A,B,C,D"));
	}

	@Test
	public void countsLeaveUnansweredOut() {
		// One right answer (A for A, flag 1) and one wrong (B for C, flag 0); the noAnswers text
		// and the empty string both count as unanswered, giving 2 filled, 1 right and 1 wrong.
		List<Question> qs = Arrays.asList(q("A", "A", 1), q("C", "B", 0), q("A", c.getString(R.string.noAnswers), -1), q("A", "", -1));
		assertEquals(2, f.countFilled(c, qs));
		assertEquals(1, f.countCorrect(c, qs));
		assertEquals(1, f.countWrong(c, qs));
	}

	@Test
	public void rightAnswerWrittenWithSpacesIsNotAlsoWrong() {
		// With flag -1 the result must come from comparing the strings, and the space after the
		// comma in the key must not make it wrong as well.
		List<Question> qs = Arrays.asList(q("A, C", "A,C", -1)); // the key as "A, C", the answer given as joined
		assertEquals(1, f.countCorrect(c, qs));
		assertEquals(0, f.countWrong(c, qs));
	}

	/**
	 * Builds a question from only its key, the given answer and the right/wrong flag, which the
	 * counts use; 1 is right, 0 is wrong and -1 leaves it to the comparison.
	 */
	private static Question q(String answer, String userAnswer, int rightOrWrong) {
		Question q = new Question();
		q.setAnswer(answer);
		q.setUserAnswer(userAnswer);
		q.setRightOrWrong(rightOrWrong);
		return q;
	}
}
