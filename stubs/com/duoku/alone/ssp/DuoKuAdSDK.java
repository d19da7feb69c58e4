// Stand-in for the channel's ad SDK (an ad service): each ad is a plain view with its seat id and
// a Close button; a seat id of 0 or less has no ad.
package com.duoku.alone.ssp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duoku.alone.ssp.entity.ViewEntity;
import com.duoku.alone.ssp.listener.CallBackListener;
import com.duoku.alone.ssp.listener.InitListener;
import com.duoku.alone.ssp.listener.TimeOutListener;
import com.duoku.alone.ssp.listener.ViewClickListener;

public class DuoKuAdSDK {
    public static final int NO_AD = 404;
    public static final long VIDEO_MILLIS = 15000;
    private static final DuoKuAdSDK instance = new DuoKuAdSDK();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Application mApplication;
    private boolean mOnline;
    private boolean mDebug;
    private Activity mBlockActivity;
    private Dialog mBlockDialog;
    private Dialog mVideoDialog;
    private View mSplashView;
    private ViewEntity mVideoEntity;
    private CallBackListener mVideoListener;

    public static DuoKuAdSDK getInstance() {
        return instance;
    }

    public void initApplication(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public void setOnline(boolean online, Application application) {
        mOnline = online;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void init(Activity activity, final InitListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBack(0, "init success");
            }
        });
    }

    public void initBlock(Activity activity) {
        mBlockActivity = activity;
    }

    public void showBlockView(Activity activity, ViewEntity entity, ViewClickListener listener) {
        if (entity.getSeatId() <= 0) {
            listener.onFailed(NO_AD);
            return;
        }
        mBlockDialog = new Dialog(activity);
        mBlockDialog.setContentView(adView(activity, "Ad " + entity.getSeatId(), listener, mBlockDialog));
        mBlockDialog.show();
        listener.onSuccess(String.valueOf(entity.getSeatId()));
    }

    public void showSplashScreenView(Activity activity, ViewEntity entity, ViewGroup container, TimeOutListener listener) {
        if (entity.getSeatId() <= 0) {
            listener.onFailed(NO_AD);
            return;
        }
        mSplashView = adView(activity, "Ad " + entity.getSeatId(), listener, null);
        container.addView(mSplashView);
        listener.onSuccess(String.valueOf(entity.getSeatId()));
    }

    public void cacheVideo(Activity activity, ViewEntity entity, final CallBackListener listener) {
        final boolean hasAd = entity.getSeatId() > 0;
        if (hasAd) {
            mVideoEntity = entity;
            mVideoListener = listener;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasAd) {
                    listener.onReady();
                } else {
                    listener.onFailMsg("no ad");
                }
            }
        });
    }

    /** The video plays VIDEO_MILLIS, then answers onComplete; its text answers onClick(2), Close onClick(1). */
    public void showVideoImmediate(Activity activity, ViewEntity entity) {
        final CallBackListener listener = mVideoListener;
        final Dialog dialog = new Dialog(activity);
        mVideoDialog = dialog;
        dialog.setContentView(adView(activity, "Video " + mVideoEntity.getSeatId(), new ViewClickListener() {
            @Override
            public void onSuccess(String bid) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onClick(int type) {
                listener.onClick(type);
            }
        }, dialog));
        dialog.show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    listener.onComplete();
                }
            }
        }, VIDEO_MILLIS);
    }

    public void onDestoryBlock() {
        dismiss(mBlockDialog);
    }

    public void onDestoryVideo() {
        dismiss(mVideoDialog);
    }

    public void onDestorySplash() {
        if (mSplashView != null && mSplashView.getParent() != null) {
            ((ViewGroup) mSplashView.getParent()).removeView(mSplashView);
        }
        mSplashView = null;
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** The ad: a coloured text (a click answers onClick(2)) and a Close button (onClick(1), closes the dialog). */
    private static View adView(Context context, String label, final ViewClickListener listener, final Dialog dialog) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(context);
        ad.setText(label);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0, 90, 160));
        ad.setPadding(48, 48, 48, 48);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(2);
            }
        });
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(dialog);
                listener.onClick(1);
            }
        });
        layout.addView(ad);
        layout.addView(close);
        return layout;
    }
}
