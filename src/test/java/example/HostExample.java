/*
 * Runs the whole host sequence once under Robolectric and prints each callback instead of
 * asserting. The sequence is application init, SDK and ads setup on the game activity, the
 * channel's login, payments, pause and exit, then the interstitial, the video and the splash. All
 * steps share the game activity and the proxies set up in step one, so they must run in this
 * order. Dialogs are answered by typing into them or by pressing the first Button found, and the
 * main looper is idled wherever the SDKs post their answers.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.duoku.alone.ssp.DuoKuAdSDK;
import com.ixderia.sdk.ads.baiduofficial.BaiduOfficialInterstitialAdsPlugin;
import com.ixderia.sdk.ads.baiduofficial.BaiduOfficialMediaAdsPlugin;
import com.ixderia.sdk.ads.baiduofficial.BaiduOfficialSplashAdsPlugin;
import com.ixderia.sdk.ads.listener.SGAdsListener;
import com.ixderia.sdk.ads.proxy.SGAdsProxy;
import com.ixnora.bridge.ApplicationProxy;
import com.ixnora.bridge.ChannelSdk;
import com.ixnora.bridge.UserPlugin;
import com.moli.minigame.hole.baidu.GameActivity;
import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.pay.IPayCallBack;
import com.soul.sdk.plugin.pay.PayParams;
import com.soul.sdk.plugin.user.IExitListener;
import com.soul.sdk.plugin.user.UserInfos;
import com.soul.sdk.utils.json.KJSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Plays the SDK host: loads the plug-ins the way the host does and prints what comes back. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void runHost() throws Exception {
        // 1. The application start, the game's activity, the SDK params and the ads config.
        new ApplicationProxy().onProxyCreate(RuntimeEnvironment.getApplication());
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Both products carry their paycode under "baidu", and their prices are in fen.
        SGProxy.getInstance().setUp(game, KJSONObject.createJsonObject("{\"urlNickname\":\"hole\",\"payData\":{"
                + "\"gems\":{\"price\":\"600\",\"name\":\"60 gems\",\"baidu\":{\"paycode\":\"1\"}},"
                + "\"coins\":{\"price\":\"100\",\"name\":\"100 coins\",\"baidu\":{\"paycode\":\"2\"}}}}"),
                new SGProxy.LoginListener() {
                    public void onLoginSuccess(UserInfos userInfos, Map<String, String> customParams) {
                        System.out.println("login success: user id " + userInfos.getUserId() + ", token " + userInfos.getToken());
                    }

                    public void onLoginFail(int code, String message, Map<String, String> customParams) {
                        System.out.println("login fail: " + code + " " + message);
                    }
                });
        Map<String, String> adsConfig = new HashMap<String, String>();
        adsConfig.put("inters_16_AdsID", "101");
        adsConfig.put("videos_16_AdsID", "102");
        adsConfig.put("splash_16", "1");
        adsConfig.put("splash_16_AdsID", "103");
        // These are the same keys as in AdJobsTest; the scene name is the one the analytics lines
        // carry.
        adsConfig.put("sences_name", "main_menu");
        SGAdsProxy.getInstance().setUp(game, adsConfig);
        System.out.println("application init done, game activity " + game.getClass().getSimpleName());

        // 2. The channel: start-up login, login, two payments, pause and exit.
        UserPlugin userPlugin = new UserPlugin();
        // The 600 ms let the start-up login dialog appear before it is answered.
        idle(600);
        // The first answer binds the start-up login and the second the explicit login; no cancel
        // path is needed here.
        answerLogin("player-one");
        userPlugin.login(game, new HashMap<String, String>());
        answerLogin("player-two");
        for (String productId : new String[]{"gems", "coins"}) {
            PayParams payParams = new PayParams();
            payParams.setProductId(productId);
            // A price of 0 and no name let the bridge fill both from payData, which the callbacks
            // then print.
            payParams.setPrice("0");
            ChannelSdk.getInstance().pay(game, payParams, new IPayCallBack() {
                public void onSuccess(int code, String message, PayParams params) {
                    System.out.println("pay " + params.getProductName() + ": " + code + " " + message);
                }

                public void onFail(int code, String message, PayParams params) {
                    System.out.println("pay " + params.getProductName() + " (" + params.getPrice() + " fen, order "
                            + params.getSdkOrderId() + "): " + code + " " + message);
                }
            });
            // Runs the posted pay answer before the next product starts.
            idle(0);
        }
        userPlugin.pauseGame(game);
        System.out.println("pauseGame answered");
        // A null map is accepted; the listener gets a new one carrying isExit.
        userPlugin.exit(game, null, new IExitListener() {
            public void onExit(Map<String, String> customParams) {
                System.out.println("exit: " + customParams);
            }
        });

        // 3. The interstitial and the video ads.
        SGAdsListener adsListener = new SGAdsListener() {
            public void onPrepared() { System.out.println("  ads: onPrepared"); }
            public void onPreparedFailed(int code) { System.out.println("  ads: onPreparedFailed " + code); }
            public void onExposure() { System.out.println("  ads: onExposure"); }
            public void onClicked() { System.out.println("  ads: onClicked"); }
            public void onClosed() { System.out.println("  ads: onClosed"); }
            public void onIncentived() { System.out.println("  ads: onIncentived"); }
        };
        System.out.println("interstitial: show, then close");
        BaiduOfficialInterstitialAdsPlugin interstitial = new BaiduOfficialInterstitialAdsPlugin();
        interstitial.initPluginInActivity(adsListener);
        // The interstitial is shown at once, without a load step, and its dialog is closed through
        // the Close button.
        interstitial.showAds();
        clickClose(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        System.out.println("video: load, show, play to the end, then close");
        BaiduOfficialMediaAdsPlugin video = new BaiduOfficialMediaAdsPlugin();
        video.initPluginInActivity(adsListener);
        video.loadAds();
        // Lets the posted cache answer arrive, so the video is ready before showAds.
        idle(0);
        video.showAds();
        // Playing the full length lets completion run before close, which takes the path that also
        // starts the next load.
        idle(DuoKuAdSDK.VIDEO_MILLIS);
        clickClose(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        // 4. The splash: the host starts the activity the splash plug-in names.
        Class<? extends Activity> splashClass = Class.forName(new BaiduOfficialSplashAdsPlugin().getSplashClass())
                .asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(splashClass).setup().get();
        clickClose(splash.findViewById(android.R.id.content));
        // getNextStartedActivity is null if closing started nothing, which would end the run with
        // a NullPointerException.
        System.out.println("splash " + splash.getClass().getSimpleName() + " closed, opened "
                + shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void answerLogin(String account) {
        // Always types the account and presses OK, so every login here is expected to succeed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /** Presses the ad's Close button, the only Button in the ad view. */
    private static boolean clickClose(View root) {
        // The search is depth first and the first Button wins; a view with no Button returns false
        // and clicks nothing.
        if (root instanceof Button) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickClose(((ViewGroup) root).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
