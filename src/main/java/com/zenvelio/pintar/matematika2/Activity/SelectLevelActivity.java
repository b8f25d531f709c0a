/*
 * Shows four difficulty choices and starts the quiz screen for the arithmetic operation named in
 * the launching Intent's "operation" extra. Each choice passes a fixed "level" string, from "1"
 * for veryEasy up to "4" for hard. The operation string picks SumActivity, SubActivity,
 * MulActivity or DivActivity as the target. The activity is not finished when a quiz starts, so it
 * stays beneath the quiz on the back stack.
 */
package com.zenvelio.pintar.matematika2.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zenvelio.pintar.matematika2.R;

public class SelectLevelActivity extends AppCompatActivity {

    /**
     * veryEasy, easy, medium and hard map to levels "1" to "4"; levelTitle is only styled, never
     * clicked.
     */
    private TextView levelTitle, veryEasy, easy, medium, hard;
    Animation left, right;

    /**
     * Both typefaces are loaded from the app's assets in onCreate and applied once.
     */
    Typeface Arial, ArialRoundedBold;

    /**
     * Read once in onCreate and compared case-insensitively against four operation names on each
     * tap. An unlisted name makes every tap do nothing; a missing extra leaves it null, so the
     * first tap throws.
     */
    String operation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);

        levelTitle = (TextView) findViewById(R.id.tvLevel);
        veryEasy = (TextView) findViewById(R.id.tvVeryEasy);
        easy = (TextView) findViewById(R.id.tvEasy);
        medium = (TextView) findViewById(R.id.tvMedium);
        hard = (TextView) findViewById(R.id.tvHard);


        // createFromAsset looks up the font files bundled under assets by file name, so these
        // names must match the asset files exactly.
        Arial = Typeface.createFromAsset(getAssets(),"ariali.ttf");
        ArialRoundedBold = Typeface.createFromAsset(getAssets(),"ARLRDBD.TTF");
        levelTitle.setTypeface(Arial);
        veryEasy.setTypeface(ArialRoundedBold);
        easy.setTypeface(ArialRoundedBold);
        medium.setTypeface(ArialRoundedBold);
        hard.setTypeface(ArialRoundedBold);

        Intent intent = getIntent();
        operation = intent.getStringExtra("operation");

        // Each of the four listeners repeats one chain in which the operation string picks the
        // target activity; the fixed level string is the only thing that differs between them.
        veryEasy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operation.equalsIgnoreCase("Penjumlahan")) {
                    Intent intent = new Intent(SelectLevelActivity.this, SumActivity.class);
                    intent.putExtra("level", "1");
                    startActivity(intent);
                } else if (operation.equalsIgnoreCase("Pengurangan")) {
                    Intent intent = new Intent(SelectLevelActivity.this, SubActivity.class);
                    intent.putExtra("level", "1");
                    startActivity(intent);
                } else if (operation.equalsIgnoreCase("Perkalian")) {
                    Intent intent = new Intent(SelectLevelActivity.this, MulActivity.class);
                    intent.putExtra("level", "1");
                    startActivity(intent);
                }else if (operation.equalsIgnoreCase("Pembagian")) {
                    Intent intent = new Intent(SelectLevelActivity.this, DivActivity.class);
                    intent.putExtra("level", "1");
                    startActivity(intent);
                }

            }
        });

        // Level "2": same dispatch as veryEasy, driven by the easy choice.
        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operation.equalsIgnoreCase("Penjumlahan")) {
                    Intent intent = new Intent(SelectLevelActivity.this, SumActivity.class);
                    intent.putExtra("level", "2");
                    startActivity(intent);
                } else if (operation.equalsIgnoreCase("Pengurangan")) {
                    Intent intent = new Intent(SelectLevelActivity.this, SubActivity.class);
                    intent.putExtra("level", "2");
                    startActivity(intent);
                } else if (operation.equalsIgnoreCase("Perkalian")) {
                    Intent intent = new Intent(SelectLevelActivity.this, MulActivity.class);
                    intent.putExtra("level", "2");
                    startActivity(intent);
                }else if(operation.equalsIgnoreCase("Pembagian")){
                    Intent intent =new Intent(SelectLevelActivity.this,DivActivity.class);
                    intent.putExtra("level","2");
                    startActivity(intent);
                }
            }
        });

        // Level "3": same dispatch, driven by the medium choice.
        medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operation.equalsIgnoreCase("Penjumlahan")) {
                    Intent intent = new Intent(SelectLevelActivity.this, SumActivity.class);
                    intent.putExtra("level", "3");
                    startActivity(intent);
                } else if (operation.equalsIgnoreCase("Pengurangan")) {
                    Intent intent = new Intent(SelectLevelActivity.this, SubActivity.class);
                    intent.putExtra("level", "3");
                    startActivity(intent);
                } else if (operation.equalsIgnoreCase("Perkalian")) {
                    Intent intent = new Intent(SelectLevelActivity.this, MulActivity.class);
                    intent.putExtra("level", "3");
                    startActivity(intent);
                }else if(operation.equalsIgnoreCase("Pembagian")){
                    Intent intent =new Intent(SelectLevelActivity.this,DivActivity.class);
                    intent.putExtra("level","3");
                    startActivity(intent);
                }
            }
        });

        // Level "4": same dispatch, driven by the hard choice. MulActivity starts a 30-second
        // countdown per question at this level.
        hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operation.equalsIgnoreCase("Penjumlahan")) {
                    Intent intent = new Intent(SelectLevelActivity.this, SumActivity.class);
                    intent.putExtra("level", "4");
                    startActivity(intent);
                } else if (operation.equalsIgnoreCase("Pengurangan")) {
                    Intent intent = new Intent(SelectLevelActivity.this, SubActivity.class);
                    intent.putExtra("level", "4");
                    startActivity(intent);
                }else if (operation.equalsIgnoreCase("Perkalian")) {
                    Intent intent = new Intent(SelectLevelActivity.this, MulActivity.class);
                    intent.putExtra("level", "4");
                    startActivity(intent);
                } else if (operation.equalsIgnoreCase("Pembagian")) {
                    Intent intent = new Intent(SelectLevelActivity.this, DivActivity.class);
                    intent.putExtra("level", "4");
                    startActivity(intent);
                }
            }
        });

        // left is shared by veryEasy and medium and right by easy and hard, so the four choices
        // slide in from alternating sides.
        left = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_in_left);
        right =AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_in_right);
        veryEasy.setAnimation(left);
        easy.setAnimation(right);
        medium.setAnimation(left);
        hard.setAnimation(right);
    }
}
