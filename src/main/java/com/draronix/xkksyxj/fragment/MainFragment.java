/*
 * Shows a screen whose top image opens the camera screen, plus a draggable floating panel that a
 * quick tap turns into a market-comment action. Data binding is set up in onCreateView, and
 * initView then wires the listeners. The panel is hidden once a remote check reports the comment
 * as done or the stored float status is 0. That check runs when the view is created and again each
 * time the fragment stops being hidden. A reward-video path builds the listeners first, then loads
 * an ad, and shows it from the cached callback.
 */
package com.draronix.xkksyxj.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.draronix.xkksyxj.MyApplication;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.activity.CameraActivity;
import com.draronix.xkksyxj.activity.MainActivity;
import com.draronix.xkksyxj.adUtil.SPUtils;
import com.draronix.xkksyxj.adUtil.Utils;
import com.draronix.xkksyxj.databinding.FragmentLockBinding;
import com.draronix.xkksyxj.marketUtil.IsDelayEntity;
import com.draronix.xkksyxj.marketUtil.MarketCommentUtils;

public class MainFragment extends Fragment {
    /**
     * Assigned in onCreateView, and the remote callbacks and listeners read it; it is null before
     * the view exists.
     */
    FragmentLockBinding fragmentLockBinding;

    public MainFragment() {
    }

    public static MainFragment newFragment() {
        //设置参数
        Bundle bundle = new Bundle();
        // The bundle attached here carries no values.
        MainFragment fragment = new MainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock, container, false);
        // bind attaches a binding to the view that was already inflated, and it must run before
        // initView, which reads fragmentLockBinding.
        fragmentLockBinding = DataBindingUtil.bind(view);
        initView();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible triggers a new remote check, so a panel hidden earlier is
        // re-evaluated with fresh data.
        if (!hidden) {
            MyApplication.getInstance().getIsDelay(getActivity(), new MyApplication.OnADListener() {
                @Override
                public void onSuccess(IsDelayEntity isDelayEntity) {
                    SPUtils.getInstance().setMarketCommented(isDelayEntity.getData());
                    // The panel is hidden if either condition holds, and nothing in this code
                    // makes it visible again.
                    if (SPUtils.getInstance().getMarketCommented() || SPUtils.getInstance().getAdSceneFloatStatus() == 0) {
                        fragmentLockBinding.layoutMarket.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        }
    }

    private void initView() {
        // Copies the reward ad slot id, which loadRewardVideoAd reads later.
        mMediaId = MyApplication.getInstance().showAdIdReward;
        MyApplication.getInstance().getIsDelay(getActivity(), new MyApplication.OnADListener() {
            @Override
            public void onSuccess(IsDelayEntity isDelayEntity) {
                SPUtils.getInstance().setMarketCommented(isDelayEntity.getData());
                if (SPUtils.getInstance().getMarketCommented() || SPUtils.getInstance().getAdSceneFloatStatus() == 0) {
                    fragmentLockBinding.layoutMarket.setVisibility(View.GONE);
                }
            }

            // On failure the panel keeps the visibility set in the layout.
            @Override
            public void onError(Throwable throwable) {

            }
        });
        fragmentLockBinding.imgTop.setOnClickListener(view -> {
            CameraActivity.start(getActivity());
        });
        fragmentLockBinding.layoutMarket.setOnTouchListener(new View.OnTouchListener() {
            // Each listener instance keeps its own press time, which ACTION_DOWN overwrites.
            private long startTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startTime = System.currentTimeMillis();
                        // Stores the offset between the view and the finger. For example, a view
                        // at x 100 pressed at raw x 150 gives dX -50, and moving the finger to 200
                        // places the view at 150.
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        // Returning true on ACTION_DOWN is what delivers the later MOVE and UP
                        // events to this listener.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getRawX() + dX;
                        float newY = event.getRawY() + dY;
                        // Each axis moves only if the whole view would stay inside the display. A
                        // step past the edge leaves that axis where it was instead of snapping to
                        // the boundary.
                        if (newX >= 0 && newX <= getActivity().getWindowManager().getDefaultDisplay().getWidth() - v.getWidth()) {
                            v.setX(newX);
                        }
                        if (newY >= 0 && newY <= getActivity().getWindowManager().getDefaultDisplay().getHeight() - v.getHeight()) {
                            v.setY(newY);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A release within 200 ms of the press counts as a tap no matter how far
                        // the finger moved. A 150 ms release opens the market comment flow, while
                        // a 300 ms release only ends the drag.
                        if (System.currentTimeMillis() - startTime < 200) {
                            if (!TextUtils.isEmpty(SPUtils.getInstance().getMarketCommentPraise())) {
                                Utils.copy(SPUtils.getInstance().getMarketCommentPraise(), getActivity());
                                Toast.makeText(getActivity(), "已为您复制简便评论，粘贴即可使用", Toast.LENGTH_LONG).show();
                            }
                            // Sets the flag on the activity before the market flow starts.
                            MainActivity.getInstance().isJumpMarketComment = true;
                            MarketCommentUtils.getInstance().marketComment(getActivity());
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Shared by the touch handler's DOWN and MOVE cases and recomputed on every press.
     */
    private float dX, dY;

    /**
     * 穿山甲广告
     */
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    public String mMediaId;

    @Override
    public void onResume() {
        super.onResume();
        Log.i("dev", "onResume: ");
    }

    /**
     * Requests a reward video with orientation 1 and a reward of 100 named "rewardName".
     * initListeners has to run first because the load call takes mRewardVideoListener, which would
     * otherwise still be null on the first load.
     */
    private void loadRewardVideoAd() {
        //创建TTAdNative对象,创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId) //广告位id
                .setOrientation(1) //设置期望视频播放的方向
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setRewardName("rewardName") //奖励的名称
                        .setRewardAmount(100)  //奖励的数量
                        .build())
                .build();
        // A new TTAdNative is created for each load and is not kept afterwards.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getContext());
        initListeners();
        mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    /**
     * 显示广告
     */
    private void showRewardVideoAd() {
        // Guards against showing before any load callback has stored an ad.
        if (mTTRewardVideoAd == null) {
            Log.i("ad_reward", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        //在获取到广告后展示
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(getActivity());
    }

    /**
     * Builds both listeners again on each call, replacing the previous instances.
     */
    private void initListeners() {
        //rewardVideoAd监听器，rewardVideoAd加载完毕后会回调
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("ad_reward", "reward load fail: errCode: " + code + ", errMsg: " + message);
                //广告加载失败
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                //视频加载成功
                Log.i("ad_reward", "reward load success");
                // Stores the loaded ad without showing it; it is shown only after the video is
                // cached.
                mTTRewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
                //广告视频素材下载完毕
                Log.i("ad_reward", "reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i("ad_reward", "reward cached success 2");
                // Stores the cached ad and shows it at once, so one call to loadRewardVideoAd
                // leads straight to playback.
                mTTRewardVideoAd = ad;
                showRewardVideoAd();
            }
        };
        //RewardAd交互监听器
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i("ad_reward", "reward show");
            }


            @Override
            public void onAdVideoBarClick() {
                Log.i("ad_reward", "reward click");
            }


            @Override
            public void onAdClose() {
                Log.i("ad_reward", "reward close");
            }

            @Override
            public void onVideoComplete() {
                Log.i("ad_reward", "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i("ad_reward", "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i("ad_reward", "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i("ad_reward", "reward onRewardArrived");
            }

            @Override
            public void onSkippedVideo() {
                Log.i("ad_reward", "reward onSkippedVideo");
            }
        };

    }


}
