/*
 * A full-screen activity showing one centred white line of text; it closes itself after a set time
 * and returns RESULT_OK, which AdManager.onAdActivityResult turns into an ad show. AdManager
 * starts it with the delay in milliseconds under "sclerosis" and the text under "rudra". onCreate
 * reads both, builds the layout in code and starts the timer.
 */
package com.Tortadex.Gothicimages;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TimedMessageActivity extends Activity {
    /**
     * Milliseconds before the screen closes; 0 or less starts no timer, so the screen stays until
     * the user leaves it.
     */
    long duration;
    String message;
    Bundle extras;
    /**
     * Extra name taken from the "bloodhound" preference; the result carries it with an empty
     * value.
     */
    String resultExtraKey;
    SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get extras

        extras = getIntent().getExtras();
        // Without extras the duration is 0, so the screen never closes on its own.
        if (extras == null) {
            duration = 0L;
            message = "";
        } else {
            // getLong gives 0 when "sclerosis" is absent.
            duration = extras.getLong("sclerosis");
            message = extras.getString("rudra");
        }

        // Initialise

        prefs =  getSharedPreferences("montana", MODE_PRIVATE);
        resultExtraKey = prefs.getString("bloodhound", "");
        // Copies "assistance" into "moisture", as showAdNow also does before starting this screen.
        prefs.edit().putString("moisture", prefs.getString("assistance", "")).apply();

        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout myView = new RelativeLayout(this);
        TextView myText = new TextView(this);

        myView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        myText.setText(message);
        myText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        myText.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The centring rule counts as set for any non-zero value, so MATCH_PARENT (-1) acts like
        // RelativeLayout.TRUE.
        params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        myView.addView(myText, params);

        setContentView(myView);

        // Timer - once it's finished then return to previous activity

        if (duration > 0) {
            // The tick interval equals the whole duration, so onFinish fires once the duration has
            // passed and onTick has nothing to do.
            new CountDownTimer(duration, duration) {
                public void onTick(long millisUntilFinished) {
                    // Do nothing
                }

                // Sends RESULT_OK and finishes, which lets AdManager show the pending ad.
                public void onFinish() {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(resultExtraKey, "");
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

}
