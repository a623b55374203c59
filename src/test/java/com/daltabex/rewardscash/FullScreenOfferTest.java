/*
 * Drives FullScreenOffer under Robolectric with an intent that carries a name, a reward, an icon
 * URL and a click URL. It then checks the text views, that back is blocked while the countdown
 * runs, that the button opens the click URL, and that the icon is loaded from a file URL. Every
 * test goes through start, which makes the async icon download run inline and idles the main
 * looper, so the view already shows the download's result when the assertions run.
 */
package com.daltabex.rewardscash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FullScreenOfferTest {
    /**
     * The activity must open this URL in an ACTION_VIEW intent; the URL is never fetched, only
     * compared.
     */
    private static final String CLICK = "http://localhost:8080/offer/7";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FullScreenOffer start(String iconUrl) {
        // The icon download runs at once, and its result reaches the view when the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenOffer.class)
                .putExtra("OFFER_NAME", "Quiz Master")
                .putExtra("OFFER_REWARD", "50 coins")
                .putExtra("OFFER_ICON", iconUrl)
                .putExtra("OFFER_CLICK", CLICK);
        FullScreenOffer activity = Robolectric.buildActivity(FullScreenOffer.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(FullScreenOffer activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOfferAndBlocksBackUntilCountdownEnds() {
        // The URI names a file that the temporary folder never holds, so the icon download fails
        // and only the text and the countdown are under test.
        FullScreenOffer activity = start(folder.getRoot().toURI() + "missing.png");
        assertEquals("Quiz Master", text(activity, R.id.fullscreen_name));
        assertEquals("50 coins", text(activity, R.id.fullscreen_reward));

        // While the countdown still runs, back is ignored and the activity is not finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Advancing the looper by 16 seconds runs the countdown to its end, after which its text
        // view is empty and back finishes the activity.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals("", text(activity, R.id.fullscreen_countdown));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonFinishesAndOpensOfferClick() {
        FullScreenOffer activity = start(folder.getRoot().toURI() + "missing.png");
        activity.findViewById(R.id.fullscreen_submit).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(CLICK), started.getData());
    }

    @Test
    public void iconShowsDownloadedImageAndNothingWhenDownloadFails() throws Exception {
        File png = folder.newFile("icon.png");
        // An image of 7 by 5 pixels written as PNG gives sizes that the decoded bitmap must match.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        FullScreenOffer activity = start(png.toURI().toString());
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.fullscreen_icon)).getDrawable();
        assertEquals(7, icon.getBitmap().getWidth());
        assertEquals(5, icon.getBitmap().getHeight());

        // A failed download leaves a BitmapDrawable with no bitmap and does not close the
        // activity.
        FullScreenOffer failed = start(folder.getRoot().toURI() + "missing.png");
        assertNull(((BitmapDrawable) ((ImageView) failed.findViewById(R.id.fullscreen_icon)).getDrawable()).getBitmap());
        assertFalse(failed.isFinishing());
    }
}
