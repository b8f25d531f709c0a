/*
 * Covers the two splash screens. SplashScreenActivity, opened with the package's single launcher
 * intent, shows its title and waits on its own thread, so the test sleeps in real time until
 * FirstActivity starts. splsh animates its logo on the main looper, so the test advances the
 * looper clock instead. Back ends the first screen without opening anything; on the second it goes
 * to the phone's home screen without finishing.
 */
package com.zenvelio.pintar.matematika2;

import static com.zenvelio.pintar.matematika2.Phone.started;
import static com.zenvelio.pintar.matematika2.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelio.pintar.matematika2.Activity.FirstActivity;
import com.zenvelio.pintar.matematika2.Activity.SplashScreenActivity;
import com.zenvelio.pintar.matematika2.Activity.splsh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher's activity shows the title in its font, then FirstActivity. */
    @Test
    public void launcherShowsTitleThenFirstActivity() throws Exception {
        // Limited to this package, so exactly one launcher activity must answer.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);

        // Taken before the activity opens, so the measured wait includes its setup.
        long shown = System.currentTimeMillis();
        SplashScreenActivity splash = Phone.open(SplashScreenActivity.class, launch);
        TextView title = (TextView) splash.findViewById(R.id.txtName);
        assertEquals("Kuis Matematika Anak", title.getText().toString());
        assertEquals("IMPRISHA.TTF", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());

        // The splash waits on a thread of its own, in real time.
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
        }
        // At least the 2 s wait must have passed before FirstActivity starts.
        assertTrue(System.currentTimeMillis() - shown >= 2000);
        started(splash, FirstActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashOpensNothing() throws Exception {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Destroying the activity as well must not let the waiting thread start anything.
        controller.pause().stop().destroy();
        // Longer than the 2 s wait, so a start still pending would have happened by now.
        Thread.sleep(2500);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    /** The logo intro, after 2 s the back animation, then FirstActivity; Back goes home. */
    @Test
    public void logoSplashAnimatesThenOpensFirstActivity() {
        // Robolectric's looper clock, advanced here only by waitFor, so these timings are not real
        // time.
        long start = SystemClock.uptimeMillis();
        splsh splash = Robolectric.buildActivity(splsh.class).setup().get();
        ImageView logo = (ImageView) splash.findViewById(R.id.logo_img);
        Animation intro = logo.getAnimation();
        assertTrue(intro.hasStarted());

        splash.onBackPressed();
        // The splash stays alive after Back, so its animations carry on.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(splash.isFinishing());

        // Each waitFor advances the clock 100 ms, up to 5 s in all.
        for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            waitFor(100);
        }
        // 2 s of intro, then the 1 s back animation runs to its end.
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        // The intro has been replaced by a second animation, which has run to its end.
        assertTrue(logo.getAnimation() != intro && logo.getAnimation().hasEnded());
        started(splash, FirstActivity.class);
        assertTrue(splash.isFinishing());
    }
}
