/*
 * Turns a feed ad into a plain vertical layout, with a bold title above the description. It
 * registers that layout with the SDK, so the given listener receives the ad's interaction events.
 */
package com.draronix.xkksyxj.adUtil;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Collections;

/**
 * Builds the view of a self-rendered feed ad: its title and description, the whole view
 * clickable.
 */
public class FeedAdUtils {

    public static LinearLayout getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, TTNativeAd.AdInteractionListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView description = new TextView(activity);
        description.setText(ad.getDescription());
        layout.addView(title);
        layout.addView(description);
        // The whole layout is the click area and the title alone is the creative view. The
        // returned layout has no parent yet, so the caller must add it.
        ad.registerViewForInteraction(layout, Collections.singletonList(layout), Collections.singletonList(title), listener);
        return layout;
    }
}
