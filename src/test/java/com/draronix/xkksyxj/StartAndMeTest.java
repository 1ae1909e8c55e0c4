/*
 * Robolectric tests of first start with its agreement prompt, the me page's links and permission
 * notes, and sending feedback. The application loads lazily, so it is created when startApp first
 * calls getApplication, after the backend is listening. Agreement and notes URLs come from the
 * backend; file builds the expected URLs from its port. next consumes the next started intent and
 * checks its screen, and assertWebPage also opens WebActivity to check the page it loads.
 */
package com.draronix.xkksyxj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draronix.xkksyxj.activity.AboutActivity;
import com.draronix.xkksyxj.activity.AdviceActivity;
import com.draronix.xkksyxj.activity.AdviceSuccActivity;
import com.draronix.xkksyxj.activity.CameraActivity;
import com.draronix.xkksyxj.activity.MainActivity;
import com.draronix.xkksyxj.activity.MeActivity;
import com.draronix.xkksyxj.activity.PdfResourcesActivity;
import com.draronix.xkksyxj.activity.WebActivity;
import com.draronix.xkksyxj.dialog.Dialog_Provicy;
import com.draronix.xkksyxj.fragment.MainFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and agreements; the me page, permission notes and feedback. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the app starts once the backend stand-in listens
public class StartAndMeTest extends AppTestSupport {

    private String file(String name) {
        // Uses backend.port(), so expected URLs follow whichever port the server uses.
        return "http://127.0.0.1:" + backend.port() + "/files/" + name;
    }

    private MyApplication startApp() {
        // This first call creates the app, so its startup requests reach the running backend.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MyApplication app = MyApplication.getInstance();
        // The agreement URLs arrive from the backend later, so the test idles until both are set.
        idleUntil(() -> app.getmUserUrl() != null && app.getmPrivacyUrl() != null);
        assertEquals(file("user_agreement.html"), app.getmUserUrl());
        assertEquals(file("privacy.html"), app.getmPrivacyUrl());
        return app;
    }

