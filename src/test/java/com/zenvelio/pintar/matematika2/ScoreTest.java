/*
 * Tests FinalScoreActivity, the saved-scores list on the home screen, and ScoreDetails. result
 * opens the result screen with the given counts, fixed level "2" and operation "Perkalian". save
 * goes through the name popup. Rows are read back through a new ScoreDao each time, so the checks
 * see the database, not the screen's state. Sharing is checked through the chooser intent and the
 * JPEG file it points to in the Pictures folder.
 */
package com.zenvelio.pintar.matematika2;

import static com.zenvelio.pintar.matematika2.Phone.pickDrawerRow;
import static com.zenvelio.pintar.matematika2.Phone.started;
import static com.zenvelio.pintar.matematika2.Phone.tap;
import static com.zenvelio.pintar.matematika2.Phone.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvelio.pintar.matematika2.Activity.FinalScoreActivity;
import com.zenvelio.pintar.matematika2.Activity.FirstActivity;
import com.zenvelio.pintar.matematika2.database.ScoreDao;
import com.zenvelio.pintar.matematika2.model.ScoreRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    /** The phone's part: Pictures is a folder of the external storage, as on a real phone. */
    @Before
    public void picturesOnExternalStorage() {
        // Makes the public directories resolve under the external storage root, so that
        // assertSharedJpeg and the screen agree on where Pictures/Pintarmat2 lies.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /**
     * No skipped count is passed in, so the screen must work it out from these values.
     */
    private static FinalScoreActivity result(int right, int wrong, int total, int selected) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalScoreActivity.class)
                .putExtra("rightAns", right).putExtra("wrongAns", wrong).putExtra("total", total)
                .putExtra("selectedAns", selected).putExtra("level", "2").putExtra("operation", "Perkalian");
        return Phone.open(FinalScoreActivity.class, intent);
    }

    private static ArrayList<HashMap<String, String>> savedRows() {
        return new ScoreDao(RuntimeEnvironment.getApplication()).getAllScores();
    }

    private static void save(FinalScoreActivity screen, String name) {
        tap(screen, R.id.btnSave);
        // The Save button opens a PopupWindow; the test takes the latest one the application
        // showed.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.txtName)).setText(name);
        tap(popup.findViewById(R.id.btn_Save));
    }

    /** Operation, level, total, right, wrong and skipped, as the score screens show them. */
    private static void assertScoreShown(Activity screen, String... values) {
        int[] views = {R.id.tvOperation, R.id.tvLevel, R.id.tvQueScore, R.id.tvrightQue, R.id.tvWrongQue, R.id.tvSkippedque};
        for (int i = 0; i < views.length; i++) {
            assertEquals(values[i], text(screen, views[i]));
        }
    }

    /** The result shows its counts, and Save keeps one row under the name given. */
    @Test
    public void resultShowsCountsAndSavesOnce() {
        FinalScoreActivity screen = result(3, 1, 5, 4);
        // Skipped reads 1, which both 5 − 4 selected and 5 − 3 right − 1 wrong give, so this case
        // cannot tell those two rules apart.
        assertScoreShown(screen, "Perkalian", "2", "5", "3", "1", "1");

        save(screen, "");
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        assertTrue(savedRows().isEmpty());

        save(screen, "Budi");
        ArrayList<HashMap<String, String>> rows = savedRows();
        assertEquals(1, rows.size());
        // getAllScores gives the id as text, so it is parsed before the lookup.
        ScoreRecord saved = new ScoreDao(screen).getScore(Integer.parseInt(rows.get(0).get("id")));
        // Follows ScoreRecord's field order from name to totalScore; totalScore holds the total of
        // 5 passed in.
        assertArrayEquals(new String[] {"Budi", "Perkalian", "2", "3", "1", "1", "5"},
                new String[] {saved.name, saved.operation, saved.level, saved.rightQuestions,
                        saved.wrongQuestions, saved.skippedQuestions, saved.totalScore});
        assertTrue(screen.isFinishing());

        // A second Save from the same screen, already finishing, must not add a row.
        save(screen, "Budi");
        assertEquals(1, savedRows().size());
    }

    @Test
    public void resultTextFollowsRightAgainstWrong() {
        // Each case is right, wrong, then the expected txtCongo and txtDoBest visibility. A 2–2
        // tie still congratulates, 1 right against 3 wrong asks for better, and 0–0 shows neither.
        int[][] cases = {{2, 2, View.VISIBLE, View.GONE}, {1, 3, View.GONE, View.VISIBLE}, {0, 0, View.GONE, View.GONE}};
        for (int[] c : cases) {
            FinalScoreActivity screen = result(c[0], c[1], 4, c[0] + c[1]);
            assertEquals(c[2], screen.findViewById(R.id.txtCongo).getVisibility());
            assertEquals(c[3], screen.findViewById(R.id.txtDoBest).getVisibility());
        }
    }

    private static void assertSharedJpeg(Activity screen) throws IOException {
        // Pops the next started intent, which must be the chooser wrapping the share intent.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // The URI uses the app's fileprovider authority; its last path segment is the file name
        // under Pictures/Pintarmat2.
        assertEquals(screen.getPackageName() + ".fileprovider", image.getAuthority());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pintarmat2");
        try (FileInputStream in = new FileInputStream(new File(folder, image.getLastPathSegment()))) {
            // JPEG data starts with the bytes 0xFF 0xD8, so these two reads show the file was
            // written in that format.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /** Share writes the result as a JPEG and offers it, once storage may be used. */
    @Test
    public void shareOffersTheResultAsJpeg() throws IOException {
        FinalScoreActivity screen = result(3, 1, 5, 4);
        tap(screen, R.id.btnShare);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        // The phone's permission dialog opens; nothing is shared before the answer.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        // The permission screen must be the only activity started so far.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        // Request code 100 with every permission denied gives a toast and no chooser.
        screen.onRequestPermissionsResult(100, asked, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        screen.onRequestPermissionsResult(100, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertSharedJpeg(screen);

        ScoreDao dao = new ScoreDao(screen);
        // The id returned by insertScore is passed as score_Id.
        ScoreDetails details = Phone.open(ScoreDetails.class,
                new Intent(screen, ScoreDetails.class).putExtra("score_Id", dao.insertScore(record("Sari"))));
        // Here the chooser must be the very next started activity, with no permission request
        // before it.
        tap(details, R.id.btnShare);
        assertSharedJpeg(details);
    }

    private static ScoreRecord record(String name) {
        ScoreRecord record = new ScoreRecord();
        record.name = name;
        record.operation = "Pembagian";
        record.level = "3";
        record.rightQuestions = "4";
        record.wrongQuestions = "2";
        record.skippedQuestions = "1";
        record.totalScore = "7";
        return record;
    }

    /** Saved scores list, details of a tapped row, Delete and Back lead home. */
    @Test
    public void savedScoresListDetailsAndDelete() {
        ScoreDao dao = new ScoreDao(RuntimeEnvironment.getApplication());
        dao.insertScore(record("Budi"));
        // Sari's id is kept to check the list row, and that row is the one later deleted.
        int sari = dao.insertScore(record("Sari"));

        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Drawer row 4 shows the saved scores in a list on the home screen itself.
        pickDrawerRow(home, 4);
        ListView list = (ListView) home.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // The test expects rows in insertion order, so index 1 holds Sari.
        View row = list.getChildAt(1);
        assertEquals(String.valueOf(sari), ((TextView) row.findViewById(R.id.score_id)).getText().toString());
        assertEquals("Sari", ((TextView) row.findViewById(R.id.txtNm)).getText().toString());
        assertEquals("Pembagian", ((TextView) row.findViewById(R.id.txtDt)).getText().toString());

        // Clicking a row finishes home and opens ScoreDetails. The started intent is kept so that
        // details can be reopened below.
        shadowOf(list).performItemClick(1);
        assertTrue(home.isFinishing());
        Intent opened = started(home, ScoreDetails.class);
        ScoreDetails details = Phone.open(ScoreDetails.class, opened);
        assertScoreShown(details, "Pembagian", "3", "7", "4", "2", "1");

        // Delete must remove only the shown row, Sari's, and then lead home.
        tap(details, R.id.btnDelete);
        assertEquals(1, savedRows().size());
        assertEquals("Budi", savedRows().get(0).get("name"));
        started(details, FirstActivity.class);
        assertTrue(details.isFinishing());

        // Reopened with the same intent after its row is gone; Back must still lead home and
        // finish.
        details = Phone.open(ScoreDetails.class, opened);
        details.onBackPressed();
        started(details, FirstActivity.class);
        assertTrue(details.isFinishing());
    }
}
