/*
 * Drives the home screen, FirstActivity, through the Phone helpers: the four operation icons and
 * drawer rows, the level picker, the rate dialog with and without a store app, and the exit
 * question on Back. openHome builds a fresh home for each test. Every navigation check pops the
 * next started intent from the activity's queue, so checks must consume intents in the order the
 * taps produced them.
 */
package com.zenvelio.pintar.matematika2;

import static com.zenvelio.pintar.matematika2.Phone.pickDrawerRow;
import static com.zenvelio.pintar.matematika2.Phone.settle;
import static com.zenvelio.pintar.matematika2.Phone.started;
import static com.zenvelio.pintar.matematika2.Phone.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;

import com.zenvelio.pintar.matematika2.Activity.DivActivity;
import com.zenvelio.pintar.matematika2.Activity.FirstActivity;
import com.zenvelio.pintar.matematika2.Activity.MulActivity;
import com.zenvelio.pintar.matematika2.Activity.SelectLevelActivity;
import com.zenvelio.pintar.matematika2.Activity.SubActivity;
import com.zenvelio.pintar.matematika2.Activity.SumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Index i pairs with icon i, drawer row i and quiz class i, so index 2 matches ivMul, row 2,
     * MulActivity and "Perkalian".
     */
    private static final String[] OPERATIONS = {"Penjumlahan", "Pengurangan", "Perkalian", "Pembagian"};
    /**
     * A market: URI meant for the store app; WEB is the same page over http.
     */
    private static final String STORE = "market://details?id=com.zenvelio.pintar.matematika2";
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.zenvelio.pintar.matematika2";

    private FirstActivity home;
    private DrawerLayout drawer;

    @Before
    public void openHome() {
        // setup runs create, start and resume, so the views exist and are shown when tap checks
        // them.
        home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
    }

    /** Each home icon and drawer rows 0-3 open the level picker for their operation. */
    @Test
    public void operationsOpenLevelPicker() {
        int[] icons = {R.id.ivPlus, R.id.ivMinus, R.id.ivMul, R.id.ivDiv};
        for (int i = 0; i < 4; i++) {
            tap(home, icons[i]);
            assertEquals(OPERATIONS[i], started(home, SelectLevelActivity.class).getStringExtra("operation"));

            // pickDrawerRow waits for the drawer to slide open before clicking and for it to close
            // afterwards.
            pickDrawerRow(home, i);
            assertEquals(OPERATIONS[i], started(home, SelectLevelActivity.class).getStringExtra("operation"));
            assertFalse(drawer.isDrawerOpen(Gravity.START));
        }
    }

    /** Each level of each operation opens that operation's quiz with level "1" to "4". */
    @Test
    public void levelsOpenTheOperationsQuiz() {
        Class<?>[] quizzes = {SumActivity.class, SubActivity.class, MulActivity.class, DivActivity.class};
        int[] levels = {R.id.tvVeryEasy, R.id.tvEasy, R.id.tvMedium, R.id.tvHard};
        for (int i = 0; i < 4; i++) {
            // Opened directly with the extra that home would pass, so each operation's picker is
            // reached without going through home.
            SelectLevelActivity picker = Phone.open(SelectLevelActivity.class,
                    new Intent(home, SelectLevelActivity.class).putExtra("operation", OPERATIONS[i]));
            for (int level = 0; level < 4; level++) {
                tap(picker, levels[level]);
                @SuppressWarnings("unchecked")
                Intent quiz = started(picker, (Class<? extends Activity>) quizzes[i]);
                // Level index 0 is sent as "1", so tvHard at index 3 sends "4".
                assertEquals(String.valueOf(level + 1), quiz.getStringExtra("level"));
            }
        }
    }

    private Dialog rateDialog(boolean fromDrawer) {
        if (fromDrawer) {
            // Drawer row 5 opens the same rate dialog as the ivRate icon.
            pickDrawerRow(home, 5);
        } else {
            tap(home, R.id.ivRate);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private String opened() {
        // Pops the next started intent; if nothing was started, this throws NullPointerException
        // rather than failing an assertion.
        return shadowOf(home).getNextStartedActivity().getData().toString();
    }

    /** Later and No close the rate dialog; Now and the star open the store, else the web. */
    @Test
    public void rateDialogOpensStorePage() {
        for (boolean fromDrawer : new boolean[] {true, false}) {
            for (int close : new int[] {R.id.tvLater, R.id.tvNo}) {
                Dialog dialog = rateDialog(fromDrawer);
                tap(dialog.findViewById(close));
                assertFalse(dialog.isShowing());
                // The closing buttons must start nothing at all.
                assertEquals(null, shadowOf(home).getNextStartedActivity());
            }
            for (int rate : new int[] {R.id.tvNow, R.id.ivStar}) {
                Dialog dialog = rateDialog(fromDrawer);
                tap(dialog.findViewById(rate));
                assertFalse(dialog.isShowing());
                assertEquals(STORE, opened());
            }
        }

        // No store app: only a browser answers, and the web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) lets an intent start only if the package manager resolves it. With
        // this browser registered only for the http URI, the market intent finds no handler, and
        // the test expects WEB to open instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browse";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        for (boolean fromDrawer : new boolean[] {true, false}) {
            for (int rate : new int[] {R.id.tvNow, R.id.ivStar}) {
                tap(rateDialog(fromDrawer).findViewById(rate));
                assertEquals(WEB, opened());
            }
        }
    }

    /** Back asks first; No keeps the home screen, Yes finishes it. */
    @Test
    public void backAsksBeforeExit() {
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        // The dismissal posted by the button click runs only once the main looper idles.
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // BUTTON_POSITIVE is Yes; once settled, the activity must be finishing.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertTrue(home.isFinishing());
    }
}
