/*
 * Drives the three Baidu ad plug-ins under Robolectric through a host set up with a fixed ads
 * config and a game activity. It checks the listener callbacks, the analytics lines logged under
 * SGAdsProxy.TAG, and the dialogs and activities that appear. Posted work runs by idling the main
 * looper, and ad views are found by their text. Some tests remove a key from adsConfig after setup
 * to reach the no-ad path in a plug-in created afterwards.
 */
package com.ixderia.sdk.ads.baiduofficial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.duoku.alone.ssp.DuoKuAdSDK;
import com.ixderia.sdk.ads.baiduofficial.activitys.BaiduSplashActivity;
import com.ixderia.sdk.ads.baiduofficial.helper.GetApplicationAnyWhere;
import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.moli.minigame.hole.baidu.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Every listener callback in arrival order; assertions compare its toString against the
     * expected sequence.
     */
    private final List<String> events = new ArrayList<String>();
    private final Map<String, String> adsConfig = new HashMap<String, String>();
    private final SGAdsListener listener = new SGAdsListener() {
        public void onPrepared() { events.add("prepared"); }
        public void onPreparedFailed(int code) { events.add("failed " + code); }
        public void onExposure() { events.add("exposure"); }
        public void onClicked() { events.add("clicked"); }
        public void onClosed() { events.add("closed"); }
        public void onIncentived() { events.add("incentived"); }
    };

    @Before
    public void setUpHost() {
        // These ids reappear as the ad labels checked below: 101 gives "Ad 101", 102 "Video 102",
        // and 103 the splash's "Ad 103".
        adsConfig.put("inters_16_AdsID", "101");
        adsConfig.put("videos_16_AdsID", "102");
        adsConfig.put("splash_16", "1");
        adsConfig.put("splash_16_AdsID", "103");
        adsConfig.put(AnalyseConstant.SENCES_NAME, "level_end");
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Later tests remove keys from this same map after setup and expect plug-ins built
        // afterwards to see no seat id.
        SGAdsProxy.getInstance().setUp(game, adsConfig);
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper, such as posted init and cache
        // answers; delayed tasks need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int analytics() {
        // Counts every line logged under the proxy's tag, taken as the number of analytics events
        // sent.
        return ShadowLog.getLogsForTag(SGAdsProxy.TAG).size();
    }

    private static int shownSplashes() {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SGAdsProxy.TAG)) {
            if (item.msg.startsWith(AnalyseConstant.SHOW_ADS_SUCCESS + " ")) {
                shown++;
            }
        }
        return shown;
    }

    /** Clicks the view under root whose text is the given one. */
    private static boolean click(View root, String text) {
        // Button extends TextView, so the text "Close" finds the close button too; the search is
        // depth first and stops at the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // performClick returns false when no click listener is set, so the caller's assertTrue
            // also checks that one is wired.
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View latestDialog() {
        // Throws a NullPointerException if no dialog was ever shown, and the assertion rejects a
        // dismissed one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void interstitialShowsClicksAndCloses() {
        BaiduOfficialInterstitialAdsPlugin plugin = new BaiduOfficialInterstitialAdsPlugin();
        // Checks that the reflective lookup returns the Robolectric application, and that the ad
        // SDK already holds an application before any init.
        assertSame(RuntimeEnvironment.getApplication(), GetApplicationAnyWhere.getApplication());
        assertNotNull(DuoKuAdSDK.getInstance().getApplication());
        plugin.initPluginInActivity(listener);
        idle();
        assertTrue(plugin.isAdsPrepared());
        plugin.showAds();
        // Expects two analytics lines after showAds, the second carrying the scene name from
        // adsConfig as a map.
        assertEquals(2, analytics());
        assertTrue(ShadowLog.getLogsForTag(SGAdsProxy.TAG).get(1).msg.contains("{sences_name=level_end}"));
        View ad = latestDialog();
        assertTrue(click(ad, "Ad 101"));
        assertTrue(click(ad, "Close"));
        // Incentived is expected even for an interstitial, and it comes after closed.
        assertEquals("[prepared, exposure, clicked, closed, incentived]", events.toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(plugin.isSupportMethod("onBackPressed"));
        assertFalse(plugin.isSupportMethod("getSplashClass"));

        // Without this id, the next plug-in is expected to report failed with the ad SDK's NO_AD
        // code when it shows.
        adsConfig.remove("inters_16_AdsID");
        events.clear();
        BaiduOfficialInterstitialAdsPlugin noAd = new BaiduOfficialInterstitialAdsPlugin();
        noAd.initPluginInActivity(listener);
        noAd.showAds();
        assertEquals("[failed " + DuoKuAdSDK.NO_AD + "]", events.toString());
        plugin.onDestroy();
    }

    @Test
    public void videoLoadsShowsAndLoadsTheNext() {
        BaiduOfficialMediaAdsPlugin plugin = new BaiduOfficialMediaAdsPlugin();
        plugin.initPluginInActivity(listener);
        plugin.loadAds();
        assertEquals(1, analytics());
        idle();
        assertTrue(plugin.isAdsPrepared());
        plugin.showAds();
        assertTrue(click(latestDialog(), "Video 102"));
        // Advances the clock by the full video length, so the completion callback runs while the
        // dialog still shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DuoKuAdSDK.VIDEO_MILLIS));
        assertTrue(click(latestDialog(), "Close"));
        // The second prepared arrives before closed: completing a video is expected to start
        // loading the next one, so the plug-in is prepared again right after closing.
        assertEquals("[prepared, exposure, clicked, prepared, closed, incentived]", events.toString());
        assertEquals(3, analytics());
        assertTrue(plugin.isAdsPrepared());

        // Closed before it completes: the next video has to be loaded again.
        events.clear();
        plugin.showAds();
        assertTrue(click(latestDialog(), "Close"));
        // When the video is closed early, nothing was loaded ahead, so the plug-in stays
        // unprepared until the idle lets the new load answer; incentived still follows closed.
        assertFalse(plugin.isAdsPrepared());
        idle();
        assertTrue(plugin.isAdsPrepared());
        assertEquals("[exposure, closed, incentived, prepared]", events.toString());
        plugin.onDestroy();
    }

    @Test
    public void videoNotReadyOrWithoutAd() {
        BaiduOfficialMediaAdsPlugin plugin = new BaiduOfficialMediaAdsPlugin();
        plugin.initPluginInActivity(listener);
        // Showing before anything has loaded opens no dialog; the prepared seen after the idle
        // comes from a load that init itself starts.
        plugin.showAds();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(plugin.isAdsPrepared());
        idle();
        assertEquals("[prepared]", events.toString());
        assertTrue(plugin.isSupportMethod("loadAds"));

        adsConfig.remove("videos_16_AdsID");
        BaiduOfficialMediaAdsPlugin noAd = new BaiduOfficialMediaAdsPlugin();
        noAd.initPluginInActivity(listener);
        noAd.loadAds();
        idle();
        // A video with no seat id fails with code 0, not NO_AD as the interstitial does.
        assertEquals("[prepared, failed 0]", events.toString());
        assertFalse(noAd.isAdsPrepared());
    }

    @Test
    public void splashPluginNamesTheSplashActivity() throws Exception {
        BaiduOfficialSplashAdsPlugin plugin = new BaiduOfficialSplashAdsPlugin();
        // The host loads the splash by this class name, so it must resolve to BaiduSplashActivity.
        assertSame(BaiduSplashActivity.class, Class.forName(plugin.getSplashClass()));
        assertTrue(plugin.isSupportMethod("showAds"));
    }

    private BaiduSplashActivity startSplash() {
        return Robolectric.buildActivity(BaiduSplashActivity.class).setup().get();
    }

    private static void assertOpenedGame(BaiduSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsItsAdThenOpensTheGame() {
        BaiduSplashActivity splash = startSplash();
        assertEquals(1, shownSplashes());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View content = splash.findViewById(android.R.id.content);
        int analyticsBefore = analytics();
        assertTrue(click(content, "Ad 103"));
        // Clicking the ad itself must neither start the game nor finish the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(click(content, "Close"));
        // Closing adds two analytics lines and then opens the game.
        assertEquals(analyticsBefore + 2, analytics());
        assertOpenedGame(splash);

        adsConfig.remove("splash_16_AdsID");
        BaiduSplashActivity noAd = startSplash();
        // With no seat id there is no Close to click, and the splash goes straight to the game
        // without another show-success line.
        assertFalse(click(noAd.findViewById(android.R.id.content), "Close"));
        assertOpenedGame(noAd);
        assertEquals(1, shownSplashes());
    }
}
