/*
 * Robolectric tests that drive the store-comment reward from the camera screen, the me page, the
 * home page and the timed offer, and check how the fetched ad config switches ads on and off. Each
 * test first fetches the ad config from the backend on port 18080 through loadAdConfig, then opens
 * screens with openCamera or openMePage. A tap starts the store jump with request code 1001;
 * returning to the screen then rewards or refuses the comment. The state the tests read is spread
 * over SPUtils preferences, MyApplication's ad fields and the backend's isDelay answer. idleFor
 * and idleUntil advance the main looper to reach timed offers and ad attempts without real
 * waiting.
 */
package com.draronix.xkksyxj;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.draronix.backend.BackendServer;
import com.draronix.xkksyxj.activity.CameraActivity;
import com.draronix.xkksyxj.activity.MainActivity;
import com.draronix.xkksyxj.activity.MeActivity;
import com.draronix.xkksyxj.adUtil.ADConfigInfoEntity;
import com.draronix.xkksyxj.adUtil.AdChaPingAppLooperUtils;
import com.draronix.xkksyxj.adUtil.SPUtils;
import com.draronix.xkksyxj.marketUtil.MarketCommentActivity;
import com.draronix.xkksyxj.marketUtil.MarketCommentUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store-comment reward and ads. */
@RunWith(RobolectricTestRunner.class)
public class MarketCommentAndAdsTest extends AppTestSupport {
    /**
     * The text each jump must leave on the clipboard; adConfigDrivesTheAds also expects it back
     * from getMarketCommentPraise after the config loads.
     */
    private static final String PRAISE = "拍照水印很好用，推荐大家试试！";
    /**
     * The store page each comment jump must open; assertStoreOpened compares the jump intent's
     * data with it.
     */
    private static final Uri STORE = Uri.parse("market://details?id=com.draronix.xkksyxj");

    /**
     * Every test starts on a brand that is rewarded on return without any stay, as the first test
     * shows; listedBrandNeedsTheMinimumStay switches brands itself where it needs the stay rule.
     */
    @Before
    public void googleBrand() {
        brand("google");
    }

    private static void brand(String brand) {
        // Build.BRAND is a static final field, so it is written through ReflectionHelpers; the app
        // then reads the brand the test chose.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
    }

