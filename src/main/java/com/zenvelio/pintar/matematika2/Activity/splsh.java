/*
 * Shows a splash screen that plays an intro animation on the logo and app-name images. Two seconds
 * after creation it plays the reverse animations, and when the name image's reverse animation ends
 * it opens FirstActivity and finishes. The posted task lives on a handler that onDestroy clears.
 */
package com.zenvelio.pintar.matematika2.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zenvelio.pintar.matematika2.R;

public class splsh extends AppCompatActivity {

    private ImageView logoImage, logoTextImage;
    private Animation animation;

    //Custome font
    Typeface fontTypeface;

    /**
     * Runs the delayed exit on the main thread. Keeping it in a field lets onDestroy remove the
     * pending task.
     */
    private final Handler handler = new Handler();

    /**
     * The same animation field is reused, so afterwards it holds the app-name animation and not
     * the logo one.
     */
    private void startLogoAnimation(){

        animation = AnimationUtils.loadAnimation(this,R.anim.logo_animation);

        logoImage.startAnimation(animation);
        animation = AnimationUtils.loadAnimation(this,R.anim.app_name_animation);
        logoTextImage.startAnimation(animation);

    }

    private void startBackAnimation() {

        animation = AnimationUtils.loadAnimation(this,R.anim.logo_animation_back);

        logoImage.startAnimation(animation);
        animation = AnimationUtils.loadAnimation(this,R.anim.app_name_animation_back);
        logoTextImage.startAnimation(animation);
        // Only the app-name reverse animation has a listener, so navigation happens when that
        // animation ends, whatever the logo animation is doing.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Back sends the user to the home screen instead of closing the splash, so the timed exit
     * still opens FirstActivity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splsh);

        //Finding view id
        logoImage = (ImageView) findViewById(R.id.logo_img);
        logoTextImage = (ImageView) findViewById(R.id.logotxt_img);

        fontTypeface = Typeface.createFromAsset(getAssets(),"IMPRISHA.TTF");

        // After recreation the intro animation is skipped, but the delayed exit is still posted
        // again below.
        if (savedInstanceState == null){
            startLogoAnimation();

        }

        // Exit starts 2000 ms after each onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startBackAnimation();
            }
        },2000);
    }

    // The delayed exit animation is dropped with the screen, so a recreated splash opens the
    // next screen once.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
