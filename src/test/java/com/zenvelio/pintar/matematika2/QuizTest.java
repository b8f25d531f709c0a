/*
 * Plays each operation's quiz screen: answering, locking of the four options, Next and Finish, the
 * range of drawn operands, the level-four countdown and the counts handed to FinalScoreActivity.
 * quiz opens a screen with only a level extra. play reads the operands from tvone and tvtwo,
 * computes the expected answer with its Answer, and picks options by comparing their text with it.
 * Finish and every tenth Next wait on the main looper, so settle follows them. draws swaps the
 * quiz's Random fields by reflection to force chosen operands.
 */
package com.zenvelio.pintar.matematika2;

import static com.zenvelio.pintar.matematika2.Phone.background;
import static com.zenvelio.pintar.matematika2.Phone.settle;
import static com.zenvelio.pintar.matematika2.Phone.started;
import static com.zenvelio.pintar.matematika2.Phone.tap;
import static com.zenvelio.pintar.matematika2.Phone.text;
import static com.zenvelio.pintar.matematika2.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenvelio.pintar.matematika2.Activity.DivActivity;
import com.zenvelio.pintar.matematika2.Activity.FinalScoreActivity;
import com.zenvelio.pintar.matematika2.Activity.MulActivity;
import com.zenvelio.pintar.matematika2.Activity.SubActivity;
import com.zenvelio.pintar.matematika2.Activity.SumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The order of the option views, shared by options, choice and assertLocked.
     */
    private static final int[] OPTIONS = {R.id.optionone, R.id.optiontwo, R.id.optionthree, R.id.optionfour};

    /** The phone's part: every sound the app plays is a short clip. */
    @Before
    public void soundsPlay() {
        // Every media source reports a 100 ms duration and no preparation delay, so each sound the
        // quiz plays prepares and ends quickly on the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private static Activity quiz(Class<? extends Activity> screen, String level) {
        return Phone.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("level", level));
    }

    /**
     * Throws NumberFormatException if the view holds anything but an integer, which fails the test
     * at once.
     */
    private static int number(Activity quiz, int id) {
        return Integer.parseInt(text(quiz, id));
    }

    private static List<TextView> options(Activity quiz) {
        List<TextView> options = new ArrayList<>();
        for (int id : OPTIONS) {
            options.add((TextView) quiz.findViewById(id));
        }
        return options;
    }

    /**
     * Returns the first option in OPTIONS order whose text equals answer when right is true, or
     * the first that differs when it is false. For answer "12" and options "10", "12", "14", "9",
     * that gives "12" or "10".
     */
    private static TextView choice(Activity quiz, String answer, boolean right) {
        for (TextView option : options(quiz)) {
            if (option.getText().toString().equals(answer) == right) {
                return option;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " choice for " + answer);
    }

    private static void assertLocked(Activity quiz) {
        for (TextView option : options(quiz)) {
            assertFalse(option.isEnabled());
        }
    }

    /**
     * Plays two questions: the right choice first, then a wrong one, and finishes; the result
     * screen gets the counts once the interstitial loaded at the start has closed.
     */
    private static void play(Class<? extends Activity> screen, String level, String operation,
                             int operandLimit, boolean divisor, Answer answer) {
        Activity quiz = quiz(screen, level);
        for (int question = 0; question < 2; question++) {
            int first = number(quiz, R.id.tvone);
            int second = number(quiz, R.id.tvtwo);
            // The lower bound is 0, or 1 for a divisor so that nothing divides by zero. The upper
            // bound is exclusive, so addition with limit 20 allows 0 to 19.
            assertTrue(first + " out of range", first >= (divisor ? 1 : 0) && first < operandLimit);
            assertTrue(second + " out of range", second >= (divisor ? 1 : 0) && second < operandLimit);
            String result = answer.of(first, second);
            for (TextView option : options(quiz)) {
                assertFalse(option.getText().toString().isEmpty());
            }
            assertEquals("", text(quiz, R.id.tvAns));

            // Question 0 is answered right and question 1 wrong, which gives the one right and one
            // wrong counted below.
            boolean right = question == 0;
            TextView picked = choice(quiz, result, right);
            tap(picked);
            assertEquals(right ? R.drawable.right_ans : R.drawable.wrong_ans, background(picked));
            // The right option carries right_ans even after a wrong pick, and tvAns then shows the
            // right answer.
            assertEquals(R.drawable.right_ans, background(choice(quiz, result, true)));
            assertEquals(result, text(quiz, R.id.tvAns));
            assertLocked(quiz);
            // Next is tapped only after the first question; after the wrong answer the test goes
            // straight to Finish.
            if (right) {
                tap(quiz, R.id.ivNext);
                for (TextView option : options(quiz)) {
                    assertTrue(option.isEnabled());
                    assertEquals(R.drawable.ans_style, background(option));
                }
            }
        }
        tap(quiz, R.id.ivFinish);
        // Nothing is started until settle; after it, started must find FinalScoreActivity.
        assertNull(shadowOf(quiz).peekNextStartedActivity());
        settle();
        Intent result = started(quiz, FinalScoreActivity.class);
        assertEquals(1, result.getIntExtra("rightAns", -1));
        assertEquals(1, result.getIntExtra("wrongAns", -1));
        assertEquals(2, result.getIntExtra("total", -1));
        // Both questions were answered, so selectedAns equals total, 2.
        assertEquals(2, result.getIntExtra("selectedAns", -1));
        assertEquals(level, result.getStringExtra("level"));
        assertEquals(operation, result.getStringExtra("operation"));
        assertTrue(quiz.isFinishing());
    }

    interface Answer {
        String of(int first, int second);
    }

    @Test
    public void additionQuiz() {
        play(SumActivity.class, "1", "Penjumlahan", 20, false, (a, b) -> Integer.toString(a + b));
    }

    @Test
    public void subtractionQuiz() {
        play(SubActivity.class, "3", "Pengurangan", 200, false, (a, b) -> Integer.toString(a - b));
    }

    @Test
    public void multiplicationQuiz() {
        play(MulActivity.class, "2", "Perkalian", 20, false, (a, b) -> Integer.toString(a * b));
    }

    @Test
    public void divisionQuiz() {
        // Formats quotients as the quiz shows them: 35 / 7 gives "5", 7 / 2 gives "3.5" and 10 / 3
        // gives "3.33", since ##.## keeps at most two decimals.
        play(DivActivity.class, "3", "Pembagian", 199, true,
                (a, b) -> new DecimalFormat("##.##").format((float) a / b));
    }

    /** The quiz's random numbers come out as given, the last one over and over. */
    private static void draws(Activity quiz, String field, int... values) throws ReflectiveOperationException {
        // getDeclaredField looks only at the concrete class, so the field must be declared there,
        // not inherited.
        Field random = quiz.getClass().getDeclaredField(field);
        random.setAccessible(true);
        random.set(quiz, new Random() {
            int drawn;

            @Override
            public int nextInt(int bound) {
                // The bound is ignored. Values {4, 34} yield 4 and then 34 on every later call.
                return values[Math.min(drawn++, values.length - 1)];
            }
        });
    }

    @Test
    public void divisionDrawsUntilTheQuotientIsWhole() throws ReflectiveOperationException {
        Activity quiz = quiz(DivActivity.class, "1");
        // The dividend stream is 4 eleven times and then 34. The test expects the quiz to keep
        // drawing while 7 does not divide the shown dividend, reaching 35 on the twelfth draw; any
        // further draws still give 34.
        int[] dividends = new int[12];
        Arrays.fill(dividends, 4); // 5, which 7 does not divide
        dividends[11] = 34; // 35
        draws(quiz, "r1", dividends);
        draws(quiz, "r2", 6); // 7
        // The current question was drawn when the screen opened, so the stubbed Random only shapes
        // the question that Next draws.
        tap(quiz, R.id.ivNext);
        assertEquals("35", text(quiz, R.id.tvone));
        assertEquals("7", text(quiz, R.id.tvtwo));
        // 35 / 7 is 5, so the option reading "5" is the right one.
        tap(choice(quiz, "5", true));
        assertEquals("5", text(quiz, R.id.tvAns));
    }

    private static final List<Class<? extends Activity>> QUIZZES = Arrays.asList(
            SumActivity.class, SubActivity.class, MulActivity.class, DivActivity.class);

    @Test
    public void everyTenthNextWaitsForTheInterstitial() {
        for (Class<? extends Activity> screen : QUIZZES) {
            Activity quiz = quiz(screen, "2");
            // These Nexts skip without answering, and each is settled so the next tap finds the
            // options enabled.
            for (int next = 1; next < 10; next++) {
                tap(quiz, R.id.ivNext);
                settle();
            }
            // Tapping any option, right or wrong, locks the options and fills tvAns.
            tap(options(quiz).get(0));
            String shown = text(quiz, R.id.tvAns);
            tap(quiz, R.id.ivNext);
            // Just after the tenth Next the old answer still shows and the options stay locked
            // until the looper runs.
            assertEquals(screen.getSimpleName(), shown, text(quiz, R.id.tvAns));
            assertLocked(quiz);
            settle();
            assertEquals(screen.getSimpleName(), "", text(quiz, R.id.tvAns));
            assertTrue(options(quiz).get(0).isEnabled());

            tap(quiz, R.id.ivFinish);
            settle();
            // Nine Nexts passed nine questions, the first answer counted the tenth, and the Next
            // behind the interstitial counted once.
            assertEquals(11, started(quiz, FinalScoreActivity.class).getIntExtra("total", -1));
        }
    }

    @Test
    public void levelFourCountsDownThirtySecondsToTimeout() {
        for (Class<? extends Activity> screen : QUIZZES) {
            Activity quiz = quiz(screen, "4");
            TextView timer = (TextView) quiz.findViewById(R.id.timer);
            assertTrue(timer.isShown());
            waitFor(1000);
            // After one second the display may read 28 or 29 seconds left, depending on when the
            // first tick lands.
            assertTrue(timer.getText().toString().matches("00:2[89]"));
            // This makes thirty seconds in all since opening.
            waitFor(29000);
            assertEquals(screen.getSimpleName(), "Timeout", timer.getText().toString());
            int marked = 0;
            for (TextView option : options(quiz)) {
                marked += background(option) == R.drawable.right_ans ? 1 : 0;
            }
            assertTrue(screen.getSimpleName(), marked >= 1);
            assertLocked(quiz);

            tap(quiz, R.id.ivFinish);
            settle();
            Intent result = started(quiz, FinalScoreActivity.class);
            // A timeout counts as neither right nor wrong, so the two extras sum to 0.
            assertEquals(0, result.getIntExtra("rightAns", -1) + result.getIntExtra("wrongAns", -1));
            assertEquals("4", result.getStringExtra("level"));
        }
    }

    @Test
    public void unknownLevelFindsNoData() {
        for (Class<? extends Activity> screen : QUIZZES) {
            // Level "5" is not one the picker sends, and it must end in this toast rather than a
            // question.
            quiz(screen, "5");
            assertEquals(screen.getSimpleName(), "No Data Found", ShadowToast.getTextOfLatestToast());
        }
    }
}
