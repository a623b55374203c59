/*
 * Shows one offer full screen, filling name and reward from the launching Intent's extras and
 * loading its icon off the main thread. A 15-second CountDownTimer shows the remaining seconds
 * and, when it ends, clears the label and lets Back close the screen; until then onBackPressed
 * ignores the key. The button closes the activity and opens the offer's click URL in a view
 * Intent.
 */
package com.daltabex.rewardscash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class FullScreenOffer extends Activity {
    /**
     * 15 × 1000 = 15000 ms; with a 1000 ms tick interval the label counts down whole seconds.
     */
    final long COUNTDOWN_TIME = 15 * 1000;
    /**
     * Starts true; cleared only in the countdown's onFinish.
     */
    boolean backDisabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fullscreen_offer);

        // get data
        Bundle b = getIntent().getExtras();
        // The extras bundle must be present, or this first getString call fails on null.
        String offerName = b.getString("OFFER_NAME");
        String offerReward = b.getString("OFFER_REWARD");
        String offerIcon = b.getString("OFFER_ICON");
        final String offerClick = b.getString("OFFER_CLICK");

        // views
        final TextView twReward = findViewById(R.id.fullscreen_reward);
        final TextView twName = findViewById(R.id.fullscreen_name);
        final TextView twCountdown = findViewById(R.id.fullscreen_countdown);
        Button btn = findViewById(R.id.fullscreen_submit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules closing; onClick runs on the UI thread, so runOnUiThread
                // runs the Runnable at once and the view Intent still starts.
                finish();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offerClick));
                        startActivity(intent);
                    }
                });
            }
        });
        // The view lookup is typed by inference to ImageView; the download starts before the text
        // is set, and its bitmap arrives later in onPostExecute.
        new DownloadImageTask(findViewById(R.id.fullscreen_icon)).execute(offerIcon);

        twName.setText(offerName);
        twReward.setText(offerReward);

        // countdown
        CountDownTimer counter = new CountDownTimer(COUNTDOWN_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(twCountdown != null)
                {
                    // Integer division truncates: 9400 ms left shows "9".
                    twCountdown.setText(String.format("%d", millisUntilFinished/1000));
                }
            }

            @Override
            public void onFinish() {
                if(twCountdown != null)
                {
                    twCountdown.setText("");
                    backDisabled = false;
                }
            }
        };
        counter.start();
    }

    @Override
    public void onBackPressed() {
        // While the countdown runs, Back is swallowed without calling the superclass.
        if(!backDisabled)
            super.onBackPressed();
    }

    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String urldisplay = urls[0];
            Bitmap icon = null;
            // The stream is closed either way. Any failure leaves the result null.
            try (InputStream in = new URL(urldisplay).openStream()) {
                icon = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // getMessage() may be null, which Log.e rejects, so it is logged as text.
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return icon;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread; a null bitmap from a failed download leaves the view with no
            // image.
            bmImage.setImageBitmap(result);
        }
    }
}
