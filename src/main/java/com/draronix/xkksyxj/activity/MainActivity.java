/*
 * Launcher screen that on first run shows a non-cancelable agreement dialog and remembers consent
 * in SharedPreferences. Only after consent does it put MainFragment in the container; declining
 * finishes the screen. When isJumpMarketComment is set, the next onResume checks the comment and
 * reports it to the backend through sceneSave. A successful report reloads the ad config and posts
 * an event, and the comment button is hidden whether the report succeeds or fails.
 */
package com.draronix.xkksyxj.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.draronix.xkksyxj.MyApplication;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.adUtil.ADConfigInfoEntity;
import com.draronix.xkksyxj.adUtil.AdChaPingAppLooperUtils;
import com.draronix.xkksyxj.adUtil.SPUtils;
import com.draronix.xkksyxj.dialog.Dialog_Provicy;
import com.draronix.xkksyxj.fragment.MainFragment;
import com.draronix.xkksyxj.marketUtil.BaseResult;
import com.draronix.xkksyxj.marketUtil.HttpUtils;
import com.draronix.xkksyxj.marketUtil.MarketCommentAdConfigEvent;
import com.draronix.xkksyxj.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * Launcher: asks for the agreement until it is given, then hosts the home page.
 */
public class MainActivity extends AppCompatActivity {
    private static final String SP_NAME = "agreement";
    private static final String KEY_AGREED = "agreed";
    /**
     * Holds the most recently created instance; getInstance returns null before the first
     * onCreate.
     */
    private static MainActivity mainActivity;
    /**
     * 标记是否是评论之后跳转应用商店的
     */
    public boolean isJumpMarketComment;

    public static MainActivity getInstance() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
        mainActivity = this;
        SharedPreferences sp = getSharedPreferences(SP_NAME, MODE_PRIVATE);
        // Consent is saved once, so later launches go straight to the home page.
        if (sp.getBoolean(KEY_AGREED, false)) {
            showHome();
        } else {
            showProvicy(sp);
        }
    }

    private void showProvicy(SharedPreferences sp) {
        Dialog_Provicy.Builder builder = new Dialog_Provicy.Builder(this);
        Dialog_Provicy dialog = builder.create();
        builder.setDialogClick(new Dialog_Provicy.Builder.DialogClick() {
            @Override
            public void cancel() {
                dialog.dismiss();
                // Declining saves nothing, so the dialog returns on the next launch.
                finish();
            }

            @Override
            public void agree() {
                sp.edit().putBoolean(KEY_AGREED, true).apply();
                dialog.dismiss();
                showHome();
            }
        });
        // Not cancelable, so neither back nor an outside tap can skip the choice.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showHome() {
        getSupportFragmentManager().beginTransaction().replace(R.id.my_fl, MainFragment.newFragment()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the store resumes this screen, which is when the comment is checked.
        marketCommentCallback();
    }

    public void marketCommentCallback() {
        if (isJumpMarketComment) {
            // Cleared first, so one trip is handled only once even if more resumes come before the
            // request ends.
            isJumpMarketComment = false;
            String brand = Build.BRAND.toLowerCase(Locale.ROOT);
            Log.d("market_comment_aty", "lowerCase " + brand);
            // For the four listed brands the reward depends on getMarketCommentTime, and false
            // only shows a toast; any other brand goes straight to sceneSave.
            if (brand.equals("xiaomi") || brand.equals("redmi") || brand.equals("huawei") || brand.equals("honor")) {
                if (SPUtils.getInstance().getMarketCommentTime()) {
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
        HttpUtils.getInstance().sceneSave(this, SPUtils.getInstance().getAdSceneFloatId(), new HttpUtils.OnHttpListener() {
            @Override
            public void onSuccess(String data) {
                // A reply that does not parse counts as a server error; a non-zero code shows the
                // server's message.
                BaseResult baseResult = GsonUtil.stringToObject(data, BaseResult.class);
                if (baseResult == null) {
                    sceneSaveError("服务器错误");
                } else if (baseResult.getCode() != 0) {
                    sceneSaveError(baseResult.getMsg());
                } else {
                    SPUtils.getInstance().setMarketCommented(true);
                    // The event is posted whether the refetch works or not, so listeners always
                    // learn the config may have changed.
                    MyApplication.getInstance().getADConfigInfo(MainActivity.this, MainActivity.this, new MyApplication.OnHttpListener() {
                        @Override
                        public void onSuccess(ADConfigInfoEntity adConfigInfoEntity) {
                            EventBus.getDefault().post(new MarketCommentAdConfigEvent());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            EventBus.getDefault().post(new MarketCommentAdConfigEvent());
                        }
                    });
                    AdChaPingAppLooperUtils.getInstance(() -> {
                    }).destroyAD();
                    hideMarketButton();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                sceneSaveError(throwable.toString());
            }
        });
    }

    /**
     * A failure still hides the comment button, just as success does.
     */
    private void sceneSaveError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        hideMarketButton();
    }

    //隐藏首页的评论按钮
    private void hideMarketButton() {
        // The button may not be in the window yet, for example before the home page is shown; then
        // nothing happens.
        View market = findViewById(R.id.layout_market);
        if (market != null) {
            market.setVisibility(View.GONE);
        }
    }
}
