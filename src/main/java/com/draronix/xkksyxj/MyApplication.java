/*
 * Application object that starts the shared HTTP client and fires three launch requests whose
 * answers land in its fields. Screens then reach it through getInstance to read ad switches and
 * ids, the agreement URLs and the watermark and work values, which have plain getters and setters.
 * It also shows interstitial and exit ads for callers. Because of the surviving-screen lists that
 * BaseActivity keeps, a delayed ad shows only on an activity that still exists.
 */
package com.draronix.xkksyxj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.draronix.xkksyxj.adUtil.ADConfigInfoEntity;
import com.draronix.xkksyxj.adUtil.OnAdKaiPingExitAppListener;
import com.draronix.xkksyxj.adUtil.SPUtils;
import com.draronix.xkksyxj.adUtil.Utils;
import com.draronix.xkksyxj.entity.PrivacyEntity;
import com.draronix.xkksyxj.it.InterfaceUrl;
import com.draronix.xkksyxj.it.MyCallBack;
import com.draronix.xkksyxj.marketUtil.IsDelayEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up EasyHttp against the manifest's BASE_URL, fetches the agreement URLs and the ad config,
 * and holds the state the screens share: ad flags and ids, the watermark values and the
 * surviving screens that app-wide ads may show on.
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    /**
     * Set in onCreate; getInstance returns null before that, and getContext would then throw.
     */
    private static MyApplication instance;
    public static String umeng_App_Key;

    /**
     * Copied from the backend config by getADConfigInfo; they keep false, null and 0 until a fetch
     * succeeds.
     */
    public boolean ad_boo2, ad_boo5, ad_boo7, ad_boo_exit;
    public String showAdId2, showAdId5, showAdId7, showAdIdExit, showAdIdReward;
    /** Template switches between two interstitials. */
    public int switchTimes5;

    /**
     * Handed out as the live lists, not copies; only activities extending BaseActivity ever appear
     * here.
     */
    private final List<Activity> surviveActivityList = new ArrayList<>();
    private final List<View> surviveRootViewList = new ArrayList<>();

    /**
     * Watermark values start empty, and the work fields start as the input prompt text.
     */
    private String placeName = "", cityName = "", latitude = "", longitude = "", altitude = "", weather = "";
    private String logoUrl = "";
    private String workArea = "请输入", workDesc = "请输入", workDirector = "请输入";

    /**
     * The user and privacy URLs are filled by the launch requests and stay null until they answer,
     * or for good if they fail; the other two are set from outside.
     */
    private String mPrivacyUrl, mUserUrl, mPersonInfoUrl, mSdkUrl;
    private boolean click_user, click_privacy;
    private String pdfType;

    public interface OnADListener {
        void onSuccess(IsDelayEntity isDelayEntity);

        void onError(Throwable throwable);
    }

    /**
     * onError also gets a reply with a non-zero code or no data, wrapped as an
     * IllegalStateException with the server message.
     */
    public interface OnHttpListener {
        void onSuccess(ADConfigInfoEntity response);

        void onError(Throwable throwable);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Metadata is read first because EasyHttp must be initialized and given BASE_URL before
        // the relative paths of the requests below resolve.
        umeng_App_Key = Utils.getAppMetaData(this, "UMENG_APPKEY");
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(Utils.getAppMetaData(this, "BASE_URL"));
        // All three requests start at once with no listener or lifecycle bound, so their only
        // effect is on fields and storage.
        getAgreementUrl(1);
        getAgreementUrl(2);
        getADConfigInfo(this, null, null);
    }

    /**
     * Type 1 is the user agreement, type 2 the privacy policy.
     */
    private void getAgreementUrl(int type) {
        // Both types use one endpoint; the captured type picks the field for the returned URL, and
        // a failure only logs.
        EasyHttp.get("/renren-api/api/productAgreement")
                .params(InterfaceUrl.getPosivacyAndUserAndVip_2.packageName, getPackageName())
                .params(InterfaceUrl.getPosivacyAndUserAndVip_2.channel, Utils.getChannelName())
                .params(InterfaceUrl.getPosivacyAndUserAndVip_2.agreementType, type)
                .execute(new MyCallBack<PrivacyEntity>(this) {
                    @Override
                    public void onSuccess(PrivacyEntity entity) {
                        if (type == 1) {
                            mUserUrl = entity.getData();
                        } else {
                            mPrivacyUrl = entity.getData();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.e(TAG, "agreement " + type + ": " + e.getMessage());
                    }
                });
    }

    /**
     * Asks the backend whether the store comment was made.
     */
    public void getIsDelay(Context context, OnADListener listener) {
        // listener must not be null, as both outcomes call it; bindLife ties the request to the
        // given context.
        EasyHttp.get("/renren-api/api/isDelay")
                .bindLife(context)
                .params("packageName", getPackageName())
                .params("channel", Utils.getChannelName())
                .execute(new MyCallBack<IsDelayEntity>(context) {
                    @Override
                    public void onSuccess(IsDelayEntity entity) {
                        listener.onSuccess(entity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        listener.onError(e);
                    }
                });
    }

    /**
     * Fetches the ad config into the fields above and into SPUtils. activity, when given, bounds
     * the request's life; both may be null.
     */
    public void getADConfigInfo(Context context, Activity activity, OnHttpListener listener) {
        EasyHttp.get("/renren-api/api/getADConfigInfo")
                .bindLife(activity)
                .params("packageName", getPackageName())
                .params("channel", Utils.getChannelName())
                .execute(new MyCallBack<ADConfigInfoEntity>(context) {
                    @Override
                    public void onSuccess(ADConfigInfoEntity entity) {
                        ADConfigInfoEntity.DataBean data = entity.getData();
                        // Such a reply counts as failure and leaves all fields as they were.
                        if (entity.getCode() != 0 || data == null) {
                            fail(new IllegalStateException(entity.getMsg()));
                            return;
                        }
                        ad_boo2 = data.ad_boo2;
                        ad_boo5 = data.ad_boo5;
                        ad_boo7 = data.ad_boo7;
                        ad_boo_exit = data.ad_boo_exit;
                        showAdId2 = data.showAdId2;
                        showAdId5 = data.showAdId5;
                        showAdId7 = data.showAdId7;
                        showAdIdExit = data.showAdIdExit;
                        showAdIdReward = data.showAdIdReward;
                        switchTimes5 = data.switchTimes5;
                        // Stored through SPUtils as well, and the listener is told only after
                        // fields and storage are both updated.
                        SPUtils.getInstance().saveAdConfig(data);
                        if (listener != null) {
                            listener.onSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        fail(e);
                    }

                    // Both failure paths end here, so the listener hears of them the same way.
                    private void fail(Throwable e) {
                        Log.e(TAG, "ad config: " + e.getMessage());
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                });
    }

    /**
     * Loads an interstitial and shows it delayMillis later on rootView's thread, only if the
     * activity is still one of the surviving screens by then.
     */
    public void initInsertAD(String id, Activity activity, ViewGroup rootView, int delayMillis) {
        AdSlot slot = new AdSlot.Builder().setCodeId(id).setOrientation(1).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "insert ad " + id + " fail: " + code + ", " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The load can finish after the screen is gone, so after delayMillis the ad shows
                // only if the activity is still in the surviving list.
                rootView.postDelayed(() -> {
                    if (surviveActivityList.contains(activity)) {
                        ad.showFullScreenVideoAd(activity);
                    }
                }, delayMillis);
            }
        });
    }

    /**
     * Shows the exit (splash-style) ad over rootView; listener.onAdClose runs when it is skipped
     * or over, and also when no ad comes.
     */
    public void initOpenADExit(String id, Activity activity, ViewGroup rootView, OnAdKaiPingExitAppListener listener) {
        AdSlot slot = new AdSlot.Builder().setCodeId(id).setOrientation(1).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "exit ad " + id + " fail: " + code + ", " + message);
                // Without an ad the caller still gets onAdClose, so its exit flow continues.
                listener.onAdClose();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                View splashView = ad.getSplashView();
                // The ad view fills rootView until a skip or time-out removes it and calls the
                // listener.
                rootView.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        rootView.removeView(splashView);
                        listener.onAdClose();
                    }

                    @Override
                    public void onAdTimeOver() {
                        // Running out of time ends the ad the same way as a skip.
                        onAdSkip();
                    }
                });
            }
        }, 3500);
    }

    public List<Activity> getSurviveActivityList() {
        return surviveActivityList;
    }

    public List<View> getSurviveRootViewList() {
        return surviveRootViewList;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getWeather() {
        return weather;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getWorkArea() {
        return workArea;
    }

    public void setWorkArea(String workArea) {
        this.workArea = workArea;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public String getWorkDirector() {
        return workDirector;
    }

    public void setWorkDirector(String workDirector) {
        this.workDirector = workDirector;
    }

    public String getmPrivacyUrl() {
        return mPrivacyUrl;
    }

    public String getmUserUrl() {
        return mUserUrl;
    }

    public String getmPersonInfoUrl() {
        return mPersonInfoUrl;
    }

    public void setmPersonInfoUrl(String mPersonInfoUrl) {
        this.mPersonInfoUrl = mPersonInfoUrl;
    }

    public String getmSdkUrl() {
        return mSdkUrl;
    }

    public void setmSdkUrl(String mSdkUrl) {
        this.mSdkUrl = mSdkUrl;
    }

    public void setClick_user(boolean click_user) {
        this.click_user = click_user;
    }

    public void setClick_privacy(boolean click_privacy) {
        this.click_privacy = click_privacy;
    }

    public void setPdfType(String pdfType) {
        this.pdfType = pdfType;
    }
}
