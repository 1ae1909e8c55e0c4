/*
 * Shows a settings-style screen with links to agreement pages, feedback and about pages, a
 * market-comment entry and an optional feed ad in rlAd. onCreate adds the activity to the
 * application's survival lists and EventBus, wires the click handlers, fetches two agreement URLs
 * into MyApplication, and loads the feed ad only when ad_boo7 is set. Each onResume runs
 * marketCommentCallback, which may call sceneSave. Its network result reaches the main thread
 * through MyHandler as message 0 or 1, and the ad-config refresh posts MarketCommentAdConfigEvent,
 * which clears rlAd. onDestroy removes everything onCreate registered.
 */
package com.draronix.xkksyxj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.draronix.xkksyxj.MyApplication;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.adUtil.ADConfigInfoEntity;
import com.draronix.xkksyxj.adUtil.AdChaPingAppLooperUtils;
import com.draronix.xkksyxj.adUtil.FeedAdUtils;
import com.draronix.xkksyxj.adUtil.SPUtils;
import com.draronix.xkksyxj.adUtil.Utils;
import com.draronix.xkksyxj.databinding.FragmentMyBinding;
import com.draronix.xkksyxj.entity.PrivacyEntity;
import com.draronix.xkksyxj.it.InterfaceUrl;
import com.draronix.xkksyxj.it.MyCallBack;
import com.draronix.xkksyxj.marketUtil.BaseResult;
import com.draronix.xkksyxj.marketUtil.HttpUtils;
import com.draronix.xkksyxj.marketUtil.IsDelayEntity;
import com.draronix.xkksyxj.marketUtil.MarketCommentAdConfigEvent;
import com.draronix.xkksyxj.marketUtil.MarketCommentUtils;
import com.draronix.xkksyxj.util.GsonUtil;
import com.draronix.xkksyxj.util.MarketUtils;
import com.draronix.xkksyxj.util.StatusBarUtil;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeActivity extends AppCompatActivity {
    /**
     * Used for every feed-ad log line; the market-comment logs use their own literal tag instead.
     */
    private static final String TAG = "FeedAd";

    /**
     * Built during construction, so the no-argument Handler uses the looper of the constructing
     * thread, the main thread for a framework-created activity; sceneSave relays its results here
     * so the Toast and ad teardown run on that thread.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Holds the first ad from the latest feed load; the express render callback reads this field
     * rather than its view argument.
     */
    TTFeedAd mTTFeedAd;
    Activity activity;

    /**
     * Starts the screen with no extras; everything it shows comes from MyApplication, SPUtils and
     * its own requests.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MeActivity.class);
        context.startActivity(starter);
    }

    FragmentMyBinding fragmentMyBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below touches fragmentMyBinding, including the
        // rootView registered two lines down.
        fragmentMyBinding= DataBindingUtil.setContentView(this, R.layout.fragment_my);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        // Registered here and removed in onDestroy with the same objects, so the application's
        // lists only hold live instances of this screen.
        MyApplication.getInstance().getSurviveActivityList().add(this);
        MyApplication.getInstance().getSurviveRootViewList().add(fragmentMyBinding.rootView);
        activity=this;
        // Registration is needed for marketCommentAdConfigEvent to receive events; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

        initView();

        // Agreement types 4 and 5 fill the personal-info and SDK URLs that llGetPersoninfo and
        // llSdk open; a tap before a reply arrives uses whatever URL MyApplication already holds.
        PostPersonInfo();
        PostSdk();


        // The feed ad is requested only when the application flag is on; otherwise rlAd stays as
        // laid out.
        if (MyApplication.getInstance().ad_boo7) {
            initInfoAd();
        }

    }



    private  void initView(){
       fragmentMyBinding.ivBack.setOnClickListener(v->{
           finish();
       });

        // The server's answer decides whether the comment entry appears; on error the handler does
        // nothing, so llRecomment keeps its layout visibility.
        MyApplication.getInstance().getIsDelay(this, new MyApplication.OnADListener() {
            @Override
            public void onSuccess(IsDelayEntity isDelayEntity) {
                SPUtils.getInstance().setMarketCommented(isDelayEntity.getData());
                // The entry shows only when not yet commented and the scene status is nonzero; for
                // example data false with status 2 gives VISIBLE, while data true gives GONE
                // whatever the status.
                if (!SPUtils.getInstance().getMarketCommented() && SPUtils.getInstance().getAdSceneFixedStatus()!=0) {
                    fragmentMyBinding.llRecomment.setVisibility(View.VISIBLE);
                }else {
                    fragmentMyBinding.llRecomment.setVisibility(View.GONE);
                }            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

       //关于我们
        fragmentMyBinding.llAbout.setOnClickListener(view -> {
            AboutActivity.start(this);
        });
       //权限说明
       fragmentMyBinding.llHelp.setOnClickListener(view -> {
           MyApplication.getInstance().setPdfType("permission");
           PdfResourcesActivity.start(this);
       });
       //隐私政策
       fragmentMyBinding.llYs.setOnClickListener(view -> {
           WebActivity.launch(this,MyApplication.getInstance().getmPrivacyUrl());
       });
       //用户协议
       fragmentMyBinding.llUser.setOnClickListener(view -> {
           WebActivity.launch(this, MyApplication.getInstance().getmUserUrl());
       });
       //意见反馈
       fragmentMyBinding.llProblem.setOnClickListener(view -> {
           AdviceActivity.launch(this);
       });
       //个人信息
       fragmentMyBinding.llGetPersoninfo.setOnClickListener(view -> {
           WebActivity.launch(this, MyApplication.getInstance().getmPersonInfoUrl());
       });
       //第三方sdk
       fragmentMyBinding.llSdk.setOnClickListener(view -> {
           WebActivity.launch(this, MyApplication.getInstance().getmSdkUrl());

       });
        //评论区
        fragmentMyBinding.llRecomment.setOnClickListener(view->{
            // The same test is repeated at click time because sceneSave may have set the commented
            // flag since getIsDelay ran; once it is true, taps open the plain market page instead.
            if (!SPUtils.getInstance().getMarketCommented() && SPUtils.getInstance().getAdSceneFixedStatus()!=0) {
                // The praise text is copied to the clipboard only when it is non-empty; the
                // market-comment flow still starts either way.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getMarketCommentPraise())) {
                    Utils.copy(SPUtils.getInstance().getMarketCommentPraise(), this);
                    Toast.makeText(this, "已为您复制简便评论，粘贴即可使用", Toast.LENGTH_LONG).show();
                }
                // Must be set before leaving for the market: marketCommentCallback checks this
                // flag on the next onResume to know the user is returning from a comment attempt.
                CameraActivity.getInstance().isJumpMarketComment = true;
                MarketCommentUtils.getInstance().marketComment(this);
            }else {
                MarketUtils.getTools().startMarket(this);
            }
        });
    }
   //第三方sdk
    private void PostSdk() {
      // agreementType 5 yields the third-party SDK URL; errors are ignored, so a failed request
      // keeps the previous value in MyApplication.
      EasyHttp.get("/renren-api/api/productAgreement")
              .bindLife(this)
              .params(InterfaceUrl.getPosivacyAndUserAndVip_2.packageName,  getPackageName())
              .params(InterfaceUrl.getPosivacyAndUserAndVip_2.channel,  Utils.getChannelName())
              .params(InterfaceUrl.getPosivacyAndUserAndVip_2.agreementType,  5)
              .execute(new MyCallBack<PrivacyEntity>(this) {
                  @Override
                  public void onSuccess(PrivacyEntity entity) {
                     MyApplication.getInstance().setmSdkUrl(entity.getData());
                  }

                  @Override
                  public void onError(ApiException e) {

                  }
              });
    }

    //个人信息访问
    private void PostPersonInfo() {
        // agreementType 4 yields the personal-info URL; errors are ignored as in PostSdk.
        EasyHttp.get("/renren-api/api/productAgreement")
                .bindLife(this)
                .params(InterfaceUrl.getPosivacyAndUserAndVip_2.packageName,  getPackageName())
                .params(InterfaceUrl.getPosivacyAndUserAndVip_2.channel,  Utils.getChannelName())
                .params(InterfaceUrl.getPosivacyAndUserAndVip_2.agreementType, 4)
                .execute(new MyCallBack<PrivacyEntity>(this) {
                    @Override
                    public void onSuccess(PrivacyEntity entity) {
                       MyApplication.getInstance().setmPersonInfoUrl(entity.getData());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Builds one feed-ad request sized to the screen width and hands the first returned ad to
     * showFeedAd.
     */
    private void initInfoAd() {
        //step1:获取广告管理对象
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);

        //step3:创建广告请求参数AdSlot
        Resources resource = this.getApplicationContext().getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        // The accepted width is the full screen width in pixels, for example 1080 on a
        // 1080-pixel-wide display; the height is passed as 0.
        int screenWidth = dm.widthPixels;
        float expressWidth = screenWidth;
        float expressHeight = 0;
        // The slot id comes from MyApplication; this screen has no local default.
        String codeid=MyApplication.getInstance().showAdId7;
        // Only one ad is asked for, and onFeedAdLoad uses only index 0 in any case.
        int adCount=1;
        // Extra options keyed by string are passed through the mediation slot: muted autoplay
        // video, Wi-Fi-only video caching, minimum and maximum video duration bounds, and
        // downloads without a confirmation step.
        MediationAdSlot mediationAdSlot  = new MediationAdSlot.Builder()
                .setExtraObject("key_gdt_video_option",
                        new VideoOption.Builder()
                                .setAutoPlayMuted(true)//视频是否默认静音
                                .setAutoPlayPolicy(1)
                                .build())

                .setExtraObject("key_baidu_cache_video_only_wifi", true)
                  .setExtraObject("key_gdt_min_video_duration",1000)
                  .setExtraObject("key_gdt_max_video_duration",2000)
                .setExtraObject("key_gdt_down_app_config_policy", DownAPPConfirmPolicy.NOConfirm)
                .build();
        AdSlot    adSlotInfo = new AdSlot.Builder()
                .setCodeId(codeid)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdCount(adCount)
                .setMediationAdSlot(mediationAdSlot)
                .build();

        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadFeedAd(adSlotInfo, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "feed load fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list only logs; mTTFeedAd keeps its previous value and rlAd is
                // left unchanged.
                if (ads != null && ads.size() > 0) {
                    Log.d(TAG, "feed load success");
                    mTTFeedAd = ads.get(0);
                    showFeedAd(mTTFeedAd);
                } else {
                    Log.d(TAG, "feed load success, but list is null");
                }
            }
        });
    }
    /**
     * Two display paths: an express ad renders asynchronously and is added to rlAd in
     * onRenderSuccess, while a self-rendered ad gets its view built at once by FeedAdUtils and
     * added here.
     */
    private void showFeedAd(TTFeedAd ad) {
        if (ad == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        //设置广告互动监听回调
        ad.setDislikeCallback(this, getDislikeCallback());
        MediationNativeManager manager = ad.getMediationManager();
        // Without a mediation manager there is no way to tell express from self-rendered, so
        // nothing is shown.
        if (manager == null) {
            return;
        }
        if (manager.isExpress()) {
            //如果是模板广告，需要调用render方法
            ad.setExpressRenderListener(getExpressAdInteractionListener());
            ad.render();
        } else {
            //得到自渲染广告视图，添加到广告容器中
            View adView = FeedAdUtils.getFeedAdFromFeedInfo( ad, this, getAdInteractionListener());
            if (adView != null) {
                // Clearing first keeps a later load from stacking a second ad view in the
                // container.
                fragmentMyBinding.rlAd.removeAllViews();
                fragmentMyBinding.rlAd.addView(adView);
            }
        }
    }
    private MediationExpressRenderListener getExpressAdInteractionListener() {
        return new MediationExpressRenderListener() {

            @Override
            public void onAdClick() {
                Log.d(TAG, "feed express click");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "feed express show");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, "feed express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean mIsExpressVideo) {
                // 模板渲染成功，发起展示
                Log.d(TAG, "feed express render success");
                // Reads the field, not the callback's view, and adds nothing if the field is null.
                if (mTTFeedAd != null) {
                    View adView = mTTFeedAd.getAdView();
                    fragmentMyBinding.rlAd.removeAllViews();
                    fragmentMyBinding.rlAd.addView(adView);
                }
            }
        };
    }
    private TTNativeAd.AdInteractionListener getAdInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d(TAG, "feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d(TAG, "feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.d(TAG, "feed show");
            }
        };
    }
    /**
     * All three callbacks are empty, so choosing a dislike reason does not remove the ad view from
     * rlAd here.
     */
    private TTAdDislike.DislikeInteractionCallback getDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {

            }

            @Override
            public void onCancel() {

            }
        };
    }
    @Override
    protected void onResume() {

        super.onResume();
        // Runs on every resume, including the first; it does nothing unless the market-comment
        // flag was set by the llRecomment click.
        marketCommentCallback();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void marketCommentAdConfigEvent(MarketCommentAdConfigEvent event){
        Log.d("market_comment_aty", "评论去广告成功，再次请求广告配置成功，关闭页面");
        fragmentMyBinding.rlAd.removeAllViews();

    }

    public void marketCommentCallback() {
        if (CameraActivity.getInstance().isJumpMarketComment) {
            // Cleared before any check so one return from the market triggers at most one reward
            // attempt.
            CameraActivity.getInstance().isJumpMarketComment = false;
            // Locale.ROOT keeps the lowercase mapping independent of the device language, so the
            // string comparisons below behave the same everywhere.
            String brand = Build.BRAND.toLowerCase(Locale.ROOT);
            Log.d("market_comment_aty", "lowerCase " + brand);
            //支持认证的厂商可以领取奖励
            if (brand.equals("xiaomi") || brand.equals("redmi") || brand.equals("huawei") || brand.equals("honor") ) {
                if (SPUtils.getInstance().getMarketCommentTime()) {
                    // The benefit value is shown as a number of hours in the success message
                    // before the save request is sent.
                    Toast.makeText(this, "领取成功，已为您去除广告" + SPUtils.getInstance().getMarketCommentBenefit() + "小时~", Toast.LENGTH_LONG).show();
                    sceneSave();
                } else {
                    Toast.makeText(this, "还没有给好评哦!", Toast.LENGTH_LONG).show();
                }
            } else {
                sceneSave();
            }
        }
    }

    private void sceneSave() {
        // Reports the fixed ad scene id; a parsed code of 0 counts as success, any other code or
        // an unparsable reply counts as failure.
        HttpUtils.getInstance().sceneSave(this, SPUtils.getInstance().getAdSceneFixedId(), new HttpUtils.OnHttpListener() {
            @Override
            public void onSuccess(String result) {
                BaseResult baseResult = GsonUtil.stringToObject(result, BaseResult.class);
                if (baseResult != null) {
                    if (baseResult.getCode() == 0) {
                        // Marking the comment as done first makes later llRecomment taps take the
                        // plain market branch.
                        SPUtils.getInstance().setMarketCommented(true);
                        // The refresh outcome does not matter: success and error both post the
                        // event that clears rlAd.
                        MyApplication.getInstance().getADConfigInfo(MeActivity.this,MeActivity.this,new MyApplication.OnHttpListener(){
                            @Override
                            public void onSuccess(ADConfigInfoEntity response) {
                                EventBus.getDefault().post(new MarketCommentAdConfigEvent());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                EventBus.getDefault().post(new MarketCommentAdConfigEvent());
                            }
                        });
                        // Message 1 is sent at once, without waiting for the ad-config refresh to
                        // finish.
                        Message message = myHandler.obtainMessage(1);
                        message.sendToTarget();
                    } else {
                        Message message = myHandler.obtainMessage(0);
                        message.obj = baseResult.getMsg();
                        message.sendToTarget();
                    }
                } else {
                    // A reply that does not parse as BaseResult is reported with a fixed
                    // server-error message.
                    Message message = myHandler.obtainMessage(0);
                    message.obj = "服务器错误";
                    message.sendToTarget();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Message message = myHandler.obtainMessage(0);
                // The throwable's toString is what the failure Toast shows.
                message.obj = throwable.toString();
                message.sendToTarget();
            }
        });
    }


    private void sceneSaveSuccess() {
        //调用点赞接口成功 销毁数据
        AdChaPingAppLooperUtils.getInstance(() -> {}).destroyAD();
    }

    private void sceneSaveError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the market-comment-showing flag whenever this screen is destroyed, whatever path
        // led here.
        SPUtils.getInstance().setMarketCommentShowing(false);
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().getSurviveActivityList().remove(this);
        MyApplication.getInstance().getSurviveRootViewList().remove(fragmentMyBinding.rootView);
    }

    /**
     * Static with a weak reference so queued messages do not keep a finished activity alive; a
     * message that arrives after the activity is collected is dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<MeActivity> weakReference;

        public MyHandler(MeActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MeActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // 0: 保存失败，1: 保存成功
            switch (msg.what) {
                case 0:
                    activity.sceneSaveError((String) msg.obj);
                    break;
                case 1:
                    activity.sceneSaveSuccess();
                    break;

            }
        }
    }


}
