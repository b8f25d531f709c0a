/*
 * Runs a four-choice division quiz for one of four levels. onCreate binds the views, starts the
 * banner and interstitial ads, and reads the level into ch. It then calls questionOne,
 * questionTwo, questionThree or questionFour. Each of those picks a dividend and divisor under its
 * level's rules and turns the right quotient plus three wrong values into strings. They shuffle
 * the strings into t6 to t9 and re-enable them. onClick grades a pick by comparing the chosen
 * view's text with r_a, keeps the score counters, and moves to the next question on Next. On
 * Finish it hands the counters to FinalScoreActivity. r_a, the counters, the MediaPlayer done and,
 * on level four, countDownTimer are shared by all of these.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DivActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * t1 and t2 show the dividend and divisor, t3 shows the right answer after a pick, and timer
     * shows the level four countdown.
     */
    private TextView t1,t2,t3,t5,timer,t6;
    private ImageView next,finish;
    private AdView banner;
    Animation in;
    MediaPlayer done;
    private String ch;
    Random r1,r2,r3,r4;
    InterstitialAd mInterstitialAd;
    /**
     * range1..range2 bound the first wrong-answer offset (1 to 5) and range3..range4 the second (6
     * to 10); range1 is also the low end of level three's first dividend and divisor.
     */
    int range1=1,range2=5,range3=6,range4=10,temp=50;
    /**
     * right_ans holds the true quotient of the current question and the other three hold the wrong
     * choices derived from it.
     */
    float  right_ans,incorrect_ans1,incorrect_ans2,incorrect_ans3;
    public String level;
    CountDownTimer countDownTimer;
    /**
     * Loop flag for the question generators. It keeps its last value between questions, but every
     * loop pass rechecks the current pair, so a leftover 1 does not skip the search.
     */
    int valid=0;
   List<Integer> temp_check = new ArrayList<Integer>();

    /**
     * Random.nextInt's bound is exclusive, so levelOneDividendEnd=49 yields dividends 1 to 48,
     * levelTwoDividendEnd=99 yields 1 to 98, and divisorEnd=9 yields divisors 1 to 8; divisorMin=1
     * keeps the divisor from being zero.
     */
    int dividendMin=1,levelOneDividendEnd=49,levelTwoDividendEnd=99,divisorEnd=9,divisorMin=1;

    /**
     * ran1 and ran2 are the per-question offsets added to right_ans for two of the wrong choices.
     */
    int dividend, divisor, ran1, ran2;

    /**
     * Number of the question on screen. onCreate sets it to 1 and each Next raises it; its value
     * modulo 10 decides when onClick goes through the interstitial.
     */
    int ques=0;

    /**
     * Sent as extras to FinalScoreActivity. total_ques rises on each Next and once more on the
     * first pick, and ans_marked rises on every pick.
     */
    public int correct_ans=0, wrong_ans=0, total_ques=0, ans_marked=0;

    boolean flag=false;

    /**
     * Formatted texts of the right and three wrong answers; r_a is the only value the click and
     * timeout handlers use to find the correct view.
     */
    String r_a,w_a,w_a2,w_a3;

    /**
     * Field reused for every question, holding exactly four answer strings after each generator
     * runs.
     */
    List<String> forChoice = new ArrayList<String>();

    /**
     * Level one builds exact divisions with dividends 1 to 48 and divisors 1 to 8, so every right
     * answer is a whole number.
     */
    public void questionOne()
    {
        level="1";
        // Levels one to three have no countdown, so the timer view is hidden.
        timer.setVisibility(View.GONE);
        dividend=r1.nextInt(levelOneDividendEnd-dividendMin)+dividendMin;
        divisor = r2.nextInt(divisorEnd-divisorMin)+divisorMin;
        // The first offset for a wrong choice is 1 to 5 and the second is 6 to 10, so these two
        // distractors sit above the right answer and never match each other.
        ran1=r3.nextInt(range2-range1+1)+range1;
        ran2 = r4.nextInt(range4-range3+1)+range3;


        // retry until the dividend is a multiple of the divisor
        for (int j = 0; j <10 || valid==0; j++) {
            // The for condition keeps looping for at least ten passes and then until a pass finds
            // the pair divisible. A pass that rerolls sets valid to 0 without checking the new
            // pair, so the loop only stops right after a check that passed, and the pair left
            // behind always divides evenly.
            if (dividend%divisor==0)
            {
                valid=1;

            }
            else
            {
                valid=0;
                dividend=r1.nextInt(levelOneDividendEnd-dividendMin)+dividendMin;
                divisor = r2.nextInt(divisorEnd-divisorMin)+divisorMin;

            }
        }
        // The loop can only exit with valid equal to 1, so this block always runs.
        if (valid==1)
        {
            t1.setText(Integer.toString(dividend));
            t2.setText(Integer.toString(divisor));
            // This is integer division, which is exact because the loop required dividend % divisor
            // == 0. For example, 42 / 7 gives 6, and the choices become 6 + (1..5), 4 and 6 +
            // (6..10).
            right_ans=dividend/divisor;
            incorrect_ans1=right_ans+ran1;
            // For a quotient of 1 or 2 this choice is -1 or 0; it still differs from the right
            // answer by 2.
            incorrect_ans2=right_ans-2;
            incorrect_ans3=right_ans+ran2;



        }

        // With pattern ##.## a whole value prints without a decimal point, as 6.0 becomes 6, and
        // fractions keep at most two places. These strings, not the floats, are what grading
        // compares.
        r_a=new DecimalFormat("##.##").format(right_ans);
        w_a=new DecimalFormat("##.##").format(incorrect_ans1);
        w_a2=new DecimalFormat("##.##").format(incorrect_ans2);
        w_a3=new DecimalFormat("##.##").format(incorrect_ans3);

        // Without clearing, the list would keep the previous question's strings and get(0) to
        // get(3) would show stale answers.
        forChoice.clear();
        forChoice.add(r_a);


        forChoice.add(w_a);
        forChoice.add(w_a2);
        forChoice.add(w_a3);

        // Because positions are random, grading finds the right view by matching its text against
        // r_a rather than by which view it is.
        Collections.shuffle(forChoice);
        t6.setText(forChoice.get(0));
        t7.setText(forChoice.get(1));
        t8.setText(forChoice.get(2));
        t9.setText(forChoice.get(3));


        // Resets the right or wrong highlight left by the previous question's pick or timeout.
        t6.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t7.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t8.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t9.setBackground(getResources().getDrawable(R.drawable.ans_style,null));


        // A pick or timeout disables all four choices, so they must be enabled again for the new
        // question.
        t6.setEnabled(true);
        t7.setEnabled(true);
        t8.setEnabled(true);
        t9.setEnabled(true);





    }
    /**
     * Level two follows the same steps as level one with dividends 1 to 98. For example, 96 and 8
     * give 12, with choices 12, 10, 12 plus 1 to 5 and 12 plus 6 to 10.
     */
    public void questionTwo()
    {
        level="2";
        timer.setVisibility(View.GONE);
        dividend=r1.nextInt(levelTwoDividendEnd-dividendMin)+dividendMin;
        divisor = r2.nextInt(divisorEnd-divisorMin)+divisorMin;
        ran1=r3.nextInt(range2-range1+1)+range1;
        ran2 = r4.nextInt(range4-range3+1)+range3;


        // retry until the dividend is a multiple of the divisor
        for (int j = 0; j <10 || valid==0; j++) {
            // Same loop rule as level one: at least ten passes, ending only right after a pass
            // that found the current pair divisible.
            if (dividend%divisor==0)
            {
                valid=1;

            }
            else
            {
                valid=0;
                dividend=r1.nextInt(levelTwoDividendEnd-dividendMin)+dividendMin;
                divisor = r2.nextInt(divisorEnd-divisorMin)+divisorMin;

            }
        }
        if (valid==1)
        {
            t1.setText(Integer.toString(dividend));
            t2.setText(Integer.toString(divisor));
            right_ans=dividend/divisor;
            incorrect_ans1=right_ans+ran1;
            // A quotient of 1 or 2 makes this choice negative or zero, as in level one.
            incorrect_ans2=right_ans-2;
            incorrect_ans3=right_ans+ran2;



        }

        // Whole quotients print without a decimal point, matching how the choice views are later
        // compared with r_a.
        r_a=new DecimalFormat("##.##").format(right_ans);
        w_a=new DecimalFormat("##.##").format(incorrect_ans1);
        w_a2=new DecimalFormat("##.##").format(incorrect_ans2);
        w_a3=new DecimalFormat("##.##").format(incorrect_ans3);

        // The same four-string fill, shuffle, reset and enable steps as level one follow.
        forChoice.clear();
        forChoice.add(r_a);


        forChoice.add(w_a);
        forChoice.add(w_a2);
        forChoice.add(w_a3);

        Collections.shuffle(forChoice);
        t6.setText(forChoice.get(0));
        t7.setText(forChoice.get(1));
        t8.setText(forChoice.get(2));
        t9.setText(forChoice.get(3));


        t6.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t7.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t8.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t9.setBackground(getResources().getDrawable(R.drawable.ans_style,null));


        t6.setEnabled(true);
        t7.setEnabled(true);
        t8.setEnabled(true);
        t9.setEnabled(true);





    }

    /**
     * Level three allows quotients with fractions, so answers are floats shown to two decimal
     * places.
     */
    public void questionThree()
    {
        level="3";
        timer.setVisibility(View.GONE);
        // Dividends run from 1 to 198 and divisors from 1 to 48. Divisibility is not required
        // here; only dividend > divisor is.
        dividend=r1.nextInt(198-range1+1)+range1;
        divisor = r2.nextInt(48-range1+1)+range1;
        ran1=r3.nextInt(range2-range1+1)+range1;
        ran2 = r4.nextInt(range4-range3+1)+range3;


        // retry until the dividend is larger than the divisor
        for (int j = 0; j <10 || valid==0; j++) {

            // Only ordering is checked. For example, 100 and 7 pass, giving a quotient of about
            // 14.2857.
            if (dividend>divisor)
            {
                valid=1;

            }
            else
            {
                valid=0;
                // nextInt(198)+1 and nextInt(48)+1 give the same 1 to 198 and 1 to 48 ranges as
                // the first draw.
                dividend=r1.nextInt(198)+1;
                divisor = r2.nextInt(48)+1;

            }
        }
        if (valid==1)
        {
            t1.setText(Integer.toString(dividend));
            t2.setText(Integer.toString(divisor));
            // The cast forces float division. For example, 100/7 is about 14.285714, which the
            // format below shows as 14.29.
            right_ans=(float)dividend/divisor;
            incorrect_ans1=right_ans+ran1;
            // The dividend is at least 2 here, since it must exceed a divisor of at least 1. For
            // 100/7 this choice shows as 114.29.
            incorrect_ans2=right_ans+dividend;
            incorrect_ans3=right_ans+ran2;



        }
        // Rounding to two places happens only in these strings, and grading compares only these
        // strings.
        r_a=new DecimalFormat("##.##").format(right_ans);
        w_a=new DecimalFormat("##.##").format(incorrect_ans1);
        w_a2=new DecimalFormat("##.##").format(incorrect_ans2);
        w_a3=new DecimalFormat("##.##").format(incorrect_ans3);
        forChoice.clear();
        forChoice.add(r_a);


        forChoice.add(w_a);
        forChoice.add(w_a2);
        forChoice.add(w_a3);

        Collections.shuffle(forChoice);
        t6.setText(forChoice.get(0));
        t7.setText(forChoice.get(1));
        t8.setText(forChoice.get(2));
        t9.setText(forChoice.get(3));


        t6.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t7.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t8.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t9.setBackground(getResources().getDrawable(R.drawable.ans_style,null));


        t6.setEnabled(true);
        t7.setEnabled(true);
        t8.setEnabled(true);
        t9.setEnabled(true);




    }
    /**
     * Level four uses level three's rules with larger numbers and a 30 second limit per question.
     */
    public void questionFour()
    {
        level="4";
        // Runs for 30000 ms with a tick every 1000 ms. The countdown starts before the numbers are
        // drawn, so generation time counts against the limit.
        countDownTimer=new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long l) {
                // Shows whole seconds left. For example, 25400 ms remaining shows 00:25, and 9400
                // ms shows 00:9 because there is no zero padding.
                timer.setText("00:"+l/1000);
            }

            @Override
            public void onFinish() {
                // r_a is read when the timer ends, so it names the answer of whatever question is
                // on screen at that moment.
                if (t6.getText().equals(r_a)) {
                    t6.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                }

                if (t7.getText().equals(r_a)) {
                    t7.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                }

                if (t8.getText().equals(r_a)) {
                    t8.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                }

                if (t9.getText().equals(r_a)) {
                    t9.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                }

                // The right-answer highlight is set before the timeout text. The buttons are
                // disabled, so no choice can be made after the timeout.
                t6.setEnabled(false);
                t7.setEnabled(false);
                t8.setEnabled(false);
                t9.setEnabled(false);
                timer.setText("Timeout");

            }
        };

        // Started here and cancelled by onClick before the next level four question, or by
        // onDestroy.
        countDownTimer.start();
        // Dividends run from 1 to 998 and divisors from 1 to 98, with the same dividend > divisor
        // retry as level three.
        dividend=r1.nextInt(998)+1;
        divisor = r2.nextInt(98)+1;
        ran1=r3.nextInt(range2-range1+1)+range1;
        ran2 = r4.nextInt(range4-range3+1)+range3;


        // retry until the dividend is larger than the divisor
        for (int j = 0; j <10 || valid==0; j++) {

            // Same retry rule as level three: at least ten passes, stopping only after a pass
            // where the dividend exceeds the divisor.
            if (dividend>divisor)
            {
                valid=1;

            }
            else
            {
                valid=0;
                dividend=r1.nextInt(998)+1;
                divisor = r2.nextInt(98)+1;

            }
        }
        if (valid==1)
        {
            t1.setText(Integer.toString(dividend));
            t2.setText(Integer.toString(divisor));
            // For example, 500/7 is about 71.428571, which shows as 71.43; the choice that adds
            // the dividend shows as 571.43.
            right_ans=(float)dividend/divisor;
            incorrect_ans1=right_ans+ran1;
            incorrect_ans2=right_ans+dividend;
            incorrect_ans3=right_ans+ran2;



        }
        // These strings are what onFinish and the click handlers compare against the view texts.
        r_a=new DecimalFormat("##.##").format(right_ans);
        w_a=new DecimalFormat("##.##").format(incorrect_ans1);
        w_a2=new DecimalFormat("##.##").format(incorrect_ans2);
        w_a3=new DecimalFormat("##.##").format(incorrect_ans3);

        // The same fill, shuffle, reset and enable steps as the other levels follow.
        forChoice.clear();
        forChoice.add(r_a);


        forChoice.add(w_a);
        forChoice.add(w_a2);
        forChoice.add(w_a3);

        Collections.shuffle(forChoice);
        t6.setText(forChoice.get(0));
        t7.setText(forChoice.get(1));
        t8.setText(forChoice.get(2));
        t9.setText(forChoice.get(3));


        t6.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t7.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t8.setBackground(getResources().getDrawable(R.drawable.ans_style,null));
        t9.setBackground(getResources().getDrawable(R.drawable.ans_style,null));


        t6.setEnabled(true);
        t7.setEnabled(true);
        t8.setEnabled(true);
        t9.setEnabled(true);




    }

    /**
     * Builds and loads a new interstitial request only while mInterstitialAd.a() returns false.
     * When it returns true, the call does nothing.
     */
    public void loadInterstitialAd()
    {
        if(!mInterstitialAd.a()){
            AdRequest adRequest = new AdRequest.Builder()
                    .c("G").a(true)
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }

    }

    @Override
    public void onClick(View view) {
        // The same listener serves the four choice views, Next and Finish, told apart by view id.
        switch (view.getId())
        {


            // ques starts at 1, so the ninth press leaves it at 10 and the tenth press takes the
            // interstitial path; after that, every tenth press does.
            case R.id.ivNext:

                // every tenth question shows the interstitial when one is loaded
                if (ques % 10 != 0) {
                    // Clears the right answer shown after the last pick.
                    t3.setText("");
                    ques++;
                    total_ques++;
                    // The previous player is reset and released before a new one is created, so
                    // only one MediaPlayer is held at a time.
                    if (done != null) {
                        done.reset();
                        done.release();
                    }
                    done = MediaPlayer.create(DivActivity.this, R.raw.nav);
                    done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    done.start();
                    // ch is the level read from the intent in onCreate, so Next always stays on
                    // the starting level.
                    if (ch.equalsIgnoreCase("2")) {
                        questionTwo();
                        // Only levels one to three replay the slide-in animation on the Next
                        // button.
                        next.startAnimation(in);
                    } else if (ch.equalsIgnoreCase("1")) {
                        questionOne();
                        next.startAnimation(in);
                    } else if (ch.equalsIgnoreCase("3")) {
                        questionThree();
                        next.startAnimation(in);
                    } else if (ch.equalsIgnoreCase("4")) {

                        // The old countdown must be cancelled before questionFour builds a new
                        // one. Otherwise its onFinish would still fire and mark the new question's
                        // right answer. countDownTimer is set here because level four always ran
                        // questionFour in onCreate.
                        countDownTimer.cancel();
                        timer.setVisibility(View.VISIBLE);
                        questionFour();
                    }
                } else {

                    // When a() returns false, the question advances at once and a new interstitial
                    // load is requested.
                    if (!mInterstitialAd.a()) {
                        t3.setText("");
                        ques++;
                        total_ques++;
                        loadInterstitialAd();

                        if (done != null) {
                            done.reset();
                            done.release();
                        }
                        done = MediaPlayer.create(DivActivity.this, R.raw.nav);
                        done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        done.start();
                        if (ch.equalsIgnoreCase("2")) {
                            questionTwo();
                            next.startAnimation(in);
                        } else if (ch.equalsIgnoreCase("1")) {
                            questionOne();
                            next.startAnimation(in);
                        } else if (ch.equalsIgnoreCase("3")) {
                            questionThree();
                            next.startAnimation(in);
                        } else if (ch.equalsIgnoreCase("4")) {
                            countDownTimer.cancel();
                            timer.setVisibility(View.VISIBLE);
                            questionFour();
                        }

                    } else {
                        // When a() returns true, b() is called and the advance does not run here.
                        // ques, total_ques and the new question change only when the listener's
                        // c() callback fires.
                        mInterstitialAd.b();
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void c() {
                                super.c();
                                // Requests the next interstitial before building the new question.
                                loadInterstitialAd();

                                t3.setText("");

                                ques++;
                                total_ques++;
                                if (done != null) {
                                    done.reset();
                                    done.release();
                                }
                                done = MediaPlayer.create(DivActivity.this, R.raw.nav);
                                done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                done.start();
                                if (ch.equalsIgnoreCase("2")) {
                                    questionTwo();
                                    next.startAnimation(in);
                                } else if (ch.equalsIgnoreCase("1")) {
                                    questionOne();
                                    next.startAnimation(in);
                                } else if (ch.equalsIgnoreCase("3")) {
                                    questionThree();
                                    next.startAnimation(in);
                                } else if (ch.equalsIgnoreCase("4")) {

                                    // The running countdown of the current level four question is
                                    // cancelled first, as on the normal Next path.
                                    countDownTimer.cancel();
                                    timer.setVisibility(View.VISIBLE);
                                    questionFour();
                                }

                            }
                        });

                    }
               }


                break;
            // Pick on the first choice view t6.
            case R.id.optionone:
                ans_marked++;
                // On the first pick the question total gains 1 for the opening question; later
                // picks do not raise it here.
                if (ans_marked==1)
                {
                    // On the first pick the question total gains 1 for the opening question.
                    // Earlier Next presses without any answer stay counted.
                    total_ques++;
                }
                // Hides the countdown view on a pick. countDownTimer itself is not cancelled here.
                timer.setVisibility(View.GONE);
                // Offsets of at least 1 keep every wrong value apart from the right one, so
                // exactly one of the four views shows r_a.
                if (t6.getText().equals(r_a)) {
                    t6.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
                    // All four views are disabled so a second pick cannot count the same question
                    // twice.
                    t7.setEnabled(false);
                    t8.setEnabled(false);
                    t9.setEnabled(false);
                    t6.setEnabled(false);

                    if (done != null) {
                        done.reset();
                        done.release();
                    }
                    done = MediaPlayer.create(DivActivity.this, R.raw.correct);
                    done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    done.start();
                    correct_ans++;
                    // The right answer is shown in t3 whether the pick was right or wrong; Next
                    // clears it.
                    t3.setText(r_a);
                }
                else
                {


                    // The picked view is marked wrong, and the scan below marks whichever other
                    // view holds r_a as right.
                    t6.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));

                    t6.setEnabled(false);
                    t7.setEnabled(false);
                    t8.setEnabled(false);
                    t9.setEnabled(false);
                    if (t7.getText().equals(r_a)) {
                        t7.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }

                    if (t8.getText().equals(r_a)) {
                        t8.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }

                    if (t9.getText().equals(r_a)) {
                        t9.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }
                    if (done != null) {
                        done.reset();
                        done.release();
                    }
                    done = MediaPlayer.create(DivActivity.this, R.raw.xyz);
                    done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    done.start();

                    wrong_ans++;
                    t3.setText(r_a);

                }
                break;

                // Same steps as optionone with t7 as the picked view and t6, t8 and t9 scanned for
                // the right answer.
                case R.id.optiontwo:
                    ans_marked++;
                    if (ans_marked==1)
                    {
                        total_ques++;
                    }
                timer.setVisibility(View.GONE);
                if (t7.getText().equals(r_a)) {
                    t7.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    t6.setEnabled(false);
                    t8.setEnabled(false);
                    t9.setEnabled(false);
                    t7.setEnabled(false);
                    if (done != null) {
                        done.reset();
                        done.release();
                    }
                    done = MediaPlayer.create(DivActivity.this, R.raw.correct);
                    done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    done.start();
                    correct_ans++;
                    t3.setText(r_a);
                }
                else
                {


                    t7.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));
                    t7.setEnabled(false);
                    t6.setEnabled(false);
                    t8.setEnabled(false);
                    t9.setEnabled(false);
                    if (t6.getText().equals(r_a)) {
                        t6.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }

                    if (t8.getText().equals(r_a)) {
                        t8.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }

                    if (t9.getText().equals(r_a)) {
                        t9.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }
                    if (done != null) {
                        done.reset();
                        done.release();
                    }
                    done = MediaPlayer.create(DivActivity.this, R.raw.xyz);
                    done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    done.start();

                    wrong_ans++;
                    t3.setText(r_a);

                }
                break;
                // Same steps as optionone with t8 as the picked view.
                case R.id.optionthree:
                    ans_marked++;
                    if (ans_marked==1)
                    {
                        total_ques++;
                    }
                timer.setVisibility(View.GONE);
                if (t8.getText().equals(r_a)) {
                    t8.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    t7.setEnabled(false);
                    t6.setEnabled(false);
                    t9.setEnabled(false);
                    t8.setEnabled(false);
                    if (done != null) {
                        done.reset();
                        done.release();
                    }
                    done = MediaPlayer.create(DivActivity.this, R.raw.correct);
                    done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    done.start();
                    correct_ans++;
                    t3.setText(r_a);
                } else {


                    t8.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));
                    t8.setEnabled(false);
                    t7.setEnabled(false);
                    t6.setEnabled(false);
                    t9.setEnabled(false);
                    if (t7.getText().equals(r_a)) {
                        t7.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }

                    if (t6.getText().equals(r_a)) {
                        t6.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }

                    if (t9.getText().equals(r_a)) {
                        t9.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }
                    if (done != null) {
                        done.reset();
                        done.release();
                    }
                    done = MediaPlayer.create(DivActivity.this, R.raw.xyz);
                    done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    done.start();

                    wrong_ans++;
                    t3.setText(r_a);

                }
                break;

                // Same steps as optionone with t9 as the picked view.
                case R.id.optionfour:
                    ans_marked++;
                    if (ans_marked==1)
                    {
                        total_ques++;
                    }
                timer.setVisibility(View.GONE);
                if (t9.getText().equals(r_a)) {
                    t9.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    t7.setEnabled(false);
                    t8.setEnabled(false);
                    t6.setEnabled(false);
                    t9.setEnabled(false);
                    if (done != null) {
                        done.reset();
                        done.release();
                    }
                    done = MediaPlayer.create(DivActivity.this, R.raw.correct);
                    done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    done.start();
                    correct_ans++;
                    t3.setText(r_a);
                }
                else
                {


                    t9.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));

                    t9.setEnabled(false);
                    t7.setEnabled(false);
                    t8.setEnabled(false);
                    t6.setEnabled(false);
                    if (t7.getText().equals(r_a)) {
                        t7.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }

                    if (t8.getText().equals(r_a)) {
                        t8.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }

                    if (t6.getText().equals(r_a)) {
                        t6.setBackground(getResources().getDrawable(R.drawable.right_ans, null));

                    }
                    if (done != null) {
                        done.reset();
                        done.release();
                    }
                    done = MediaPlayer.create(DivActivity.this, R.raw.xyz);
                    done.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    done.start();

                    wrong_ans++;
                    t3.setText(r_a);

                }
                break;
                // Sends the counters to FinalScoreActivity and closes this screen. The operation
                // label is passed as a fixed string.
                case R.id.ivFinish:
                       // When a() returns false the score screen opens at once.
                       if(!mInterstitialAd.a())

                       {   Intent i = new Intent(DivActivity.this, FinalScoreActivity.class);
                           i.putExtra("rightAns", correct_ans);
                           i.putExtra("wrongAns", wrong_ans);
                           i.putExtra("total", total_ques);
                           i.putExtra("selectedAns", ans_marked);
                               // level is that of the last question that was generated, not
                               // the raw intent value.
                               i.putExtra("level",level);
                           i.putExtra("operation", "Pembagian");
                           startActivity(i);
                           finish();}
                       else
                       {
                           // When a() returns true, b() is called and the score screen opens only
                           // from the listener's c() callback.
                           mInterstitialAd.b();
                           mInterstitialAd.setAdListener(new AdListener(){
                               @Override
                               public void c() {
                                   super.c();
                                   Intent i = new Intent(DivActivity.this,FinalScoreActivity.class);
                                   i.putExtra("rightAns",correct_ans);
                                   i.putExtra("wrongAns",wrong_ans);
                                   i.putExtra("total",total_ques);
                                   i.putExtra("selectedAns",ans_marked);
                                   i.putExtra("level",level);
                                   i.putExtra("operation", "Pembagian");
                                   startActivity(i);
                                   finish();
                               }
                           });
                       }

                break;
        }

    }

    /**
     * The second to fourth choice views, bound in onCreate with t6; Java lets fields be declared
     * after the methods that use them.
     */
    private TextView t7, t8, t9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_div);
        // t6 to t9 map to optionone to optionfour in order, matching the ids that onClick switches
        // on.
        t1 = (TextView) findViewById(R.id.tvone);
        t5 = (TextView) findViewById(R.id.tvOperation);
        t2 = (TextView) findViewById(R.id.tvtwo);
        t6 = (TextView) findViewById(R.id.optionone);
        t7 = (TextView) findViewById(R.id.optiontwo);
        t8 = (TextView) findViewById(R.id.optionthree);
        t9 = (TextView) findViewById(R.id.optionfour);
        t3 = (TextView) findViewById(R.id.tvAns);
        timer=(TextView)findViewById(R.id.timer);
        next = (ImageView) findViewById(R.id.ivNext);
        finish=(ImageView) findViewById(R.id.ivFinish);
        // This activity handles clicks on the four choices and the two buttons.
        t6.setOnClickListener(this);
        t7.setOnClickListener(this);
        t8.setOnClickListener(this);
        t9.setOnClickListener(this);
        next.setOnClickListener(this);
        finish.setOnClickListener(this);
        in= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_in_left);

        next.setAnimation(in);
        // The first question is question 1; questions made later by Next raise this before calling
        // a generator.
        ques=1;
        MobileAds.a(this,getString(R.string.add_id));


        // This request is used for the banner only; interstitials build their own in
        // loadInterstitialAd.
        AdRequest adRequest = new AdRequest.Builder()
                .c("G").a(true)
                .build();





        banner=(AdView) findViewById(R.id.adView);
        banner.loadAd(adRequest);
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Starts the first interstitial load early so one can be ready by the tenth Next.
        loadInterstitialAd();




        // Only c() and d() do anything here, each showing a short toast; a(), b() and
        // onAdFailedToLoad do nothing.
        banner.setAdListener(new AdListener() {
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
                Toast.makeText(DivActivity.this.getApplicationContext(),"Ad is closed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void d() {
                Toast.makeText(DivActivity.this.getApplicationContext(),"Ad left application!", Toast.LENGTH_SHORT).show();
            }
        });

        // Four generators: one for the dividend, one for the divisor and one for each wrong-answer
        // offset.
        r1 =new Random();
        r2=new Random();
        r3=new Random();
        r4=new Random();
        // The level arrives as a string extra "1" to "4" and is kept in ch for every later Next.
        ch=getIntent().getStringExtra("level");
        if(ch.equalsIgnoreCase("2"))
        {
            questionTwo();
        }
        else if(ch.equalsIgnoreCase("1"))
        {
            questionOne();
        }
        else if(ch.equalsIgnoreCase("3"))
        {
            questionThree();
        }
        else if(ch.equalsIgnoreCase("4"))
        {

            // Level four is the only one that creates countDownTimer, which Next later cancels.
            questionFour();
        }
        else
        {
            // For any other level value no question is generated, so the choice views keep their
            // layout text.
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
        }
    }

    // The level four countdown and the last sound's player end with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is null unless a level four question was built.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // done holds the last sound started; earlier players were already released when replaced.
        if (done != null) {
            done.release();
        }
    }
}
