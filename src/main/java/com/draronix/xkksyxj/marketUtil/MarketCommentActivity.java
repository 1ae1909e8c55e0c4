/*
 * Records in SPUtils that the offer is on screen from onCreate to onDestroy; MarketCommentUtils
 * reads this so its loop posts no second offer meanwhile. Going to the store copies the saved
 * praise text to the clipboard when there is some, sets isJumpMarketComment on the CameraActivity
 * instance, opens the store page and closes this screen. Refusing only closes it.
 */
package com.draronix.xkksyxj.marketUtil;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.activity.CameraActivity;
import com.draronix.xkksyxj.adUtil.SPUtils;
import com.draronix.xkksyxj.adUtil.Utils;

/**
 * The store-comment offer: comment to have the ads removed, or refuse.
 */
public class MarketCommentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_comment);
        SPUtils.getInstance().setMarketCommentShowing(true);
        findViewById(R.id.go_market).setOnClickListener(v -> {
            // No copy and no toast when the praise text is empty or null.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getMarketCommentPraise())) {
                Utils.copy(SPUtils.getInstance().getMarketCommentPraise(), this);
                Toast.makeText(this, "已为您复制简便评论，粘贴即可使用", Toast.LENGTH_LONG).show();
            }
            CameraActivity.getInstance().isJumpMarketComment = true;
            MarketCommentUtils.getInstance().marketComment(this);
            finish();
        });
        findViewById(R.id.refuse_tv).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on every way out, including refusal, so the loop may offer again a minute later.
        SPUtils.getInstance().setMarketCommentShowing(false);
    }
}
