/*
 * Shows the app name full screen in a bundled font, then a background thread waits two seconds and
 * opens FirstActivity in the splash's place.
 */
package com.zenvelio.pintar.matematika2.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvelio.pintar.matematika2.R;

public class SplashScreenActivity extends AppCompatActivity {

    private TextView txtName;

    Context context;

    Typeface Imprisha;

    /**
     * Kept as a field so that onDestroy can interrupt it.
     */
    Thread splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // FLAG_FULLSCREEN hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;
        txtName = (TextView)findViewById(R.id.txtName);

        Imprisha = Typeface.createFromAsset(getAssets(), "IMPRISHA.TTF");
        txtName.setTypeface(Imprisha);

        // The wait runs on its own Thread, so onCreate returns at once and the screen draws while
        // the thread sleeps.
        splash = new Thread(){
            @Override
            public void run() {
                try {
                    super.run();
                    sleep(2000);
                }
                catch (Exception e){
                    // the wait is interrupted when the splash is destroyed
                }
                finally {
                    // FirstActivity opens only while the splash is still up: not after Back
                    // closed it or it was destroyed. finish() removes the splash from the back
                    // stack.
                    if (!isFinishing() && !isDestroyed()) {
                        Intent intent = new Intent(SplashScreenActivity.this, FirstActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        splash.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the thread would sleep for the rest of the two seconds after the screen is
        // gone.
        splash.interrupt();
    }

}