    /** The next screen the activity started: its class, and for WebActivity the page it loads. */
    private static Intent next(Activity from, Class<?> expected) {
        // Consuming the intent means repeated calls check starts in the order they were made.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertWebPage(Activity from, String name) {
        Intent intent = next(from, WebActivity.class);
        assertEquals(file(name), intent.getStringExtra("url"));
        // Building WebActivity from the intent checks that the URL passed is the one the WebView
        // loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(file(name), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void firstStartPromptsForAgreementUntilAgreedThenHomeOpensCamera() {
        MyApplication app = startApp();
        // The launcher intent must resolve to MainActivity first.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        MainActivity first = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // On a first start MainActivity shows the agreement prompt at once.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof Dialog_Provicy && prompt.isShowing());
        TextView text = prompt.findViewById(R.id.wz_content);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // Sorting the links by start offset pairs each with the titles and pages below in text
        // order.
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        String[] titles = {"用户协议", "隐私政策", "隐私政策"};
        String[] pages = {"user_agreement.html", "privacy.html", "privacy.html"};
        assertEquals(titles.length, links.length);
        for (int i = 0; i < links.length; i++) {
            assertEquals(titles[i], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            // Each link click opens a WebActivity, which assertWebPage consumes and checks.
            links[i].onClick(text);
            assertWebPage(first, pages[i]);
        }

        // Cancelling closes the prompt and finishes MainActivity.
        prompt.findViewById(R.id.an_cancel).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(first.isFinishing());

        // Nothing was stored by cancelling, so a second start shows a new prompt.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, again);
        again.findViewById(R.id.an_ensure).performClick();
        assertFalse(again.isShowing());
        // After agreeing, the home fragment is added.
        idleUntil(() -> second.getSupportFragmentManager().findFragmentById(R.id.my_fl) instanceof MainFragment);
        second.findViewById(R.id.img_top).performClick();
        next(second, CameraActivity.class);

        // Counting shown dialogs before the third start proves the agreement was remembered: no
        // new prompt appears.
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> third.getSupportFragmentManager().findFragmentById(R.id.my_fl) instanceof MainFragment);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void mePageOpensAboutPermissionNotesAndAgreementPages() throws Exception {
        MyApplication app = startApp();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.findViewById(R.id.ivHelp).performClick();
        MeActivity me = Robolectric.buildActivity(MeActivity.class, next(camera, MeActivity.class)).setup().get();
        // These two URLs come separately from the agreement URLs, so they are awaited before the
        // rows are clicked.
        idleUntil(() -> app.getmPersonInfoUrl() != null && app.getmSdkUrl() != null);

        me.findViewById(R.id.ll_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next(me, AboutActivity.class)).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        int[] rows = {R.id.ll_ys, R.id.ll_user, R.id.ll_get_personinfo, R.id.ll_sdk};
        String[] pages = {"privacy.html", "user_agreement.html", "person_info.html", "sdk_list.html"};
        for (int i = 0; i < rows.length; i++) {
            me.findViewById(rows[i]).performClick();
            assertWebPage(me, pages[i]);
        }
        me.findViewById(R.id.ll_problem).performClick();
        next(me, AdviceActivity.class);

        me.findViewById(R.id.ll_help).performClick();
        PdfResourcesActivity notes = Robolectric.buildActivity(PdfResourcesActivity.class,
                next(me, PdfResourcesActivity.class)).setup().get();
        // The screen saves the served PDF into its cache as pdfview.pdf; the wait ends when those
        // bytes match the stub file.
        byte[] served = Files.readAllBytes(Paths.get("stubs/backend/data/files/permission_notes.pdf"));
        File shown = new File(notes.getCacheDir(), "pdfview.pdf");
        idleUntil(() -> {
            try {
                return shown.exists() && Arrays.equals(served, Files.readAllBytes(shown.toPath()));
            } catch (Exception e) {
                return false;
            }
        });

        // no PDF listed: the reply shows nothing
        Path none = Files.createTempDirectory("backend");
        // An empty PDF list from the backend leaves the screen nothing to save.
        Files.writeString(none.resolve("pdfs.json"), "[]");
        restartBackend(none);
        // The earlier file is deleted, so any new save would show up below.
        Files.delete(shown.toPath());
        Robolectric.buildActivity(PdfResourcesActivity.class).setup();
        // Waits until no thread named EasyHttp is left, so the request has finished before the
        // file is checked.
        idleUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("EasyHttp")));
        settle();
        assertFalse(shown.exists());
    }

    @Test
    public void feedbackRefusesEmptyDetailSendsFilledOneAndSuccessPageLeadsBack() throws Exception {
        startApp();
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        advice.findViewById(R.id.an_pull).performClick();
        // An empty detail is refused with a toast and nothing is sent.
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());

        RecyclerView pics = advice.findViewById(R.id.recyc_pic);
        // The first picture slot opens the picker with request code 102.
        pics.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(advice).getNextStartedActivityForResult();
        assertEquals(102, pick.requestCode);
        // Copies a sample image into the cache to act as the picked picture.
        File picture = new File(advice.getCacheDir(), "shot.jpg");
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("device/sample.jpg")) {
            Files.copy(in, picture.toPath());
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picker result returns the chosen paths in the "selectItems" extra.
        shadowOf(advice).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // Selects feedback type 3, which the posted record must carry.
        advice.findViewById(R.id.an_style3).performClick();
        ((EditText) advice.findViewById(R.id.et_detail)).setText("水印时间不对");
        // The counter shows typed length over 200; the six-character detail gives 6/200.
        assertEquals("6/200", ((TextView) advice.findViewById(R.id.wz_problem_num)).getText().toString());
        ((EditText) advice.findViewById(R.id.et_lianxi_info)).setText("13800000000");
        advice.findViewById(R.id.an_pull).performClick();
        idleUntil(advice::isFinishing);
        Intent succ = next(advice, AdviceSuccActivity.class);

        String reply;
        // Reads back the feedback the backend kept.
        try (InputStream in = new URL("http://127.0.0.1:" + backend.port() + "/renren-api/api/feedbackList").openStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonArray kept = JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("data");
        assertEquals(1, kept.size());
        JsonObject post = kept.get(0).getAsJsonObject();
        assertEquals(3, post.get("type").getAsInt());
        assertEquals("水印时间不对", post.get("content").getAsString());
        assertEquals("13800000000", post.get("contact").getAsString());
        assertEquals(1, post.getAsJsonArray("pictures").size());
        // The picture is posted as the Base64 of the file's bytes.
        assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(picture.toPath())),
                post.getAsJsonArray("pictures").get(0).getAsString());

        AdviceSuccActivity back = Robolectric.buildActivity(AdviceSuccActivity.class, succ).setup().get();
        back.findViewById(R.id.zs_back).performClick();
        assertTrue(back.isFinishing());
        // A second instance, because the first has finished.
        AdviceSuccActivity home = Robolectric.buildActivity(AdviceSuccActivity.class, succ).setup().get();
        home.findViewById(R.id.zs_tv_tomain).performClick();
        // The way home clears the stack above MainActivity and finishes this page.
        assertTrue((next(home, MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(home.isFinishing());
    }
}
