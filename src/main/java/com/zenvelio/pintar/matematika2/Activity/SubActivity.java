/*
 * Runs a four-choice subtraction quiz: each question shows two numbers, and the player picks their
 * difference from four shuffled values. onCreate binds the views, sends every tap to onClick, sets
 * up the banner and interstitial ads, then calls the generator chosen by the "level" extra. Each
 * generator draws the numbers, fills the shared options list with the difference and three offset
 * distractors, shuffles them into the option views and unlocks them. An option tap locks all four,
 * colours the result and plays a sound, while "next" calls the same generator again; level 4 also
 * restarts a 30-second countdown each time. "Finish" sends the tallies to FinalScoreActivity, and
 * all sounds share the single mediaPlayer field.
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

public class SubActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The four option views are both display and answer key: a tap is judged by comparing a view's
     * text with correctAnswer printed as a string.
     */
    private TextView numberOneText, operationText, numberTwoText, optionOneText, optionTwoText, optionThreeText,
            optionFourText, answerText, timerText;
    private ImageView nextImage, finishImage;
    private AdView adView;
    Animation slideIn;
    CountDownTimer countDownTimer;
    /**
     * Each generator draws from these four generators: two for the operands and one for each
     * offset.
     */
    Random firstRandom, secondRandom, wrongRandom, offsetRandom;
    /**
     * These hold the current question between the generator that fills them and the later tap or
     * timeout that reads them, so they must not be changed in between.
     */
    int firstNumber, secondNumber, correctAnswer, smallOffset, largeOffset, wrongOne,
            wrongTwo, wrongThree;
    /**
     * The list is reused for every question and is cleared before refilling. After the shuffle,
     * index 0 to 3 maps to option views one to four.
     */
    List<Integer> options = new ArrayList<>();
    /**
     * Wrong choices are built from two offsets. The small one is drawn from 1 to 5 and the large
     * one from 6 to 10, both ends included.
     */
    int smallMin = 1, smallMax = 5, largeMin = 6, largeMax = 10;
    /**
     * valid is kept between calls, but the ordering loop runs at least 10 passes and resets it
     * each time, so an old value cannot end the loop early. questionCount starts at 1 in onCreate
     * and grows by one on each "next".
     */
    int valid = 0, questionCount = 0;
    /**
     * These counters go to FinalScoreActivity as extras. selectedAnswers counts option taps, while
     * total grows by one on the first tap and each time "next" is pressed.
     */
    public int rightAnswers = 0, wrongAnswers = 0, total = 0, selectedAnswers = 0;
    /**
     * intentLevel is the raw extra and picks the generator on every "next". level is set by the
     * generator itself and is what FinalScoreActivity receives.
     */
    private String intentLevel;
    public String level;

    InterstitialAd interstitialAd;

    /**
     * Only one player is held at a time: each play method releases the previous one before
     * creating the next.
     */
    MediaPlayer mediaPlayer;

    /**
     * If the extra is not one of "1" to "4", no question is generated and only a toast is shown.
     * Level 4 also returns early, so the next button never gets the slide-in animation at that
     * level.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        numberOneText = (TextView) findViewById(R.id.tvone);
        operationText = (TextView) findViewById(R.id.tvOperation);
        numberTwoText = (TextView) findViewById(R.id.tvtwo);
        optionOneText = (TextView) findViewById(R.id.optionone);
        optionTwoText = (TextView) findViewById(R.id.optiontwo);
        optionThreeText = (TextView) findViewById(R.id.optionthree);
        optionFourText = (TextView) findViewById(R.id.optionfour);
        answerText = (TextView) findViewById(R.id.tvAns);
        timerText = (TextView) findViewById(R.id.timer);
        nextImage = (ImageView) findViewById(R.id.ivNext);
        finishImage = (ImageView) findViewById(R.id.ivFinish);
        optionOneText.setOnClickListener(this);
        optionTwoText.setOnClickListener(this);
        optionThreeText.setOnClickListener(this);
        optionFourText.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        finishImage.setOnClickListener(this);

        slideIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_in_left);

        questionCount = 1;

        MobileAds.a(this, getString(R.string.add_id));

        AdRequest adRequest = new AdRequest.Builder().c("G").a(true).build();
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(adRequest);

        // The first interstitial request is made here, so it can be ready by the first "next"
        // where questionCount is a multiple of 10.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        requestInterstitialAd();

        adView.setAdListener(new AdListener() {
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

        firstRandom = new Random();
        secondRandom = new Random();
        wrongRandom = new Random();
        offsetRandom = new Random();

        Intent intent = getIntent();
        intentLevel = intent.getStringExtra("level");

        // The comparison ignores case, but the values tested are digits, so only the exact strings
        // "1" to "4" match.
        if (intentLevel.equalsIgnoreCase("2")) {
            generateLevelTwo();
        } else if (intentLevel.equalsIgnoreCase("1")) {
            generateLevelOne();
        } else if (intentLevel.equalsIgnoreCase("3")) {
            generateLevelThree();
        } else if (intentLevel.equalsIgnoreCase("4")) {
            generateLevelFour();
            return;
        } else {
            Toast.makeText(SubActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only levels 1 to 3 reach this line, because level 4 and unknown levels return above.
        nextImage.setAnimation(slideIn);
    }

    /**
     * Produces a question whose answer is never negative: the ordering loop keeps redrawing until
     * the first number is strictly larger. Example: 17 and 9 with offsets 3 and 7 give answer 8
     * and distractors 5, 1 and 15. A distractor can still be negative, as in 3 - 10 = -7.
     */
    public void generateLevelOne() {
        level = "1";
        timerText.setVisibility(View.GONE);
        // The first draw is 0 to 19, but any redraw in the loop below uses 0 to 49, so repeated
        // rejections can produce larger numbers.
        firstNumber = firstRandom.nextInt(20);
        secondNumber = secondRandom.nextInt(20);
        // nextInt(5) + 1 gives 1 to 5, and the large offset below uses nextInt(5) + 6 to give 6 to
        // 10.
        smallOffset = wrongRandom.nextInt(smallMax - smallMin + 1) + smallMin;
        largeOffset = offsetRandom.nextInt(largeMax - largeMin + 1) + largeMin;

        // This makes at least 10 passes and goes on until the pair checked has the first number
        // larger. Each rejected pair is redrawn from 0 to 49.
        for (int i = 0; i < 10 || valid == 0; i++) {
            if (firstNumber > secondNumber) {
                valid = 1;
            } else {
                valid = 0;
                firstNumber = firstRandom.nextInt(50);
                secondNumber = secondRandom.nextInt(50);
            }
        }
        // The loop ends only on an ordered pair, so valid is 1 here.
        if (valid == 1) {
            numberOneText.setText(Integer.toString(firstNumber));
            numberTwoText.setText(Integer.toString(secondNumber));
            // Because the small offset is 1 to 5 and the large one 6 to 10, the four values are
            // always distinct. This means exactly one option text can match correctAnswer.
            correctAnswer = (firstNumber - secondNumber);
            wrongOne = correctAnswer - smallOffset;
            wrongTwo = correctAnswer - largeOffset;
            wrongThree = correctAnswer + largeOffset;
        }
        // Without the clear, the list would keep earlier entries and the get(0) to get(3) calls
        // below could show old values.
        options.clear();

        options.add(correctAnswer);
        options.add(wrongOne);
        options.add(wrongTwo);
        options.add(wrongThree);

        // The shuffle is what moves the correct answer away from the first view; it is added
        // first.
        Collections.shuffle(options);
        optionOneText.setText(Integer.toString(options.get(0)));
        optionTwoText.setText(Integer.toString(options.get(1)));
        optionThreeText.setText(Integer.toString(options.get(2)));
        optionFourText.setText(Integer.toString(options.get(3)));
        // Backgrounds must be reset and options unlocked on each new question, because the
        // previous tap or timeout left them coloured and disabled.
        resetOptionBackgrounds();
        setOptionsEnabled(true);
    }

    /**
     * Works like generateLevelOne, except that both the first draw and any redraw come from 0 to
     * 49, so the answer lies between 1 and 49.
     */
    public void generateLevelTwo() {
        level = "2";
        timerText.setVisibility(View.GONE);
        firstNumber = firstRandom.nextInt(50);
        secondNumber = secondRandom.nextInt(50);
        smallOffset = wrongRandom.nextInt(smallMax - smallMin + 1) + smallMin;
        largeOffset = offsetRandom.nextInt(largeMax - largeMin + 1) + largeMin;

        for (int i = 0; i < 10 || valid == 0; i++) {
            if (firstNumber > secondNumber) {
                valid = 1;
            } else {
                valid = 0;
                firstNumber = firstRandom.nextInt(50);
                secondNumber = secondRandom.nextInt(50);
            }
        }
        if (valid == 1) {
            numberOneText.setText(Integer.toString(firstNumber));
            numberTwoText.setText(Integer.toString(secondNumber));
            correctAnswer = (firstNumber - secondNumber);
            wrongOne = correctAnswer - smallOffset;
            wrongTwo = correctAnswer - largeOffset;
            wrongThree = correctAnswer + largeOffset;
        }
        options.clear();

        options.add(correctAnswer);
        options.add(wrongOne);
        options.add(wrongTwo);
        options.add(wrongThree);

        Collections.shuffle(options);
        optionOneText.setText(Integer.toString(options.get(0)));
        optionTwoText.setText(Integer.toString(options.get(1)));
        optionThreeText.setText(Integer.toString(options.get(2)));
        optionFourText.setText(Integer.toString(options.get(3)));
        resetOptionBackgrounds();
        setOptionsEnabled(true);
    }

    /**
     * No ordering is enforced, so the answer can be zero or negative. For example, 45 and 130 give
     * -85, with distractors such as -88, -93 and -77. valid is not touched here.
     */
    public void generateLevelThree() {
        level = "3";
        timerText.setVisibility(View.GONE);
        firstNumber = firstRandom.nextInt(200);
        secondNumber = secondRandom.nextInt(200);
        smallOffset = wrongRandom.nextInt(smallMax - smallMin + 1) + smallMin;
        largeOffset = offsetRandom.nextInt(largeMax - largeMin + 1) + largeMin;

        numberOneText.setText(Integer.toString(firstNumber));
        numberTwoText.setText(Integer.toString(secondNumber));
        correctAnswer = (firstNumber - secondNumber);
        wrongOne = correctAnswer - smallOffset;
        wrongTwo = correctAnswer - largeOffset;
        wrongThree = correctAnswer + largeOffset;
        options.clear();

        options.add(correctAnswer);
        options.add(wrongOne);
        options.add(wrongTwo);
        options.add(wrongThree);

        Collections.shuffle(options);
        optionOneText.setText(Integer.toString(options.get(0)));
        optionTwoText.setText(Integer.toString(options.get(1)));
        optionThreeText.setText(Integer.toString(options.get(2)));
        optionFourText.setText(Integer.toString(options.get(3)));
        resetOptionBackgrounds();
        setOptionsEnabled(true);
    }

    /**
     * Creates and starts a new 30-second countdown on each call. Any previous timer must be
     * cancelled first, which the "next" branch does, or its onFinish would fire on the new
     * question.
     */
    public void generateLevelFour() {
        level = "4";
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated. For example, 29,999 ms shows "00:29", and a
                // single-digit value such as 5 shows "00:5".
                timerText.setText("00:" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // On timeout the correct choice is highlighted and the options are locked, so a
                // tap after "Timeout" does not count.
                highlightCorrectOption();
                setOptionsEnabled(false);
                timerText.setText("Timeout");
            }
        }.start();
        // Numbers are drawn from 0 to 499 without ordering, so answers range from -499 to 499.
        firstNumber = firstRandom.nextInt(500);
        secondNumber = secondRandom.nextInt(500);
        smallOffset = wrongRandom.nextInt(smallMax - smallMin + 1) + smallMin;
        largeOffset = offsetRandom.nextInt(largeMax - largeMin + 1) + largeMin;

        numberOneText.setText(Integer.toString(firstNumber));
        numberTwoText.setText(Integer.toString(secondNumber));
        correctAnswer = (firstNumber - secondNumber);
        wrongOne = correctAnswer - smallOffset;
        wrongTwo = correctAnswer - largeOffset;
        wrongThree = correctAnswer + largeOffset;
        options.clear();

        options.add(correctAnswer);
        options.add(wrongOne);
        options.add(wrongTwo);
        options.add(wrongThree);

        Collections.shuffle(options);
        optionOneText.setText(Integer.toString(options.get(0)));
        optionTwoText.setText(Integer.toString(options.get(1)));
        optionThreeText.setText(Integer.toString(options.get(2)));
        optionFourText.setText(Integer.toString(options.get(3)));
        resetOptionBackgrounds();
        setOptionsEnabled(true);
    }

    /**
     * Used to lock the options after a tap or a timeout, and to unlock them when a new question is
     * generated.
     */
    private void setOptionsEnabled(boolean enabled) {
        optionOneText.setEnabled(enabled);
        optionTwoText.setEnabled(enabled);
        optionThreeText.setEnabled(enabled);
        optionFourText.setEnabled(enabled);
    }

    /**
     * The drawable is fetched once for each view.
     */
    private void resetOptionBackgrounds() {
        optionOneText.setBackground(getResources().getDrawable(R.drawable.ans_style, null));
        optionTwoText.setBackground(getResources().getDrawable(R.drawable.ans_style, null));
        optionThreeText.setBackground(getResources().getDrawable(R.drawable.ans_style, null));
        optionFourText.setBackground(getResources().getDrawable(R.drawable.ans_style, null));
    }

    /**
     * Each view's text is compared with the answer as a string. Since the four values are
     * distinct, at most one view is marked; all four are checked without stopping early.
     */
    private void highlightCorrectOption() {
        if (optionOneText.getText().equals(Integer.toString(correctAnswer))) {
            optionOneText.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
        }
        if (optionTwoText.getText().equals(Integer.toString(correctAnswer))) {
            optionTwoText.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
        }
        if (optionThreeText.getText().equals(Integer.toString(correctAnswer))) {
            optionThreeText.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
        }
        if (optionFourText.getText().equals(Integer.toString(correctAnswer))) {
            optionFourText.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
        }
    }

    /**
     * Releasing the old player before creating a new one keeps a single player alive, which
     * onDestroy then releases. The three play methods differ only in the raw resource they load.
     */
    private void playWrongSound() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.xyz);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }

    private void playCorrectSound() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.correct);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }

    private void playNavSound() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.nav);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }

    /**
     * A new request is built and loaded only when interstitialAd.a() returns false. It is called
     * after each tenth "next" is handled and again from the interstitial listener.
     */
    public void requestInterstitialAd() {
        if (!interstitialAd.a()) {
            AdRequest adRequest = new AdRequest.Builder().c("G").a(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * The four option cases share one shape: count the tap, hide the timer, mark the tapped view
     * right or wrong, lock all options, play a sound, update one tally and show the answer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.optionone:
                // selectedAnswers is never reset, so total grows here only on the very first tap
                // of the session. Later questions add to total through the "next" branch.
                selectedAnswers++;
                if (selectedAnswers == 1) {
                    total++;
                }
                // The countdown is only hidden, not cancelled. At level 4 its onFinish can still
                // run later, marking the correct option again and writing "Timeout" into the
                // hidden view.
                timerText.setVisibility(View.GONE);
                // TextView.getText returns a CharSequence. The match relies on the view holding a
                // String equal to Integer.toString(correctAnswer), as the generators set it.
                if (optionOneText.getText().equals(Integer.toString(correctAnswer))) {
                    optionOneText.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
                    optionTwoText.setEnabled(false);
                    optionThreeText.setEnabled(false);
                    optionFourText.setEnabled(false);
                    setOptionsEnabled(false);
                    playCorrectSound();
                    rightAnswers++;
                    answerText.setText(Integer.toString(correctAnswer));
                } else {
                    // On a wrong pick, this view turns red and highlightCorrectOption then marks
                    // the right one. The tapped view keeps its wrong colour, because the values
                    // are distinct.
                    optionOneText.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));
                    setOptionsEnabled(false);
                    highlightCorrectOption();
                    playWrongSound();
                    wrongAnswers++;
                    answerText.setText(Integer.toString(correctAnswer));
                }
                break;
            case R.id.optiontwo:
                selectedAnswers++;
                if (selectedAnswers == 1) {
                    total++;
                }
                timerText.setVisibility(View.GONE);
                if (optionTwoText.getText().equals(Integer.toString(correctAnswer))) {
                    optionTwoText.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
                    optionOneText.setEnabled(false);
                    optionThreeText.setEnabled(false);
                    optionFourText.setEnabled(false);
                    setOptionsEnabled(false);
                    playCorrectSound();
                    rightAnswers++;
                    answerText.setText(Integer.toString(correctAnswer));
                } else {
                    optionTwoText.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));
                    setOptionsEnabled(false);
                    highlightCorrectOption();
                    playWrongSound();
                    wrongAnswers++;
                    answerText.setText(Integer.toString(correctAnswer));
                }
                break;
            case R.id.optionthree:
                selectedAnswers++;
                if (selectedAnswers == 1) {
                    total++;
                }
                timerText.setVisibility(View.GONE);
                if (optionThreeText.getText().equals(Integer.toString(correctAnswer))) {
                    optionThreeText.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
                    optionTwoText.setEnabled(false);
                    optionOneText.setEnabled(false);
                    optionFourText.setEnabled(false);
                    setOptionsEnabled(false);
                    playCorrectSound();
                    rightAnswers++;
                    answerText.setText(Integer.toString(correctAnswer));
                } else {
                    optionThreeText.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));
                    setOptionsEnabled(false);
                    highlightCorrectOption();
                    playWrongSound();
                    wrongAnswers++;
                    answerText.setText(Integer.toString(correctAnswer));
                }
                break;
            case R.id.optionfour:
                selectedAnswers++;
                if (selectedAnswers == 1) {
                    total++;
                }
                timerText.setVisibility(View.GONE);
                if (optionFourText.getText().equals(Integer.toString(correctAnswer))) {
                    optionFourText.setBackground(getResources().getDrawable(R.drawable.right_ans, null));
                    optionTwoText.setEnabled(false);
                    optionThreeText.setEnabled(false);
                    optionOneText.setEnabled(false);
                    setOptionsEnabled(false);
                    playCorrectSound();
                    rightAnswers++;
                    answerText.setText(Integer.toString(correctAnswer));
                } else {
                    optionFourText.setBackground(getResources().getDrawable(R.drawable.wrong_ans, null));
                    setOptionsEnabled(false);
                    highlightCorrectOption();
                    playWrongSound();
                    wrongAnswers++;
                    answerText.setText(Integer.toString(correctAnswer));
                }
                break;
            case R.id.ivNext:
                // Every tenth question an interstitial is shown if one is loaded
                if (questionCount % 10 == 0) {
                    // When questionCount is a multiple of 10, for example 10 after nine "next"
                    // taps, the branch depends on interstitialAd.a().
                    if (interstitialAd.a()) {
                        interstitialAd.b();
                        // The listener is attached after b() is called, and the advance to the
                        // next question happens only inside its c callback. Until that runs, the
                        // current question stays on screen.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void c() {
                                super.c();
                                requestInterstitialAd();
                                answerText.setText("");
                                // These steps repeat the plain "next" path below. A change to how
                                // a question advances must be made in all three copies.
                                questionCount++;
                                total++;
                                playNavSound();
                                if (intentLevel.equalsIgnoreCase("2")) {
                                    generateLevelTwo();
                                    nextImage.startAnimation(slideIn);
                                } else if (intentLevel.equalsIgnoreCase("1")) {
                                    generateLevelOne();
                                    nextImage.startAnimation(slideIn);
                                } else if (intentLevel.equalsIgnoreCase("3")) {
                                    generateLevelThree();
                                    nextImage.startAnimation(slideIn);
                                } else if (intentLevel.equalsIgnoreCase("4")) {
                                    // The running countdown must be cancelled before
                                    // generateLevelFour starts a new one. The timer view is made
                                    // visible again because an earlier option tap hid it.
                                    countDownTimer.cancel();
                                    timerText.setVisibility(View.VISIBLE);
                                    generateLevelFour();
                                }
                            }
                        });
                    } else {
                        // This is the tenth-question case when interstitialAd.a() is false: it
                        // advances at once and requests another interstitial.
                        answerText.setText("");
                        questionCount++;
                        total++;
                        requestInterstitialAd();
                        playNavSound();
                        if (intentLevel.equalsIgnoreCase("2")) {
                            generateLevelTwo();
                            nextImage.startAnimation(slideIn);
                        } else if (intentLevel.equalsIgnoreCase("1")) {
                            generateLevelOne();
                            nextImage.startAnimation(slideIn);
                        } else if (intentLevel.equalsIgnoreCase("3")) {
                            generateLevelThree();
                            nextImage.startAnimation(slideIn);
                        } else if (intentLevel.equalsIgnoreCase("4")) {
                            countDownTimer.cancel();
                            timerText.setVisibility(View.VISIBLE);
                            generateLevelFour();
                        }
                    }
                } else {
                    // This is the usual path: clear the shown answer, count the question, and
                    // generate the next one at the same level.
                    answerText.setText("");
                    questionCount++;
                    total++;
                    playNavSound();
                    if (intentLevel.equalsIgnoreCase("2")) {
                        generateLevelTwo();
                        nextImage.startAnimation(slideIn);
                    } else if (intentLevel.equalsIgnoreCase("1")) {
                        generateLevelOne();
                        nextImage.startAnimation(slideIn);
                    } else if (intentLevel.equalsIgnoreCase("3")) {
                        generateLevelThree();
                        nextImage.startAnimation(slideIn);
                    } else if (intentLevel.equalsIgnoreCase("4")) {
                        countDownTimer.cancel();
                        timerText.setVisibility(View.VISIBLE);
                        generateLevelFour();
                    }
                }
                break;
            case R.id.ivFinish:
                // As with "next", the move to the score screen either waits for the interstitial
                // listener's c callback or happens at once.
                if (interstitialAd.a()) {
                    interstitialAd.b();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void c() {
                            super.c();
                            // The extra keys and the fixed operation label are what
                            // FinalScoreActivity reads. finish() removes this screen from the back
                            // stack.
                            Intent intent = new Intent(SubActivity.this, FinalScoreActivity.class);
                            intent.putExtra("rightAns", rightAnswers);
                            intent.putExtra("wrongAns", wrongAnswers);
                            intent.putExtra("total", total);
                            intent.putExtra("selectedAns", selectedAnswers);
                            intent.putExtra("level", level);
                            intent.putExtra("operation", "Pengurangan");
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(SubActivity.this, FinalScoreActivity.class);
                    intent.putExtra("rightAns", rightAnswers);
                    intent.putExtra("wrongAns", wrongAnswers);
                    intent.putExtra("total", total);
                    intent.putExtra("selectedAns", selectedAnswers);
                    intent.putExtra("level", level);
                    intent.putExtra("operation", "Pengurangan");
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * The level 4 countdown and the last sound's player end with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only at level 4, which is why the null check is needed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            // The player is null until the first sound is played.
            mediaPlayer.release();
        }
    }
}
