/*
 * Runs an addition quiz screen whose difficulty comes from the "level" intent extra, read into
 * levelCode in onCreate. Each of the four generators picks two operands, sums them into correctAns
 * and builds three distinct wrong answers. The four values are shuffled into the option views, and
 * the highlights and enabled state are reset. A tap on an option grades it against correctAns,
 * updates the score counters, locks all options and reveals the answer. Next builds a new question
 * for the same levelCode, and every tenth press first checks the interstitial ad. Finish sends the
 * counters to FinalScoreActivity. Level 4 also runs a 30-second countdown that, when it runs out,
 * reveals the answer and locks the options.
 */
package com.zenvelio.pintar.matematika2.Activity;

import android.content.Context;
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
 * Registered in onCreate as the click listener for all four options, ivNext and ivFinish, so every
 * tap on this screen is handled by the one onClick switch.
 */
public class SumActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The four option TextViews act as answer buttons. Grading compares their displayed text with
     * the string form of correctAns, so their text must always be set through Integer.toString.
     */
    private TextView tvOne, tvTwo, optionOne,optionTwo,optionThree,optionFour, tvAns, timer;
    private ImageView ivNext,ivFinish;

    //for timer
    CountDownTimer countDownTimer;

    //current level
    private String levelCode;
    /**
     * Set by each generator to its own code and sent to FinalScoreActivity. levelCode, read from
     * the intent, is what picks the generator.
     */
    public String level;



    private AdView mAdView;
    // ads
    Context context;
    /**
     * Created and first loaded in onCreate. Only the Finish press and every tenth Next press
     * consult it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Started on ivNext after each new question for levels 1 to 3. Level 4 does not play it.
     */
    Animation slideAnimation;
    /**
     * Shared by the three sound methods. Each one releases the previous player before creating the
     * next, so at most one player is held at a time.
     */
    MediaPlayer mediaPlayer;

    /**
     * A separate generator is used for each operand and each offset. All four are created in
     * onCreate before the first question is built.
     */
    Random randomOne, randomTwo, randomThree, randomFour;
    /**
     * correctAns is the only value that grading and findRightAnswer trust. Each generator
     * overwrites it and the wrong answers together.
     */
    int firstNumber, secondNumber, correctAns, wrongAnsOne, wrongAnsTwo, wrongAnsThree, offSetOne, offSetTwo;
    /**
     * Reused for every question. It is cleared, filled with exactly four values and shuffled, and
     * positions 0 to 3 are then copied into the options in order.
     */
    List<Integer> list = new ArrayList<>();

    /**
     * Offset ranges are inclusive: offSetOne is 1 to 5 and offSetTwo is 6 to 10, so nextInt is
     * called with max - min + 1.
     */
    int minimumOffSetOne = 1;
    int maximumOffSetOne = 5;
    int minimumOffSetTwo = 6;
    int maximumOffSetTwo = 10;

    /**
     * Set to 1 in onCreate and raised by one on each Next press, so the ad check (count % 10 == 0)
     * first runs on the tenth press, when count is 10, and again on the twentieth.
     */
    int count = 0;
    //level timer code
    //  ===============================================
    //  Easy =========== 1 =====
    //  Medium ========= 2 =====
    //  Hard =========== 3 =====
    //  Timer ========== 4 =====
    //  ===============================================

    //counter for score
    public int rightAns = 0;
    /**
     * rightAns and wrongAns count graded taps. total counts questions shown, gaining 1 on the
     * first answer. selectedAns counts every answer tap. All four are passed to
     * FinalScoreActivity.
     */
    public int wrongAns = 0;
    public int total = 0;
    public int selectedAns = 0;

    /**
     * Called after every graded tap and on timeout, so that one question can be graded at most
     * once until the next generator re-enables the options.
     */
    private void disableButton(){
        optionOne.setEnabled(false);
        optionTwo.setEnabled(false);
        optionThree.setEnabled(false);
        optionFour.setEnabled(false);

    }

    private void enableButton(){

        optionOne.setEnabled(true);
        optionTwo.setEnabled(true);
        optionThree.setEnabled(true);
        optionFour.setEnabled(true);

    }

    /**
     * Clears the right and wrong highlights left from the previous question. Each generator calls
     * it before it re-enables the options.
     */
    private void resetBackground(){
        optionOne.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        optionTwo.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        optionThree.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        optionFour.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
    }

    /**
     * Because each generator makes its four values distinct, exactly one option text matches
     * correctAns, and only that option gets the right-answer background.
     */
    private void findRightAnswer(){

        if (optionOne.getText().equals(Integer.toString(correctAns))){
            optionOne.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
        }
        if (optionTwo.getText().equals(Integer.toString(correctAns))){
            optionTwo.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
        }
        if (optionThree.getText().equals(Integer.toString(correctAns))){
            optionThree.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
        }
        if (optionFour.getText().equals(Integer.toString(correctAns))){
            optionFour.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
        }
    }

    /**
     * Played on a wrong answer. The old player is reset and released before a new one is created,
     * so rapid taps don't pile up players.
     */
    private void abcSound(){
        if (mediaPlayer != null){
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        mediaPlayer = MediaPlayer.create(this, R.raw.abc);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }

    /**
     * Played on a right answer, using the same release-then-create pattern.
     */
    private void correctSound(){
        if (mediaPlayer != null){
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        mediaPlayer = MediaPlayer.create(this, R.raw.correct);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }

    /**
     * Played on each Next press before the new question is built.
     */
    private void navSound(){
        if (mediaPlayer != null){
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.nav);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }

    /**
     * In easy mode the third wrong option is always correctAns - 2, so it never matches the two
     * above the answer. For example, 7 + 5 = 12 gives options 12, 12 + offSetOne, 10 and 12 +
     * offSetTwo.
     */
    public void easyFun(){
        level = "1";
        //disable Timer
        timer.setVisibility(View.GONE);

        // Operands run from 0 to 19, so correctAns runs from 0 to 38. When correctAns is 0 or 1,
        // the correctAns - 2 option is negative.
        firstNumber = randomOne.nextInt(20);
        secondNumber = randomTwo.nextInt(20);
        offSetOne = randomThree.nextInt(maximumOffSetOne - minimumOffSetOne + 1) + minimumOffSetOne;
        offSetTwo = randomFour.nextInt(maximumOffSetTwo - minimumOffSetTwo + 1) + minimumOffSetTwo;

        tvOne.setText(Integer.toString(firstNumber));
        tvTwo.setText(Integer.toString(secondNumber));

        correctAns = firstNumber + secondNumber;
        wrongAnsOne = correctAns + offSetOne;
        wrongAnsTwo = correctAns - 2;
        wrongAnsThree = correctAns + offSetTwo;

        //clear any old value of list
        list.clear();

        //add value from int to list
        list.add(correctAns);
        list.add(wrongAnsOne);
        list.add(wrongAnsTwo);
        list.add(wrongAnsThree);

        //Shuffling list
        Collections.shuffle(list);

        //setting option
        optionOne.setText(Integer.toString(list.get(0)));
        optionTwo.setText(Integer.toString(list.get(1)));
        optionThree.setText(Integer.toString(list.get(2)));
        optionFour.setText(Integer.toString(list.get(3)));

        //set background of all views normal
        resetBackground();
        //and enable options
        enableButton();
    }

    /**
     * Uses operands from 0 to 49 and places wrong answers offSetTwo below and above the sum.
     * offSetOne (1 to 5) can never equal offSetTwo (6 to 10), so all four values differ. For
     * example, 30 + 12 = 42 with offsets 3 and 8 gives 42, 45, 34 and 50.
     */
    public void mediumFun(){
        level = "2";
        //disable Timer
        timer.setVisibility(View.GONE);

        firstNumber = randomOne.nextInt(50);
        secondNumber = randomTwo.nextInt(50);
        offSetOne = randomThree.nextInt(maximumOffSetOne - minimumOffSetOne + 1) + minimumOffSetOne;
        offSetTwo = randomFour.nextInt(maximumOffSetTwo - minimumOffSetTwo + 1) + minimumOffSetTwo;

        tvOne.setText(Integer.toString(firstNumber));
        tvTwo.setText(Integer.toString(secondNumber));

        correctAns = firstNumber + secondNumber;
        wrongAnsOne = correctAns + offSetOne;
        wrongAnsTwo = correctAns - offSetTwo;
        wrongAnsThree = correctAns + offSetTwo;

        //clear any old value of list
        list.clear();

        //add value from int to list
        list.add(correctAns);
        list.add(wrongAnsOne);
        list.add(wrongAnsTwo);
        list.add(wrongAnsThree);

        //Shuffling list
        Collections.shuffle(list);

        //setting option
        optionOne.setText(Integer.toString(list.get(0)));
        optionTwo.setText(Integer.toString(list.get(1)));
        optionThree.setText(Integer.toString(list.get(2)));
        optionFour.setText(Integer.toString(list.get(3)));

        //set background of all views normal
        resetBackground();
        //and enable options
        enableButton();
    }

    /**
     * Uses operands from 0 to 199, with the third wrong answer fixed at 10 above the sum.
     * offSetOne is at most 5, so it can't collide with that value. For example, 150 + 60 = 210
     * with offsets 4 and 7 gives 210, 214, 203 and 220.
     */
    public void hardFun(){

        level = "3";
        //disable Timer
        timer.setVisibility(View.GONE);

        //generate number
        firstNumber = randomOne.nextInt(200);
        secondNumber = randomTwo.nextInt(200);
        offSetOne = randomThree.nextInt(maximumOffSetOne - minimumOffSetOne + 1) + minimumOffSetOne;
        offSetTwo = randomFour.nextInt(maximumOffSetTwo - minimumOffSetTwo + 1) + minimumOffSetTwo;

        tvOne.setText(Integer.toString(firstNumber));
        tvTwo.setText(Integer.toString(secondNumber));

        correctAns = firstNumber + secondNumber;
        wrongAnsOne = correctAns + offSetOne;
        wrongAnsTwo = correctAns - offSetTwo;
        wrongAnsThree = correctAns + 10;

        //clear any old value of list
        list.clear();

        //add value from int to list
        list.add(correctAns);
        list.add(wrongAnsOne);
        list.add(wrongAnsTwo);
        list.add(wrongAnsThree);

        //Shuffling list
        Collections.shuffle(list);

        //setting option
        optionOne.setText(Integer.toString(list.get(0)));
        optionTwo.setText(Integer.toString(list.get(1)));
        optionThree.setText(Integer.toString(list.get(2)));
        optionFour.setText(Integer.toString(list.get(3)));

        //set background of all views normal
        resetBackground();
        //and enable options
        enableButton();
    }

    /**
     * Starts a fresh 30-second countdown before it builds the question. Each call creates a new
     * timer, so the caller must cancel the previous one first, as the Next branches do.
     */
    public void timerFun(){

        level = "4";

        countDownTimer = new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //change timer in-game
                timer.setText("00:" + millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {

                // Timeout shows the right answer and locks the options without adding to
                // wrongAns, so a tap after timeout is not graded.
                findRightAnswer();
                disableButton();
                timer.setText("Timeout");

            }
        }.start();

        // Operands run from 0 to 499. For example, 120 + 85 = 205 with offsets 2 and 9 gives 205,
        // 207, 195 and 214, where the fixed distractor is 10 below the sum.
        firstNumber = randomOne.nextInt(500);
        secondNumber = randomTwo.nextInt(500);
        offSetOne = randomThree.nextInt(maximumOffSetOne - minimumOffSetOne + 1) + minimumOffSetOne;
        offSetTwo = randomFour.nextInt(maximumOffSetTwo - minimumOffSetTwo + 1) + minimumOffSetTwo;

        tvOne.setText(Integer.toString(firstNumber));
        tvTwo.setText(Integer.toString(secondNumber));

        correctAns = firstNumber + secondNumber;
        wrongAnsOne = correctAns + offSetOne;
        wrongAnsTwo = correctAns - 10;
        wrongAnsThree = correctAns + offSetTwo;

        //clear any old value of list
        list.clear();

        //add value from int to list
        list.add(correctAns);
        list.add(wrongAnsOne);
        list.add(wrongAnsTwo);
        list.add(wrongAnsThree);

        //Shuffling list
        Collections.shuffle(list);

        //setting option
        optionOne.setText(Integer.toString(list.get(0)));
        optionTwo.setText(Integer.toString(list.get(1)));
        optionThree.setText(Integer.toString(list.get(2)));
        optionFour.setText(Integer.toString(list.get(3)));

        //set background of all views normal
        resetBackground();
        //and enable options
        enableButton();

    }

    /**
     * Builds and loads a new interstitial request only when a() on the ad returns false. It is
     * called in onCreate and again from the ad-check path of Next.
     */
    public void loadAd(){
        if (!mInterstitialAd.a()) {
            AdRequest adRequest = new AdRequest.Builder().c("G").a(true).build();
            mInterstitialAd.loadAd(adRequest);
        }

    }


    @Override
    public void onClick(View v) {

        // The four option cases share one pattern: count the tap, hide the timer text, grade by
        // text, lock the options and show correctAns in tvAns.
        switch (v.getId()){
            case R.id.optionone:
                // The very first answer adds 1 to total for the opening question. Otherwise it rises
                // only through Next presses, so it counts the questions reached.
                selectedAns = selectedAns + 1;
                if (selectedAns == 1){
                    total = total + 1;
                }
                // Only the timer's text is hidden. In level 4 the countdown keeps running, and its
                // onFinish later highlights the answer and locks the options again, though they
                // are already locked.
                timer.setVisibility(View.GONE);

                // Grading works by comparing strings, so the option text must be exactly
                // Integer.toString of the value.
                if (optionOne.getText().equals(Integer.toString(correctAns))){
                    correctSound();
                    rightAns = rightAns + 1;
                    optionOne.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
                    optionTwo.setEnabled(false);
                    optionThree.setEnabled(false);
                    optionFour.setEnabled(false);
                    // Locking all options after a right answer keeps a second tap from raising
                    // rightAns again for the same question.
                    disableButton();


                } else {
                    abcSound();
                    wrongAns = wrongAns + 1;
                    optionOne.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));
                    // The wrong highlight is set before findRightAnswer runs. The tapped option
                    // can't match correctAns, so its red background stays while the correct option
                    // turns green.
                    disableButton();
                    findRightAnswer();

                }
                // Reveals the sum after any graded tap. Next clears it again.
                tvAns.setText(Integer.toString(correctAns));
                break;
            case R.id.optiontwo:
                selectedAns = selectedAns + 1;
                if (selectedAns == 1){
                    total = total + 1;
                }
                timer.setVisibility(View.GONE);
                if (optionTwo.getText().equals(Integer.toString(correctAns))){
                    rightAns = rightAns + 1;
                    correctSound();
                    optionTwo.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
                    optionOne.setEnabled(false);
                    optionThree.setEnabled(false);
                    optionFour.setEnabled(false);
                    disableButton();

                }else {
                    abcSound();
                    wrongAns = wrongAns + 1;
                    optionTwo.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));
                    disableButton();
                    findRightAnswer();
                }
                tvAns.setText(Integer.toString(correctAns));
                break;
            case R.id.optionthree:
                selectedAns = selectedAns + 1;
                if (selectedAns == 1){
                    total = total + 1;
                }
                timer.setVisibility(View.GONE);
                if (optionThree.getText().equals(Integer.toString(correctAns))){
                    rightAns = rightAns + 1;
                    correctSound();
                    optionThree.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
                    optionTwo.setEnabled(false);
                    optionOne.setEnabled(false);
                    optionFour.setEnabled(false);
                    disableButton();

                }else {
                    abcSound();
                    wrongAns = wrongAns + 1;
                    optionThree.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));
                    disableButton();
                    findRightAnswer();
                }
                tvAns.setText(Integer.toString(correctAns));
                break;
            case R.id.optionfour:
                selectedAns = selectedAns + 1;
                if (selectedAns == 1){
                    total = total + 1;
                }
                timer.setVisibility(View.GONE);
                if (optionFour.getText().equals(Integer.toString(correctAns))){
                    rightAns = rightAns + 1;
                    correctSound();
                    optionFour.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
                    optionTwo.setEnabled(false);
                    optionThree.setEnabled(false);
                    optionOne.setEnabled(false);
                    disableButton();

                }else {
                    abcSound();
                    wrongAns = wrongAns + 1;
                    optionFour.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));
                    disableButton();
                    findRightAnswer();
                }
                tvAns.setText(Integer.toString(correctAns));
                break;
            // When a() on the interstitial returns true, b() is called and navigation waits for
            // the listener's c() callback. Otherwise navigation happens at once. Both paths send
            // the same six extras.
            case R.id.ivFinish:
                if (mInterstitialAd.a()) {
                    mInterstitialAd.b();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void c() {

                            super.c();


                            //sending all values to next page
                            Intent intent = new Intent(SumActivity.this, FinalScoreActivity.class);
                            intent.putExtra("rightAns",rightAns);
                            intent.putExtra("wrongAns", wrongAns);
                            intent.putExtra("total",total);
                            intent.putExtra("selectedAns", selectedAns);
                            intent.putExtra("level",level);
                            // The operation extra is a fixed string that tells FinalScoreActivity
                            // which quiz produced the scores.
                            intent.putExtra("operation","Penjumlahan");


                            startActivity(intent);
                            // finish() removes this screen, so going back from the score screen
                            // does not return to a finished quiz.
                            finish();                    }
                    });
                } else {


                    //sending all values to next page
                    Intent intent = new Intent(SumActivity.this, FinalScoreActivity.class);
                    intent.putExtra("rightAns",rightAns);
                    intent.putExtra("wrongAns", wrongAns);
                    intent.putExtra("total",total);
                    intent.putExtra("selectedAns", selectedAns);
                    intent.putExtra("level",level);
                    intent.putExtra("operation","Penjumlahan");


                    startActivity(intent);
                    finish();

                }



                break;

            case R.id.ivNext:

                // With count starting at 1, this branch is taken on the 10th, 20th and later
                // multiples of ten. Every other press takes the plain path at the bottom.
                if (count % 10 == 0) {
                    if (mInterstitialAd.a()) {
                        mInterstitialAd.b();
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void c() {
                                super.c();

                                // In this path a new ad is requested, and the question advances,
                                // only inside the listener's c() callback, not right after b().
                                loadAd();
                                tvAns.setText("");
                                count = count + 1;
                                // Each Next press counts one more question reached, adding to the
                                // single bump made by the first answer.
                                total = total + 1;

                                navSound();
                                // The same level dispatch is repeated in all three Next paths, so
                                // any change to the level codes must be made in each copy.
                                if (levelCode.equalsIgnoreCase("2")){
                                    mediumFun();
                                    ivNext.startAnimation(slideAnimation);
                                } else if(levelCode.equalsIgnoreCase("1")){
                                    easyFun();
                                    ivNext.startAnimation(slideAnimation);
                                }else if(levelCode.equalsIgnoreCase("3")){
                                    hardFun();
                                    ivNext.startAnimation(slideAnimation);
                                }else if(levelCode.equalsIgnoreCase("4")){
                                    // cancel() runs before timerFun creates the replacement
                                    // timer. This relies on countDownTimer already existing, which
                                    // onCreate guarantees for level "4".
                                    countDownTimer.cancel();
                                    timer.setVisibility(View.VISIBLE);
                                    timerFun();
                                }

                            }
                        });

                    } else {
                        tvAns.setText("");
                        count = count + 1;
                        total = total + 1;

                        // When no ad is ready on an ad-check press, a new one is requested and the
                        // next question is shown straight away.
                        loadAd();
                        navSound();
                        if (levelCode.equalsIgnoreCase("2")){
                            mediumFun();
                            ivNext.startAnimation(slideAnimation);
                        } else if(levelCode.equalsIgnoreCase("1")){
                            easyFun();
                            ivNext.startAnimation(slideAnimation);
                        }else if(levelCode.equalsIgnoreCase("3")){
                            hardFun();
                            ivNext.startAnimation(slideAnimation);
                        }else if(levelCode.equalsIgnoreCase("4")){
                            countDownTimer.cancel();
                            timer.setVisibility(View.VISIBLE);
                            timerFun();
                        }

                    }
                } else {

                    tvAns.setText("");
                    count = count + 1;
                    total = total + 1;

                    navSound();
                    if (levelCode.equalsIgnoreCase("2")){
                        mediumFun();
                        ivNext.startAnimation(slideAnimation);
                    } else if(levelCode.equalsIgnoreCase("1")){
                        easyFun();
                        ivNext.startAnimation(slideAnimation);
                    }else if(levelCode.equalsIgnoreCase("3")){
                        hardFun();
                        ivNext.startAnimation(slideAnimation);
                    }else if(levelCode.equalsIgnoreCase("4")){
                        // The running countdown is stopped before timerFun starts its replacement,
                        // so only one timer updates the text.
                        countDownTimer.cancel();
                        timer.setVisibility(View.VISIBLE);
                        timerFun();
                    }
                }
                break;

        }

    }

    /**
     * All views must be bound before the generators run, because they write straight to the option
     * and operand views. The Randoms must be created before the level dispatch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);

        tvOne = (TextView) findViewById(R.id.tvone);
        tvTwo = (TextView) findViewById(R.id.tvtwo);

        optionOne = (TextView) findViewById(R.id.optionone);
        optionTwo = (TextView) findViewById(R.id.optiontwo);
        optionThree = (TextView) findViewById(R.id.optionthree);
        optionFour = (TextView) findViewById(R.id.optionfour);
        tvAns = (TextView) findViewById(R.id.tvAns);

        ivNext = (ImageView) findViewById(R.id.ivNext);
        ivFinish = (ImageView) findViewById(R.id.ivFinish);
        timer = (TextView) findViewById(R.id.timer);

        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        optionFour.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ivFinish.setOnClickListener(this);

        context = this;

        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        // Starting at 1 rather than 0 keeps the very first Next press off the ad-check branch.
        count = 1;

        //ads
        MobileAds.a(this, getString(R.string.add_id));
        mAdView = (AdView) findViewById(R.id.adView);
        // Builds the same request shape that loadAd uses, for the banner ad.
        AdRequest adRequest = new AdRequest.Builder().c("G").a(true).build();
        mAdView.loadAd(adRequest);

        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(this.getString(R.string.interstitial_full_screen));
        loadAd();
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
            }

            @Override
            public void d() {

            }
        });

        //Initializing Randome
        randomOne = new Random();
        randomTwo = new Random();
        randomThree = new Random();
        randomFour = new Random();

        //initialize level
        Intent intent = getIntent();
        // Compared without regard to case against "1" through "4". Any other value falls through
        // to the toast.
        levelCode = intent.getStringExtra("level");

        if (levelCode.equalsIgnoreCase("2")){
            mediumFun();

        } else if ((levelCode.equalsIgnoreCase("1"))){
            easyFun();
        } else if((levelCode.equalsIgnoreCase("3"))){
            hardFun();
        } else if ((levelCode.equalsIgnoreCase("4"))){
            timerFun();
            // Level 4 returns early, so ivNext never gets slideAnimation through setAnimation.
            return;
        } else {

            // For an unrecognised code no question is built. correctAns keeps its default of 0 and
            // the options are never filled.
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            return;
        }

        //for animation
        ivNext.setAnimation(slideAnimation);
    }

    // The level 4 countdown and the last sound's player end with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        if (mediaPlayer != null){
            mediaPlayer.release();
        }
    }
}
