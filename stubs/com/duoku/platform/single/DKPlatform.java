// Stand-in for the channel's login and pay platform (a sign-in and billing service): a plain login
// dialog, and a pay centre that answers unpaid unless a test sets the next answer.
package com.duoku.platform.single;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

import org.json.JSONObject;

public class DKPlatform {
    public static final String TAG = "DKPlatform";
    private static final String UNPAID = "{\"function_status_code\":3014}";
    private static final DKPlatform instance = new DKPlatform();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Application mApplication;
    private String mNextPayAnswer = UNPAID;

    public static DKPlatform getInstance() {
        return instance;
    }

    public void invokeBDInitApplication(Application application) {
        mApplication = application;
    }

    /** 5001 when the activity's application went through invokeBDInitApplication, else 5002. */
    public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object a, Object b,
                     Object c, IDKSDKCallBack callBack) {
        int code = activity.getApplication() != null && activity.getApplication() == mApplication ? 5001 : 5002;
        answerLater(callBack, "{\"function_code\":" + code + "}");
    }

    public void invokeBDInit(Activity activity, IDKSDKCallBack callBack) {
        showLogin(activity, callBack);
    }

    public void invokeBDLogin(Activity activity, IDKSDKCallBack callBack) {
        showLogin(activity, callBack);
    }

    private void showLogin(Activity activity, final IDKSDKCallBack callBack) {
        final EditText account = new EditText(activity);
        account.setHint("Account");
        new AlertDialog.Builder(activity)
                .setTitle("Login")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onResponse("{\"function_code\":7000,\"bd_uid\":"
                                + JSONObject.quote(account.getText().toString()) + "}");
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onResponse("{\"function_code\":7001}");
                    }
                })
                .show();
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callBack) {
        callBack.onResponse("{}");
    }

    public void bdgamePause(Activity activity, IDKSDKCallBack callBack) {
        callBack.onResponse("{}");
    }

    public void bdgameExit(Activity activity, IDKSDKCallBack callBack) {
        callBack.onResponse("{}");
    }

    public void pauseBaiduMobileStatistic(Activity activity) {
        Log.i(TAG, "statistics paused");
    }

    public void resumeBaiduMobileStatistic(Activity activity) {
        Log.i(TAG, "statistics resumed");
    }

    /** Sets the pay centre's answer for the next payment only; tests call this. */
    public void setNextPayAnswer(String answer) {
        mNextPayAnswer = answer;
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo propsInfo, Object a, Object b, Object c,
                                        Object d, Object e, IDKSDKCallBack callBack) {
        Log.i(TAG, "pay centre " + propsInfo);
        answerLater(callBack, mNextPayAnswer);
        mNextPayAnswer = UNPAID;
    }

    private void answerLater(final IDKSDKCallBack callBack, final String answer) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(answer);
            }
        });
    }
}
