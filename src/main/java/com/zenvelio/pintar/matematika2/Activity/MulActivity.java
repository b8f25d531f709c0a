/*
 * Runs a multiple-choice multiplication quiz at one of four levels, chosen by the "level" extra of
 * the launching Intent. Each newQuestionLevelN draws two operands from its own range. It fills the
 * four boxes with the product, two larger distractors and the operands' sum in shuffled order,
 * then unlocks the boxes. onClick scores the pressed box, plays a sound and locks all four boxes
 * until the next arrow asks for another question. Level 4 also starts a 30-second CountDownTimer
 * for each question. Counters kept across questions go to FinalScoreActivity from the finish
 * arrow, and both arrows may show an interstitial before acting.
 */
package com.zenvelio.pintar.matematika2.Activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zenvelio.pintar.matematika2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Registered in onCreate as the click listener for the four answer boxes and both arrows, so every
 * tap is routed through onClick by view id.
 */
public class MulActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * option1 to option4 are the answer boxes; a box is judged by comparing its text with
     * Integer.toString(p), not by its position.
     */
    private TextView tvone, tvtwo, tvAns, tvOperation, option1, option2, option3, option4, timer;
    private AdView mAdView;
    private ImageView nextImage, finishImage;

    /**
     * Set to "1" to "4" by whichever newQuestionLevelN ran last and sent to the score screen; it
     * stays null if no generator ever ran.
     */
    public String level;
    /**
     * n1 and n2 draw the operands and r1 and r2 the two offsets; all four are created in onCreate
     * before the first question is built.
     */
    Random r1, r2, n1, n2;
    /**
     * p is the correct product for the current question. offset1 and offset2 are the offsets added
     * to it to build the two wrong answers.
     */
    int a, b, p, offset1, offset2, wrong1, wrong2, sum;
    // ranges of the offsets used for the two wrong answers
    int min1 = 1, max1 = 5, min2 = 6, max2 = 10;
    /**
     * Loaded once in onCreate and replayed on the next arrow after each new question at levels 1
     * to 3.
     */
    Animation slideIn;
    /**
     * Holds only the latest level 4 countdown; it is null until the first level 4 question is
     * built.
     */
    CountDownTimer countDownTimer;
    /**
     * At most one player is held at a time, because each sound method releases the previous one
     * before creating the next.
     */
    MediaPlayer mp;
    /**
     * Reused for every question: it is cleared, filled with four values, shuffled, then copied
     * into the boxes in list order.
     */
    List<Integer> options = new ArrayList<Integer>();

    /**
     * Read once from the Intent in onCreate and compared on every next press to pick the
     * generator; it must be non-null, because equalsIgnoreCase is called on it directly.
     */
    private String lvlcheck;

    /**
     * Called after any answer and on a level 4 timeout, so each question can be answered at most
     * once and selectedCount rises by at most one per question.
     */
    private void disableButtons(){
        option1.setEnabled(false);
        option2.setEnabled(false);
        option3.setEnabled(false);
        option4.setEnabled(false);
    }

    /**
     * Resets and releases the previous player before creating a new one; navigation and wrong
     * follow the same pattern with other sounds.
     */
    private void correct(){
        if(mp!=null){
            mp.reset();
            mp.release();
        }
        mp=MediaPlayer.create(this,R.raw.correct);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.start();
    }

    /**
     * Restores the ans_style background on all four boxes, which clears the right or wrong
     * highlight left by the previous answer.
     */
    private void removeDrawableBoxes(){
        option1.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        option2.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        option3.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        option4.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
    }

    private void enableButtons(){
        option1.setEnabled(true);
        option2.setEnabled(true);
        option3.setEnabled(true);
        option4.setEnabled(true);
    }

    /**
     * Played on every next press, just before the new question is built.
     */
    private void navigation(){
        if(mp!=null){
            mp.reset();
            mp.release();
        }
        mp =MediaPlayer.create(this,R.raw.nav);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.start();
    }

    private void wrong(){
        // wrong answer sound
        if(mp!=null){
            mp.reset();
            mp.release();
        }
        mp=MediaPlayer.create(this,R.raw.abc);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.start();
    }

    /**
     * Finds the correct box by text, so its place after the shuffle doesn't matter. Every box
     * whose text equals p is highlighted: with operands 2 and 2, both the product and the sum read
     * 4.
     */
    private void showRightAnswer() {
        if(option1.getText().equals(Integer.toString(p)))
            option1.setBackground(getResources().getDrawable(R.drawable.right_ans,null));
        if(option2.getText().equals(Integer.toString(p)))
            option2.setBackground(getResources().getDrawable(R.drawable.right_ans,null));
        if(option3.getText().equals(Integer.toString(p)))
            option3.setBackground(getResources().getDrawable(R.drawable.right_ans,null));
        if(option4.getText().equals(Integer.toString(p)))
            option4.setBackground(getResources().getDrawable(R.drawable.right_ans,null));
    }

    /**
     * Operands run 1 to 10, so p runs 1 to 100. wrong1 is p plus 1 to 5 and wrong2 is p plus 6 to
     * 10. With a=3 and b=4 the options are 12, 13 to 17, 18 to 22 and 7.
     */
    public void newQuestionLevel1() {

        // Recording the level here keeps the value sent to FinalScoreActivity in step with the
        // generator that actually ran.
        level="1";
        // Levels 1 to 3 hide the countdown label, which only level 4 uses.
        timer.setVisibility(View.GONE);


        a = n1.nextInt(10)+1;
        b = n2.nextInt(10)+1;
        // nextInt(5) yields 0 to 4, so adding min1 gives 1 to 5; the next line works the same way
        // and gives 6 to 10.
        offset1 = r1.nextInt((max1 - min1) + 1) + min1;
        offset2 = r2.nextInt((max2 - min2) + 1) + min2;

        tvone.setText(Integer.toString(a));
        tvtwo.setText(Integer.toString(b));

        p = a*b;
        // The two offset ranges don't overlap and both start above zero, so wrong1 and wrong2
        // never equal p or each other; only sum can coincide with another option.
        wrong1=p+offset1;
        wrong2=p+offset2;
        sum = b+a;


        options.clear();
        options.add(p);
        options.add(wrong1);
        options.add(wrong2);
        options.add(sum);
        // Shuffling puts the product in a random box; showRightAnswer and onClick find it again by
        // its text.
        Collections.shuffle(options);
        option1.setText(Integer.toString(options.get(0)));
        option2.setText(Integer.toString(options.get(1)));
        option3.setText(Integer.toString(options.get(2)));
        option4.setText(Integer.toString(options.get(3)));

        // Highlights are cleared before the boxes are re-enabled, so a new question never shows
        // the colors of the previous answer.
        removeDrawableBoxes();
        enableButtons();
    }

    /**
     * Built the same way as level 1, but the operands run 0 to 19, so p runs 0 to 361. With a=12
     * and b=15 the options are 180, 181 to 185, 186 to 190 and 27.
     */
    public void newQuestionLevel2() {
        level="2";
        timer.setVisibility(View.GONE);

        // nextInt(20) includes 0 and excludes 20, because there is no +1 shift as in level 1.
        a = n1.nextInt(20);
        b = n2.nextInt(20);

        offset1 = r1.nextInt((max1 - min1) + 1) + min1;
        offset2 = r2.nextInt((max2 - min2) + 1) + min2;

        tvone.setText(Integer.toString(a));
        tvtwo.setText(Integer.toString(b));

        p = a*b;
        wrong1=p+offset1;
        wrong2=p+offset2;
        sum = b+a;


        options.clear();
        options.add(p);
        options.add(wrong1);
        options.add(wrong2);
        options.add(sum);
        Collections.shuffle(options);
        option1.setText(Integer.toString(options.get(0)));
        option2.setText(Integer.toString(options.get(1)));
        option3.setText(Integer.toString(options.get(2)));
        option4.setText(Integer.toString(options.get(3)));

        removeDrawableBoxes();
        enableButtons();
    }

    /**
     * Operands run 0 to 49, so p is at most 49*49 = 2401.
     */
    public void newQuestionLevel3() {
        level="3";
        timer.setVisibility(View.GONE);

        a = n1.nextInt(50);
        b = n2.nextInt(50);
        offset1 = r1.nextInt((max1 - min1) + 1) + min1;
        offset2 = r2.nextInt((max2 - min2) + 1) + min2;

        tvone.setText(Integer.toString(a));
        tvtwo.setText(Integer.toString(b));

        p = a*b;

        wrong1=p+offset1;
        wrong2=p+offset2;
        sum = b+a;


        options.clear();
        options.add(p);
        options.add(wrong1);
        options.add(wrong2);
        options.add(sum);
        Collections.shuffle(options);
        option1.setText(Integer.toString(options.get(0)));
        option2.setText(Integer.toString(options.get(1)));
        option3.setText(Integer.toString(options.get(2)));
        option4.setText(Integer.toString(options.get(3)));

        removeDrawableBoxes();
        enableButtons();
    }

    /**
     * Operands run 0 to 99, so p reaches at most 9801. A new 30-second countdown starts with each
     * question, so any earlier countdown must be cancelled before this runs, as the next arrow
     * does.
     */
    public void newQuestionLevel4() {
        level="4";

        countDownTimer=new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long l) {

                // l/1000 gives whole seconds left with no zero padding: 9000 ms left shows "00:9".
                timer.setText("00:"+l/1000);
            }

            @Override
            public void onFinish() {

                // When time runs out the correct box is highlighted and the boxes are disabled,
                // so no answer can be scored after the timeout.
                showRightAnswer();
                disableButtons();
                timer.setText("Timeout");
            }
        }.start();


        a = n1.nextInt(100);
        b = n2.nextInt(100);
        offset1 = r1.nextInt((max1 - min1) + 1) + min1;
        offset2 = r2.nextInt((max2 - min2) + 1) + min2;

        tvone.setText(Integer.toString(a));
        tvtwo.setText(Integer.toString(b));

        p = a*b;
        wrong1=p+offset1;
        wrong2=p+offset2;
        sum = b+a;

        options.clear();
        options.add(p);
        options.add(wrong1);
        options.add(wrong2);
        options.add(sum);
        Collections.shuffle(options);
        option1.setText(Integer.toString(options.get(0)));
        option2.setText(Integer.toString(options.get(1)));
        option3.setText(Integer.toString(options.get(2)));
        option4.setText(Integer.toString(options.get(3)));

        removeDrawableBoxes();
        enableButtons();
    }

    /**
     * Counts how many times next is pressed; onCreate starts it at 1. Every tenth press, where
     * questionCount % 10 == 0, is a chance to show the interstitial.
     */
    int questionCount = 0;
    /**
     * correctCount and wrongCount rise once per answered question, so questions left unanswered,
     * including level 4 timeouts, add only to totalCount.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    public int totalCount = 0;
    public int selectedCount = 0;

    InterstitialAd interstitialAd;

    /**
     * Requests a new interstitial only when interstitialAd.a() returns false. It is called once
     * from onCreate and again on the next-arrow paths taken when questionCount is a multiple of
     * 10.
     */
    public void loadInterstitialAd() {
        if(!interstitialAd.a()){
            AdRequest adRequest = new AdRequest.Builder()
                    .c("G")
                    .a(true)
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Dispatches by view id. The four answer cases share one pattern, next builds another
     * question, possibly after an interstitial, and finish hands the counters to the score screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.optionone:
                // The first selection adds one to totalCount, counting the opening question, which
                // arrives without a press of next. Every later question adds one through next.
                selectedCount++;
                if (selectedCount == 1) {
                    totalCount = totalCount + 1;
                }
                // Only the label is hidden here; the level 4 countdown is not cancelled, so its
                // onFinish can still run for this question.
                timer.setVisibility(View.GONE);

                // A right answer locks every box and raises correctCount. A wrong answer marks
                // this box with wrong_ans, lets showRightAnswer mark the matching one, and raises
                // wrongCount. tvAns shows p in both cases.
                if (option1.getText().equals(Integer.toString(p))) {
                    option1.setBackground(getResources().getDrawable(R.drawable.right_ans,null));

                    option2.setEnabled(false);
                    option3.setEnabled(false);
                    option4.setEnabled(false);
                    disableButtons();

                    correct();

                    correctCount++;

                    tvAns.setText(Integer.toString(p));
                } else {
                    option1.setBackground(getResources().getDrawable(R.drawable.wrong_ans,null));

                    disableButtons();

                    showRightAnswer();
                    wrong();
                    wrongCount++;

                    tvAns.setText(Integer.toString(p));
                }
                break;
            // Same steps as the first box, applied to option2.
            case R.id.optiontwo:
                selectedCount++;
                if (selectedCount == 1) {
                    totalCount = totalCount + 1;
                }
                timer.setVisibility(View.GONE);

                if (option2.getText().equals(Integer.toString(p))) {


                    option2.setBackground(getResources().getDrawable(R.drawable.right_ans,null));

                    option1.setEnabled(false);
                    option3.setEnabled(false);
                    option4.setEnabled(false);
                    disableButtons();
                    correct();
                    correctCount++;

                    tvAns.setText(Integer.toString(p));
                } else {
                    option2.setBackground(getResources().getDrawable(R.drawable.wrong_ans,null));
                    disableButtons();
                    showRightAnswer();
                    wrong();
                    wrongCount++;

                    tvAns.setText(Integer.toString(p));
                }
                break;
            // Same steps as the first box, applied to option3.
            case R.id.optionthree:

                selectedCount++;
                if (selectedCount == 1) {
                    totalCount = totalCount + 1;
                }
                timer.setVisibility(View.GONE);

                if (option3.getText().equals(Integer.toString(p))) {

                    option3.setBackground(getResources().getDrawable(R.drawable.right_ans,null));
                    option2.setEnabled(false);
                    option1.setEnabled(false);
                    option4.setEnabled(false);
                    disableButtons();
                    correct();
                    correctCount++;

                    tvAns.setText(Integer.toString(p));
                } else {
                    option3.setBackground(getResources().getDrawable(R.drawable.wrong_ans,null));
                    disableButtons();
                    showRightAnswer();
                    wrong();
                    wrongCount++;

                    tvAns.setText(Integer.toString(p));
                }
                break;
            // Same steps as the first box, applied to option4.
            case R.id.optionfour:
                selectedCount++;
                if (selectedCount == 1) {
                    totalCount = totalCount + 1;
                }
                timer.setVisibility(View.GONE);

                if (option4.getText().equals(Integer.toString(p))) {


                    option4.setBackground(getResources().getDrawable(R.drawable.right_ans,null));
                    option2.setEnabled(false);
                    option3.setEnabled(false);
                    option1.setEnabled(false);
                    disableButtons();
                    correct();
                    correctCount++;

                    tvAns.setText(Integer.toString(p));
                } else {

                    option4.setBackground(getResources().getDrawable(R.drawable.wrong_ans,null));

                    disableButtons();
                    showRightAnswer();

                    wrong();
                    wrongCount++;

                    tvAns.setText(Integer.toString(p));
                }
                break;
            case R.id.ivNext:
                // questionCount starts at 1, so this branch is taken on presses that find it at
                // 10, 20, 30 and so on.
                if ( (questionCount % 10 == 0)) {
                    // When interstitialAd.a() returns false, another load is requested and the
                    // next question is built at once.
                    if (!interstitialAd.a()){
                        tvAns.setText("");
                        questionCount = questionCount + 1;
                        totalCount = totalCount + 1;
                        loadInterstitialAd();
                        navigation();
                        // Dispatches on lvlcheck. Any value other than "1" to "4" builds nothing,
                        // yet questionCount and totalCount have already advanced.
                        if (lvlcheck.equalsIgnoreCase("2")) {
                            newQuestionLevel2();
                            nextImage.startAnimation(slideIn);
                        } else if (lvlcheck.equalsIgnoreCase("1")) {
                            newQuestionLevel1();
                            nextImage.startAnimation(slideIn);
                        }else if (lvlcheck.equalsIgnoreCase("3")) {
                            newQuestionLevel3();
                            nextImage.startAnimation(slideIn);
                        }
                        else if (lvlcheck.equalsIgnoreCase("4")) {
                            // Cancelling first stops the old countdown's onFinish from
                            // highlighting and locking the new question's boxes; the label is
                            // shown again because an answer hid it.
                            countDownTimer.cancel();
                            timer.setVisibility(View.VISIBLE);
                            newQuestionLevel4();
                        }

                    } else {
                        // Otherwise interstitialAd.b() is called and the listener's c() builds the
                        // question. questionCount only advances inside c(), so until c() runs
                        // every further next press lands in this branch again.
                        interstitialAd.b();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void c() {
                                super.c();

                                loadInterstitialAd();
                                tvAns.setText("");
                                questionCount=questionCount+1;
                                totalCount = totalCount + 1;
                                navigation();
                                if (lvlcheck.equalsIgnoreCase("2")) {
                                    newQuestionLevel2();
                                    nextImage.startAnimation(slideIn);
                                } else if (lvlcheck.equalsIgnoreCase("1")) {
                                    newQuestionLevel1();
                                    nextImage.startAnimation(slideIn);
                                }else if (lvlcheck.equalsIgnoreCase("3")) {
                                    newQuestionLevel3();
                                    nextImage.startAnimation(slideIn);
                                }
                                else if (lvlcheck.equalsIgnoreCase("4")) {
                                    countDownTimer.cancel();
                                    timer.setVisibility(View.VISIBLE);
                                    newQuestionLevel4();
                                }
                            }
                        });
                    }

                }else {

                    // Path for presses where questionCount is not a multiple of 10: it clears the
                    // shown answer, counts the question, plays the navigation sound and builds the
                    // next one.
                    tvAns.setText("");
                    questionCount = questionCount + 1;
                    totalCount = totalCount + 1;
                    navigation();
                    if (lvlcheck.equalsIgnoreCase("2")) {
                        newQuestionLevel2();
                        nextImage.startAnimation(slideIn);
                    } else if (lvlcheck.equalsIgnoreCase("1")) {
                        newQuestionLevel1();
                        nextImage.startAnimation(slideIn);
                    }else if (lvlcheck.equalsIgnoreCase("3")) {
                        newQuestionLevel3();
                        nextImage.startAnimation(slideIn);
                    }
                    else if (lvlcheck.equalsIgnoreCase("4")) {
                        countDownTimer.cancel();
                        timer.setVisibility(View.VISIBLE);
                        newQuestionLevel4();
                    }
                }
                break;
            // Packs the counters, the level and the fixed operation name into extras for
            // FinalScoreActivity, then finishes so Back doesn't return to this quiz. When
            // interstitialAd.a() returns true, interstitialAd.b() is called first and the hand-off
            // waits for the listener's c().
            case R.id.ivFinish:

                if (!interstitialAd.a()) {
                    Intent i = new Intent(MulActivity.this, FinalScoreActivity.class);

                    i.putExtra("rightAns", correctCount);
                    i.putExtra("wrongAns", wrongCount);
                    i.putExtra("total", totalCount);
                    i.putExtra("selectedAns", selectedCount);
                    // level is null here if lvlcheck matched no generator.
                    i.putExtra("level", level);
                    i.putExtra("operation", "Perkalian");
                    startActivity(i);
                    finish();
                } else {
                    interstitialAd.b();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void c() {
                            super.c();

                            Intent i = new Intent(MulActivity.this, FinalScoreActivity.class);

                            i.putExtra("rightAns", correctCount);
                            i.putExtra("wrongAns", wrongCount);
                            i.putExtra("total", totalCount);
                            i.putExtra("selectedAns", selectedCount);
                            i.putExtra("level", level);
                            i.putExtra("operation", "Perkalian");
                            startActivity(i);
                            finish();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Views and click listeners are bound, and the four Random instances created, before the first
     * question is built, because every generator writes to those views and draws from those
     * generators.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mul);

        tvone = (TextView) findViewById(R.id.tvone);
        tvOperation = (TextView) findViewById(R.id.tvOperation);
        tvtwo = (TextView) findViewById(R.id.tvtwo);
        option1 = (TextView) findViewById(R.id.optionone);
        option2 = (TextView) findViewById(R.id.optiontwo);
        option3 = (TextView) findViewById(R.id.optionthree);
        option4 = (TextView) findViewById(R.id.optionfour);
        tvAns = (TextView) findViewById(R.id.tvAns);
        timer=(TextView)findViewById(R.id.timer);
        nextImage = (ImageView) findViewById(R.id.ivNext);

        finishImage = (ImageView) findViewById(R.id.ivFinish);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        finishImage.setOnClickListener(this);

        //animation
        slideIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        nextImage.setAnimation(slideIn);

        //this line defines the questionCount value
        questionCount = 1;

        MobileAds.a(this, getString(R.string.add_id));

        // The same builder chain is used in loadInterstitialAd.
        AdRequest adRequest = new AdRequest.Builder()
                .c("G")
                .a(true)
                .build();

        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        // The interstitial is created and its first load requested here; the next and finish cases
        // later check interstitialAd.a() before acting.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        loadInterstitialAd();

        // In this banner listener only c() and d() have an effect, each showing a short toast.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void a() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void b() {
                super.b();
            }

            @Override
            public void c() {
                Toast.makeText(getApplicationContext(), "Ad is closed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void d() {
                Toast.makeText(getApplicationContext(), "Ad left application!", Toast.LENGTH_SHORT).show();
            }
        });

        r1 = new Random();
        r2 = new Random();
        n1 = new Random();
        n2 = new Random();

        Intent intent = getIntent();
        // getStringExtra returns null when "level" is missing, and the equalsIgnoreCase calls here
        // and in onClick would then throw; SelectLevelActivity always sends "1" to "4".
        lvlcheck = intent.getStringExtra("level");
        if(lvlcheck.equalsIgnoreCase("2")) {
            newQuestionLevel2();
        }
        else if(lvlcheck.equalsIgnoreCase("1")) {
            newQuestionLevel1();
        }
        else if(lvlcheck.equalsIgnoreCase("3")) {
            newQuestionLevel3();
        }
        else if(lvlcheck.equalsIgnoreCase("4")) {
            newQuestionLevel4();
        }
        else{
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
        }
    }

    // The level 4 countdown and the last sound's player end with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is null unless a level 4 question was built, and mp is null until some
        // sound has played.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(mp!=null){
            mp.release();
        }
    }
}
