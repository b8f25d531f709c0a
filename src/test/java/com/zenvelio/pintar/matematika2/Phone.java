package com.zenvelio.pintar.matematika2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;

/** What a person does on the phone: tap, wait, read, and follow the screen the app opens. */
final class Phone {

    /** A tap reaches only a shown, enabled view; what it posts runs once the phone settles. */
    static void tap(View view) {
        // Fails the test rather than clicking a hidden or disabled view, which a finger could not
        // reach.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void waitFor(long millis) {
        // Advances the main looper's clock by millis, running every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits while the screen draws its frames, which move a sliding drawer. */
    static void watch(Activity activity, long millis) {
        // The bitmap only gives the draw a target; its pixels are never read.
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // Steps of 50 ms, so 1000 ms is 20 drawn frames.
        for (long t = 0; t < millis; t += 50) {
            waitFor(50);
            activity.getWindow().getDecorView().draw(screen);
        }
    }

    /** Opens the home screen's drawer and picks one of its rows. */
    static void pickDrawerRow(Activity home, int row) {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        // One second lets the drawer finish sliding before it is checked.
        watch(home, 1000);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        shadowOf((ListView) home.findViewById(R.id.listview)).performItemClick(row);
        watch(home, 1000);
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int background(View view) {
        // The resource ID the background drawable was inflated from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The intent the activity started last, which must open the given screen. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        // Consumes the intent, so each start can be checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
