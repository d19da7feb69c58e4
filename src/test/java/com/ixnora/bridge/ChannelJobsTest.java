/*
 * Drives the channel bridge under Robolectric. Each test runs the host start-up through start(),
 * answers the login AlertDialog by typing an account or cancelling, and sends payments through
 * ChannelSdk. Results are read from the lists filled by the login and pay callbacks, and from the
 * last lines logged under the SDK tags. start() may run several times in one test, and each call
 * sets the proxy up again with fresh params.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.duoku.platform.single.DKPlatform;
import com.moli.minigame.hole.baidu.GameActivity;
import com.soul.sdk.SGProxy;
import com.soul.sdk.game.order.OrderEventManager;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    /**
     * Prices are in fen; p1 keeps its paycode under "channel" and p2 under "baidu", and the pay
     * tests show that both keys are read.
     */
    private static final String PAY_DATA = "\"payData\":{"
            + "\"p1\":{\"price\":\"600\",\"name\":\"Gems\",\"channel\":{\"paycode\":\"11\"}},"
            + "\"p2\":{\"price\":\"1200\",\"name\":\"Coins\",\"baidu\":{\"paycode\":\"22\"}}}";
    private final List<String> logins = new ArrayList<String>();
    private final List<String> pays = new ArrayList<String>();

    /** The host's start: application init, the game's activity, SDK params, then the user plug-in. */
    private UserPlugin start(String extraParams) {
        // Order matters: the application init runs before the activity and the SDK setup, and the
        // user plug-in is made last.
        new ApplicationProxy().onProxyCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        SGProxy.getInstance().setUp(activity, KJSONObject.createJsonObject("{" + PAY_DATA + extraParams + "}"),
                new SGProxy.LoginListener() {
                    @Override
                    public void onLoginSuccess(UserInfos userInfos, Map<String, String> customParams) {
                        logins.add("success " + userInfos.getUserId() + " " + userInfos.getToken());
                    }

                    @Override
                    public void onLoginFail(int code, String message, Map<String, String> customParams) {
                        logins.add("fail " + code + " " + message);
                    }
                });
        UserPlugin plugin = new UserPlugin();
        // Gives the start-up login, including any delayed part, up to 600 ms to show its dialog.
        idle(600);
        return plugin;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void answerLogin(String account) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A null account presses Cancel; otherwise the text goes into the dialog's EditText and OK
        // is pressed, and then posted answers run.
        if (account == null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        } else {
            ((EditText) shadowOf(dialog).getView()).setText(account);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        idle(0);
    }

    private PayParams pay(String productId, String price, String name) {
        PayParams params = new PayParams();
        params.setProductId(productId);
        params.setPrice(price);
        params.setProductName(name);
        // The Activity is null here; both outcomes land in pays as "code message", so only the
        // order of entries tells calls apart.
        ChannelSdk.getInstance().pay(null, params, new IPayCallBack() {
            @Override
            public void onSuccess(int code, String message, PayParams payParams) {
                pays.add(code + " " + message);
            }

            @Override
            public void onFail(int code, String message, PayParams payParams) {
                pays.add(code + " " + message);
            }
        });
        idle(0);
        return params;
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        // An empty string stands for no line, so comparing against "" checks that nothing was
        // logged under the tag.
        return items.isEmpty() ? "" : items.get(items.size() - 1).msg;
    }

    private static boolean hasLog(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startUpLoginRunsOnlyAfterApplicationInit() {
        start("");
        answerLogin("alice");
        assertEquals(1, logins.size());
        // The user id is digits, and the token is a 36-character string of hex digits and dashes.
        assertTrue(logins.get(0), logins.get(0).matches("success \\d+ [0-9a-f-]{36}"));
        assertTrue(hasLog("SGDebug", "initAds bdgameInit  success"));

        // Cancel at start-up is no failure: the user did not ask to log in.
        start("");
        answerLogin(null);
        assertEquals(1, logins.size());

        // With a bare Application that Robolectric never attached, no start-up login dialog is
        // expected; reset clears earlier dialogs, so any new one would show.
        new ApplicationProxy().onProxyCreate(new Application());
        new UserPlugin();
        ShadowAlertDialog.reset();
        idle(600);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loginAndSwitchAccountReportTheBoundAccount() {
        UserPlugin plugin = start("");
        answerLogin(null);
        plugin.login(null, new HashMap<String, String>());
        answerLogin("bob");
        plugin.switchLogin(null, new HashMap<String, String>());
        answerLogin("bob");
        assertEquals(2, logins.size());
        // Binding the same account twice yields the same id and token.
        assertEquals(logins.get(0), logins.get(1));
        // The bound account's mid is the user id that pay sends with the order.
        assertEquals(logins.get(1).split(" ")[1], pay("p1", "600", "Gems").getUserId());

        plugin.switchLogin(null, null);
        answerLogin("carol");
        assertNotEquals(logins.get(1), logins.get(2));
    }

    @Test
    public void loginFailuresAndSliterUserId() {
        UserPlugin plugin = start(",\"isSliter\":\"true\"");
        answerLogin(null);
        plugin.login(null, new HashMap<String, String>());
        answerLogin("alice");
        // With isSliter true, the account name itself becomes the user id.
        assertTrue(logins.get(0), logins.get(0).startsWith("success alice "));

        plugin.login(null, new HashMap<String, String>());
        answerLogin(null);
        // A cancelled explicit login is a failure with code 202, unlike the start-up cancel.
        assertEquals("fail 202 登录失败", logins.get(1));

        plugin.switchLogin(null, new HashMap<String, String>());
        answerLogin("");
        // An empty account fails with the same code but with a message about binding.
        assertEquals("fail 202 账号为空，绑定失败", logins.get(2));
    }

    @Test
    public void payOpensThePayCentreAndMapsItsAnswer() {
        start(",\"payEventUrl\":\"http://localhost/event\"");
        PayParams given = pay("p1", "300", "Small gems");
        // With no scripted answer, the pay centre is expected to report that the player closed it,
        // code 303.
        assertEquals("303 玩家关闭支付中心", pays.get(0));
        assertEquals(11, given.getSdkOrderId().length());
        // The expected notify URL keeps the scheme and host of payEventUrl but not its path.
        assertEquals("http://localhost/pay/baidu/", given.getPayNotifyUrl());
        // The price goes from fen to yuan with two decimals, so 300 gives 3.00, and the given name
        // wins over payData's Gems.
        assertEquals("paycode=11 price=3.00 name=Small gems orderId=" + given.getSdkOrderId() + " thirdPay=qpfangshua",
                lastLog(DKPlatform.TAG).substring("pay centre ".length()));
        // An order event with status 0 is sent first, and the pay centre's result is then reported
        // as status 3.
        assertTrue(hasLog(OrderEventManager.TAG, "status=0 sent=true {"));
        assertTrue(lastLog(OrderEventManager.TAG).startsWith("status=3 sent=true"));

        DKPlatform.getInstance().setNextPayAnswer("{\"function_status_code\":3010}");
        // Price 0 and an empty name make the bridge use payData: 1200 fen becomes 12.00, and the
        // name Coins is written back into the PayParams.
        PayParams fromPayData = pay("p2", "0", "");
        assertEquals("301 支付成功", pays.get(1));
        assertEquals("Coins", fromPayData.getProductName());
        assertTrue(lastLog(DKPlatform.TAG).contains("paycode=22 price=12.00 name=Coins"));
        assertTrue(lastLog(OrderEventManager.TAG).startsWith("status=1 sent=true"));

        pay("unknown", "", "");
        // An unknown product gets paycode 0, price 0.00 and an empty name instead of failing.
        assertTrue(lastLog(DKPlatform.TAG).contains("paycode=0 price=0.00 name= "));
    }

    @Test
    public void payErrorPaths() {
        start(",\"payEventUrl\":\"http://localhost/event\"");
        // A pay answer that isn't JSON is reported as a parse error, 302, with order status 2.
        DKPlatform.getInstance().setNextPayAnswer("not json");
        pay("p1", "600", "Gems");
        assertEquals("302 支付结果解析报错", pays.get(0));
        assertTrue(lastLog(OrderEventManager.TAG).startsWith("status=2"));

        // With isServerNotifyDeliverGoods set and no payEventUrl, placing the order fails with 302
        // before the pay centre opens, so nothing is logged under its tag after the clear.
        start(",\"isServerNotifyDeliverGoods\":\"true\"");
        ShadowLog.clear();
        pay("p1", "600", "Gems");
        assertEquals("302 支付下单失败", pays.get(1));
        assertEquals("", lastLog(DKPlatform.TAG));

        // Null params or a null callback only show a toast; no callback runs, so pays stays at
        // two.
        ChannelSdk.getInstance().pay(null, null, null);
        assertEquals("PayParams & IPayCallBack 均不能为 null", ShadowToast.getTextOfLatestToast());
        assertEquals(2, pays.size());
    }

    @Test
    public void pauseExitAndLifecycle() {
        UserPlugin plugin = start("");
        plugin.pauseGame(null);
        assertEquals("bggamePause success", lastLog("SGDebug"));

        final List<Map<String, String>> exits = new ArrayList<Map<String, String>>();
        IExitListener listener = new IExitListener() {
            @Override
            public void onExit(Map<String, String> customParams) {
                exits.add(customParams);
            }
        };
        Map<String, String> given = new HashMap<String, String>();
        plugin.exit(null, given, listener);
        plugin.exit(null, null, listener);
        // exit hands back the caller's own map with isExit set, or a new map when given null.
        assertSame(given, exits.get(0));
        assertEquals("true", exits.get(0).get("isExit"));
        assertEquals("true", exits.get(1).get("isExit"));

        ChannelSdk.getInstance().onPause();
        assertEquals("statistics paused", lastLog(DKPlatform.TAG));
        ChannelSdk.getInstance().onResume();
        assertEquals("statistics resumed", lastLog(DKPlatform.TAG));
        ChannelSdk.getInstance().onStop();
        ChannelSdk.getInstance().onDestroy();
        assertEquals("stopRequest GameActivity", lastLog("VolleyRequest"));
        // pauseGame answers above even though isSupportMethod reports it as unsupported.
        assertFalse(plugin.isSupportMethod("pauseGame"));
    }
}
