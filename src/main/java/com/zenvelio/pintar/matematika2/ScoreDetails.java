/*
 * Shows one saved score in six text views, with a banner ad below; the record is chosen by the
 * integer extra "score_Id" and loaded through ScoreDao in onCreate. The delete button removes that
 * record and, when the fragment back stack is empty, opens FirstActivity and ends this screen. The
 * share button renders the llayout container into a JPEG under the public Pictures/Pintarmat2
 * folder, then offers it to other apps through a chooser as a FileProvider content URI. Back also
 * leads to FirstActivity instead of only closing.
 */
package com.zenvelio.pintar.matematika2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.zenvelio.pintar.matematika2.Activity.FirstActivity;
import com.zenvelio.pintar.matematika2.database.ScoreDao;
import com.zenvelio.pintar.matematika2.model.ScoreRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScoreDetails extends AppCompatActivity {
    private   TextView operationText,levelText,correctCountText,wrongCountText,skippedCountText,totalScoreText;
    private Button deleteButton, shareButton;
    private LinearLayout layoutView;
    /**
     * Set once in onCreate from the intent and read later by the delete listener, so it must hold
     * the id of the record on screen.
     */
    private  int scoreId = 0;
    private AdView adView;

    //shared image to social media
    private void shareImage(View v) {
        // The JPEG is shared through the app's file provider as a content URI; nothing is shared
        // when it could not be written.
        String path = saveViewAsImage(v);
        if (path == null) {
            return;
        }
        // The authority must match a provider declared as the package name plus ".fileprovider";
        // getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/jpeg");
        // Without this grant the receiving app could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // If starting the chooser fails with ActivityNotFoundException, the exception is
            // swallowed and nothing happens.
            startActivity(Intent.createChooser(share, "Share via"));
        } catch (ActivityNotFoundException ex) {
        }
    }

    //save image to external storage
    String saveViewAsImage(View v) {
        String selectedCapturedImagePath = null;
        File mediaStorage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pintarmat2");
        // Create the storage directory if it does not exist
        if (! mediaStorage.exists()){
            if (! mediaStorage.mkdirs()){
                // Failure is only logged; the file write below then throws and is caught, and no
                // path is returned.
                Log.d("Pintarmat2", "Failed to create directory");
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Names have one-second resolution, so two saves within the same second share a name and
        // the later write replaces the earlier file.
        String mImageName="IMG_"+ timeStamp +".jpg";
        selectedCapturedImagePath = mediaStorage.getPath() + File.separator + mImageName;
        Log.d("Pintarmat2", "selected camera path " + selectedCapturedImagePath);

        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());


        float width=bmp.getWidth();
        float height =bmp.getHeight();
        int longSide =1080;// to make bitmap smaller size in term of px
        // Used only in the portrait branch: the width that keeps the aspect ratio at a height of
        // 1080. A 720x1280 view gives 1080*720/1280 = 607.5, truncated to 607, so the JPEG is
        // 607x1080.
        int shortSide = (int)Math.abs(longSide*(width/height));
        // Landscape scales the width to 1080 and the height by the ratio, so 1280x720 becomes
        // 1080x607; a square view is not wider than tall, takes the else branch and becomes
        // 1080x1080.
        if(bmp.getWidth() > bmp.getHeight()){
            bmp = Bitmap.createScaledBitmap(bmp, longSide, (int)Math.abs(longSide*(height/width)), true);

        }else{
            bmp = Bitmap.createScaledBitmap(bmp, shortSide,longSide, true);
        }
        // these two line(above two line) are used to resize bitmap
        // bitmap.getWidth() means image width
        // bitmap.getHeight() means image height

        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();

        final File file = new File(selectedCapturedImagePath);
        try (OutputStream fout = new FileOutputStream(file)) {
            // Quality 100 keeps the most detail; try-with-resources closes the stream even when
            // compress or flush throws.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return selectedCapturedImagePath;
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity; a new FirstActivity is then started so back
        // lands there rather than on whatever was below.
        super.onBackPressed();
        Intent i = new Intent(ScoreDetails.this, FirstActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_details);
        layoutView = (LinearLayout) findViewById(R.id.llayout);
        operationText=(TextView) findViewById(R.id.tvOperation);
        levelText=(TextView) findViewById(R.id.tvLevel);
        correctCountText=(TextView) findViewById(R.id.tvrightQue);
        wrongCountText=(TextView) findViewById(R.id.tvWrongQue);
        skippedCountText=(TextView) findViewById(R.id.tvSkippedque);
        totalScoreText=(TextView) findViewById(R.id.tvQueScore);
        deleteButton=(Button) findViewById(R.id.btnDelete);
        shareButton=(Button) findViewById(R.id.btnShare);


        //Google Ad banner
        adView = (AdView) findViewById(R.id.adView);
        // A plain request with no extra options; the listener is attached after loadAd, and each
        // of its callbacks is empty or only calls super.
        AdRequest adReq = new AdRequest.Builder().build();
        adView.loadAd(adReq);

        //Google Ad banner event handlers
        adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void a() {

                }

                @Override
                public void b() {
                    super.b();
                }

                @Override
                public void c() {

                }

                @Override
                public void d() {

                }
            }
        );

        // Defaults to 0 when the extra is missing.
        scoreId = getIntent().getIntExtra("score_Id",0);
        ScoreDao obj = new ScoreDao(this);
        ScoreRecord record = obj.getScore(scoreId);

        operationText.setText(record.operation);
        levelText.setText(record.level);
        correctCountText.setText(record.rightQuestions);
        wrongCountText.setText(record.wrongQuestions);
        skippedCountText.setText(record.skippedQuestions);
        totalScoreText.setText(record.totalScore);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the application context because inside the anonymous listener this refers
                // to the listener, not the activity.
                ScoreDao obj = new ScoreDao(getApplicationContext());
                obj.deleteScore(scoreId);
                Toast.makeText(getApplicationContext(),"Record is deleted",Toast.LENGTH_SHORT).show();
                // getFragmentManager is the framework manager, not the support one; when its back
                // stack has entries the screen stays open after the delete, still showing the
                // removed record.
                if(getFragmentManager().getBackStackEntryCount() == 0) {
                    Intent i = new Intent(ScoreDetails.this, FirstActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole llayout container, not the clicked button, so the image covers
                // that container and its children.
                shareImage(layoutView);
            }
        });


    }
}