    /**
     * Fetches the ad config and idles until onSuccess has run, so callers see the fields the
     * config sets; onError is empty, so a failed fetch never sets the flag.
     */
    private static MyApplication loadAdConfig() {
        MyApplication app = MyApplication.getInstance();
        // A one-element array lets the anonymous listener set a flag the lambda below reads, since
        // captured locals must be effectively final.
        boolean[] loaded = {false};
        app.getADConfigInfo(app, null, new MyApplication.OnHttpListener() {
            @Override
            public void onSuccess(ADConfigInfoEntity response) {
                loaded[0] = true;
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
        idleUntil(() -> loaded[0]);
        return app;
    }

    private static ActivityController<CameraActivity> openCamera() {
        // Granted before setup, so the camera screen is created with the permission already in
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        settle(); // the comment-state replies of onCreate and onResume land before a test changes that state
        return controller;
    }

    private static ActivityController<MeActivity> openMePage(CameraActivity camera) {
        camera.findViewById(R.id.ivHelp).performClick();
        // The help button starts MeActivity; building the controller from that started intent
        // gives the me page the same extras the app sent.
        return Robolectric.buildActivity(MeActivity.class, shadowOf(camera).getNextStartedActivity()).setup();
    }

    /** A press shorter than 200 ms: the draggable buttons take it as a tap. */
    private static void tap(View view) {
        // Down and up share one timestamp, so the press lasts 0 ms, well under the 200 ms tap
        // limit; the point (5, 5) lies inside the view.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; callers only use it after a jump has copied
        // the praise text.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Checks the store jump a tap made from the given screen. */
    private static void assertStoreOpened(Activity from) {
        // Reading the for-result queue consumes this jump, so a later check sees only new jumps.
        ShadowActivity.IntentForResult store = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(1001, store.requestCode);
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        assertEquals(STORE, store.intent.getData());
        // The same intent also sits on the plain started-activity queue; reading it here drains
        // that queue, so later getNextStartedActivity checks see only starts made after the jump.
        assertEquals(store.intent, shadowOf(from).getNextStartedActivity());
        assertEquals(PRAISE, clipboard());
        // Right after the jump the minimum stay has not passed, so this check reads false.
        assertFalse("the stay starts at the jump", SPUtils.getInstance().getMarketCommentTime());
    }

    /** Moves the noted jump back by the minimum stay, as if the person had stayed that long in the store. */
    private static void stayInStore() {
        // Puts the noted jump time MARKET_COMMENT_MIN_STAY milliseconds before now, so the next
        // resume finds exactly the minimum stay has passed.
        SPUtils.getInstance().setMarketCommentTime(System.currentTimeMillis() - SPUtils.MARKET_COMMENT_MIN_STAY);
    }

    private static boolean backendCommented() throws Exception {
        // isDelay tells whether a comment was reported for this package; the raw JSON is searched
        // for "data":true rather than parsed.
        try (InputStream in = new URL("http://127.0.0.1:18080/renren-api/api/isDelay?packageName=com.draronix.xkksyxj").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"data\":true");
        }
    }

    private static boolean logged(String tag, String text) {
        // ShadowLog keeps android.util.Log lines per tag; tests clear it first when only lines
        // written after a point should count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    private static void idleFor(int seconds) {
        // Moves the main looper's clock forward and runs every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void cameraCommentButtonReportsTheCommentAndRemovesAds() throws Exception {
        MyApplication app = loadAdConfig();
        ActivityController<CameraActivity> controller = openCamera();
        CameraActivity camera = controller.get();
        View button = camera.findViewById(R.id.layout_market);
        // The button shows only after the screen has its comment state, so the tap waits for it to
        // appear.
        idleUntil(() -> button.getVisibility() == View.VISIBLE);

        tap(button);
        assertTrue(camera.isJumpMarketComment);
        // Only peeks, leaving the jump queued for assertStoreOpened while keeping its intent for
        // receiveResult below.
        ShadowActivity.IntentForResult store = shadowOf(camera).peekNextStartedActivityForResult();
        assertStoreOpened(camera);

        // Nulling showAdIdExit lets the wait below see a refetched config set it again.
        app.showAdIdExit = null;
        // Pausing and stopping stands for the store being in front; the result then arrives as
        // RESULT_CANCELED, and the screen still counts it as a return from the store.
        controller.pause().stop();
        shadowOf(camera).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        // Both must hold: the button hides and a new ad config has been loaded after the report.
        idleUntil(() -> button.getVisibility() == View.GONE && app.showAdIdExit != null);
        assertTrue(SPUtils.getInstance().getMarketCommented());
        assertTrue(backendCommented());
        assertFalse(camera.isJumpMarketComment);

        // Back on screen nothing is reported twice, and the interstitial looper was stopped.
        controller.restart().resume();
        // Cleared after resume, so only interstitial attempts made during the next 90 seconds
        // count.
        ShadowLog.clear();
        idleFor(90);
        assertFalse(logged("MyApplication", "insert ad"));
        // No store jump or offer screen was started again in that time.
        assertNull(shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void listedBrandNeedsTheMinimumStayAndBackendErrorsAreShown() throws Exception {
        MyApplication app = loadAdConfig();
        ActivityController<CameraActivity> controller = openCamera();
        CameraActivity camera = controller.get();
        View button = camera.findViewById(R.id.layout_market);
        idleUntil(() -> button.getVisibility() == View.VISIBLE);

        // A listed brand coming back right after the jump is not rewarded and reports nothing.
        brand("Xiaomi");
        tap(button);
        assertStoreOpened(camera);
        // Pause then resume is the return from the store; with a listed brand and no stay the
        // screen shows the not-yet-commented toast and reports nothing.
        controller.pause().resume();
        assertEquals("还没有给好评哦!", ShadowToast.getTextOfLatestToast());
        // Lets any pending request run before the backend is asked, so a false answer means
        // nothing was sent.
        settle();
        assertFalse(backendCommented());
        assertEquals(View.VISIBLE, button.getVisibility());

        // After the stay it is rewarded; a scene id the backend's ad config does not know is refused.
        brand("HONOR");
        // The report sends the float scene id kept in the "ad_config" preferences; an id the
        // backend's config lacks makes it answer "unknown sceneId".
        SharedPreferences adConfig = RuntimeEnvironment.getApplication().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        adConfig.edit().putString("adSceneFloatId", "scene-gone").commit();
        tap(button);
        stayInStore();
        controller.pause().resume();
        // The reward toast is shown at resume before the backend replies, so the button hides even
        // though the report is then refused and getMarketCommented stays false.
        assertEquals("领取成功，已为您去除广告24小时~", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> "unknown sceneId".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, button.getVisibility());
        assertFalse(SPUtils.getInstance().getMarketCommented());
        assertFalse(backendCommented());

        // With the config's scene id the report fails while the backend is down ...
        adConfig.edit().putString("adSceneFloatId", "scene-float").commit();
        // The button is gone after the reward, so the flag is set and marketComment called
        // directly to start another jump.
        camera.isJumpMarketComment = true;
        MarketCommentUtils.getInstance().marketComment(camera);
        stayInStore();
        // With the server stopped the report cannot connect, and the connection error text is
        // shown as a toast.
        backend.stop();
        controller.pause().resume();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Connection refused"));
        // A new server on the same port serves the rest of the test.
        backend = BackendServer.start(18080);

        // ... and once it is up the comment is recorded and the refetched config turns the ads off.
        camera.isJumpMarketComment = true;
        MarketCommentUtils.getInstance().marketComment(camera);
        stayInStore();
        // Nulling showAdId2 lets the wait below see the config fetched again after the recorded
        // comment.
        app.showAdId2 = null;
        controller.pause().resume();
        idleUntil(() -> app.showAdId2 != null);
        assertTrue(backendCommented());
        // After the comment is recorded, the refetched config turns every ad flag off.
        assertFalse(app.ad_boo2 || app.ad_boo5 || app.ad_boo7 || app.ad_boo_exit);
        ShadowLog.clear();
        // A fresh camera screen with ads off makes no interstitial attempt in 90 seconds.
        openCamera();
        idleFor(90);
        assertFalse(logged("MyApplication", "insert ad"));
    }

    @Test
    public void mePageRowReportsTheCommentAndClearsItsAd() throws Exception {
        loadAdConfig();
        CameraActivity camera = openCamera().get();
        ActivityController<MeActivity> controller = openMePage(camera);
        MeActivity me = controller.get();
        View row = me.findViewById(R.id.ll_recomment);
        ViewGroup ad = me.findViewById(R.id.rl_ad);
        idleUntil(() -> row.getVisibility() == View.VISIBLE);
        ad.addView(new View(me)); // stands for a shown feed ad (the ad stand-in never fills)

        // The row starts the same jump, but the jump flag is set on the camera screen behind the
        // me page.
        row.performClick();
        assertTrue(camera.isJumpMarketComment);
        assertStoreOpened(me);
        // Resuming the me page after the jump records the comment and empties the ad container.
        controller.pause().resume();
        idleUntil(() -> ad.getChildCount() == 0 && SPUtils.getInstance().getMarketCommented());
        assertTrue(backendCommented());
        // The camera screen still behind the me page hides its comment button too.
        assertEquals(View.GONE, camera.findViewById(R.id.layout_market).getVisibility());

        // Once commented the row opens the store plainly, with no reward flow.
        row.performClick();
        // After a comment the row leaves the jump flag false.
        assertFalse(camera.isJumpMarketComment);
        ShadowActivity.IntentForResult plain = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(STORE, plain.intent.getData());
        // Robolectric records a plain startActivity with request code -1, so this open is not a
        // 1001 jump.
        assertEquals(-1, plain.requestCode);
    }

    @Test
    public void homePageButtonReportsTheComment() throws Exception {
        loadAdConfig();
        // Stores the agreement as accepted so MainActivity opens without the agreement prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("agreement", Context.MODE_PRIVATE)
                .edit().putBoolean("agreed", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Lets the comment state reach the button, which the next line expects visible.
        settle();
        View button = main.findViewById(R.id.layout_market);
        assertEquals(View.VISIBLE, button.getVisibility());

        tap(button);
        assertTrue(main.isJumpMarketComment);
        assertStoreOpened(main);
        controller.pause().resume();
        idleUntil(() -> button.getVisibility() == View.GONE && SPUtils.getInstance().getMarketCommented());
        assertTrue(backendCommented());
    }

    @Test
    public void looperTaskOffersTheCommentUntilOneIsMade() {
        loadAdConfig();
        CameraActivity camera = openCamera().get();
        // After 60 seconds on the looper the camera screen starts MarketCommentActivity as the
        // offer.
        idleFor(60);
        Intent offer = shadowOf(camera).getNextStartedActivity();
        assertEquals(MarketCommentActivity.class.getName(), offer.getComponent().getClassName());
        // Creating the offer from the started intent makes it showing, so the next 60 seconds
        // start no second offer.
        ActivityController<MarketCommentActivity> controller = Robolectric.buildActivity(MarketCommentActivity.class, offer).setup();
        idleFor(60);
        assertNull("no second offer while one shows", shadowOf(camera).getNextStartedActivity());

        MarketCommentActivity activity = controller.get();
        activity.findViewById(R.id.go_market).performClick();
        assertTrue(camera.isJumpMarketComment);
        assertStoreOpened(activity);
        // The offer finishes itself when it sends the person to the store.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        // Marking the comment as made directly checks that the looper then stops offering.
        SPUtils.getInstance().setMarketCommented(true);
        idleFor(60);
        assertNull("no offer once commented", shadowOf(camera).getNextStartedActivity());
    }

    @Test
    public void adConfigDrivesTheAdsAndNoFillRunsTheNoAdPaths() {
        MyApplication app = loadAdConfig();
        assertTrue(app.ad_boo2 && app.ad_boo5 && app.ad_boo7 && app.ad_boo_exit);
        // Joining every field into one string checks each ad id and switchTimes5 = 3 in a single
        // compare.
        assertEquals("ad-2 ad-5 ad-7 ad-exit ad-reward 3", String.join(" ", app.showAdId2, app.showAdId5, app.showAdId7,
                app.showAdIdExit, app.showAdIdReward, String.valueOf(app.switchTimes5)));
        SPUtils sp = SPUtils.getInstance();
        assertEquals("scene-fixed 1 scene-float 1 24 " + PRAISE, String.join(" ", sp.getAdSceneFixedId(),
                "" + sp.getAdSceneFixedStatus(), sp.getAdSceneFloatId(), "" + sp.getAdSceneFloatStatus(),
                "" + sp.getMarketCommentBenefit(), sp.getMarketCommentPraise()));

        CameraActivity camera = openCamera().get();
        // The ad-2 interstitial is tried once the camera opens and fails with code 20001, which
        // runs the path for no ad shown.
        idleUntil(() -> logged("MyApplication", "insert ad ad-2 fail: 20001"));
        MeActivity me = openMePage(camera).get();
        idleUntil(() -> logged("FeedAd", "feed load fail, errCode: 20001"));
        assertEquals(0, ((ViewGroup) me.findViewById(R.id.rl_ad)).getChildCount());
        // The ad-5 interstitial attempt comes later, within the next 90 seconds.
        idleFor(90);
        assertTrue(logged("MyApplication", "insert ad ad-5 fail: 20001"));

        while (shadowOf(camera).getNextStartedActivity() != null) ;
        // Back is consumed (true) and home waits until the exit ad attempt has failed.
        assertTrue(camera.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull("home waits for the exit ad", shadowOf(camera).getNextStartedActivity());
        idleUntil(() -> logged("MyApplication", "exit ad ad-exit fail: 20001"));
        Intent home = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Home is started while the camera screen stays unfinished behind it.
        assertFalse(camera.isFinishing());
    }

    @Test
    public void adsSwitchedOffAreNeverRequested() throws Exception {
        // Copies the stub backend files but turns every "true" in ad_config.json into "false",
        // which switches all four ad flags off.
        Path data = Files.createTempDirectory("backend");
        for (String file : new String[]{"agreements.json", "pdfs.json"}) {
            Files.copy(Paths.get("stubs/backend/data", file), data.resolve(file));
        }
        Files.writeString(data.resolve("ad_config.json"), Files.readString(Paths.get("stubs/backend/data/ad_config.json"))
                .replace("true", "false"));
        restartBackend(data);
        MyApplication app = loadAdConfig();
        assertFalse(app.ad_boo2 || app.ad_boo5 || app.ad_boo7 || app.ad_boo_exit);

        ShadowLog.clear();
        CameraActivity camera = openCamera().get();
        openMePage(camera);
        settle();
        idleFor(90);
        assertFalse(logged("MyApplication", "insert ad"));
        // No feed ad request is logged either.
        assertFalse(logged("FeedAd", "feed"));

        while (shadowOf(camera).getNextStartedActivity() != null) ;
        camera.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With no exit ad to wait for, back starts home at once.
        assertTrue(shadowOf(camera).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
