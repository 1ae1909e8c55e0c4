package com.draronix.xkksyxj;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.draronix.xkksyxj.activity.CameraActivity;
import com.draronix.xkksyxj.activity.PlaceSearchActivity;
import com.draronix.xkksyxj.activity.PlaceSelectActivity;
import com.draronix.xkksyxj.dialog.PermissionDialog;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watermark templates and watermark editing on the camera screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkTest extends WatermarkTestSupport {

    /** Opens Dialog_Material from the material button and taps template n. */
    private static Dialog pickTemplate(CameraActivity camera, int n) {
        camera.findViewById(R.id.ll_material).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] tiles = {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4};
        dialog.findViewById(tiles[n - 1]).performClick();
        return dialog;
    }

    private static int interstitialsAsked() {
        return (int) ShadowLog.getLogsForTag("MyApplication").stream().filter(l -> l.msg.startsWith("insert ad ad-5")).count();
    }

    @Test
    public void templateSwitchReplacesTheOverlay() {
        CameraActivity camera = camera();
        View first = overlay(camera);
        assertSame(first.findViewById(R.id.ivLogo).getParent(), first);

        Dialog dialog = pickTemplate(camera, 3);
        View third = overlay(camera);
        assertNotSame(first, third);
        assertNotSame(third, third.findViewById(R.id.ivLogo).getParent());
        assertFalse(dialog.isShowing());

        // the current template again: nothing changes, the dialog stays open
        dialog = pickTemplate(camera, 3);
        assertSame(third, overlay(camera));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void everySwitchTimes5thRealSwitchAsksForAnInterstitial() {
        CameraActivity camera = camera();
        int[] order = {3, 2, 4, 1, 3, 3, 2};
        int[] asked = {0, 0, 1, 1, 1, 1, 2};
        for (int i = 0; i < order.length; i++) {
            pickTemplate(camera, order[i]);
            idleUntil(() -> true);
            assertEquals("after switch " + i, asked[i], interstitialsAsked());
            View overlay = overlay(camera);
            assertEquals(order[i] % 2 == 0, overlay.findViewById(R.id.layoutArea) != null);
        }
    }

    @Test
    public void locationFormSwitchesHideAndShowAndTheLogoIsPicked() throws Exception {
        picture("logo.png", RED);
        CameraActivity camera = camera();
        pickTemplate(camera, 3);
        View overlay = overlay(camera);
        View form = tapOverlay(camera).getWindow().getDecorView();
        assertTrue(shown(form, R.id.layoutLoc));
        assertFalse(shown(form, R.id.layoutWork));
        int[][] rows = {{R.id.switchLogo, R.id.ivLogo}, {R.id.switchTime, R.id.tvTime}, {R.id.switchDate, R.id.tvDate},
                {R.id.switchPlace, R.id.tvLocation}, {R.id.switchLatLong, R.id.tvLatLong},
                {R.id.switchWeather, R.id.tvWeather}, {R.id.switchAltitude, R.id.tvAltitude}};
        for (int[] row : rows) {
            form.findViewById(row[0]).performClick();
            assertFalse(shown(overlay, row[1]));
            form.findViewById(row[0]).performClick();
            assertTrue(shown(overlay, row[1]));
        }

        form.findViewById(R.id.ivLogo).performClick();
        pick(camera, 101, "logo.png");
        ImageView onOverlay = overlay.findViewById(R.id.ivLogo);
        ImageView inForm = form.findViewById(R.id.ivLogo);
        idleUntil(() -> isLogo(onOverlay) && isLogo(inForm));
    }

    @Test
    public void placeRowAsksForLocationThenFillsPlaceCoordinatesAltitudeAndWeather() {
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setAltitude(43.5);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        CameraActivity camera = camera();
        View overlay = overlay(camera);
        View form = tapOverlay(camera).getWindow().getDecorView();

        form.findViewById(R.id.tvPlace).performClick();
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission instanceof PermissionDialog && permission.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertEquals(Set.of(LOCATION), Set.of(asked.requestedPermissions));
        shadowOf(app()).grantPermissions(LOCATION);
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertFalse(permission.isShowing());
        Intent select = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(PlaceSelectActivity.class.getName(), select.getComponent().getClassName());

        // the person looks the place up by name, in another city
        PlaceSelectActivity selection = Robolectric.buildActivity(PlaceSelectActivity.class, select).setup().get();
        idleUntil(() -> "天安门广场".equals(text(selection.findViewById(android.R.id.content), R.id.tvPlace)));
        selection.findViewById(R.id.food_search).performClick();
        PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class,
                shadowOf(selection).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_bar_edit)).setText("东方明珠");
        RecyclerView list = search.findViewById(R.id.placeRecycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        returnTo(camera, select);
        idleUntil(() -> "多云 29".equals(text(overlay, R.id.tvWeather)));
        for (View shows : new View[]{form, overlay}) {
            assertEquals("多云 29", text(shows, R.id.tvWeather));
            assertEquals("121.499763，31.239703", text(shows, R.id.tvLatLong));
            assertEquals("43.5米", text(shows, R.id.tvAltitude));
        }
        assertEquals("东方明珠", text(form, R.id.tvPlace));
        assertEquals("东方明珠", text(overlay, R.id.tvLocation));

        // with the permissions held the row opens place selection at once; a city the weather service lacks
        MyApplication.getInstance().setCityName("拉萨市");
        form.findViewById(R.id.tvPlace).performClick();
        returnTo(camera, shadowOf(camera).getNextStartedActivityForResult().intent);
        idleUntil(() -> "错误码：1901".equals(toast()));
        assertEquals("多云 29", text(overlay, R.id.tvWeather));
    }

    @Test
    public void workFormKeepsTypedTextOnDoneOrEnter() {
        CameraActivity camera = camera();
        pickTemplate(camera, 2);
        View overlay = overlay(camera);
        View form = tapOverlay(camera).getWindow().getDecorView();
        assertTrue(shown(form, R.id.layoutWork));
        assertFalse(shown(form, R.id.layoutLoc));
        MyApplication kept = MyApplication.getInstance();

        EditText area = form.findViewById(R.id.tvWorkArea);
        area.setText("东区工地");
        area.onEditorAction(EditorInfo.IME_ACTION_DONE);
        EditText desc = form.findViewById(R.id.tvWorkDesc);
        desc.setText("浇筑楼板");
        desc.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        EditText director = form.findViewById(R.id.tvDirector);
        director.setText("王工");
        director.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("东区工地", text(overlay, R.id.tvPlace));
        assertEquals("浇筑楼板", text(overlay, R.id.tvContent));
        assertEquals("王工", text(overlay, R.id.tvDirector));
        assertEquals("东区工地|浇筑楼板|王工", kept.getWorkArea() + "|" + kept.getWorkDesc() + "|" + kept.getWorkDirector());

        // blank input changes nothing
        director.setText("   ");
        director.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("王工", text(overlay, R.id.tvDirector));
        assertEquals("王工", kept.getWorkDirector());

        // switches hide and show the rows; on with an empty field the kept value stays
        int[][] rows = {{R.id.switchWorkArea, R.id.layoutArea}, {R.id.switchWorkDesc, R.id.layoutDesc},
                {R.id.switchDirector, R.id.layoutDirector}};
        director.setText("");
        for (int[] row : rows) {
            form.findViewById(row[0]).performClick();
            assertFalse(shown(overlay, row[1]));
            form.findViewById(row[0]).performClick();
            assertTrue(shown(overlay, row[1]));
        }
        assertEquals("东区工地", text(overlay, R.id.tvPlace));
        assertEquals("王工", text(overlay, R.id.tvDirector));
        assertEquals("王工", kept.getWorkDirector());

        // the kept values come back on the other work template
        pickTemplate(camera, 4);
        assertEquals("东区工地", text(overlay(camera), R.id.tvPlace));
        assertEquals("浇筑楼板", text(overlay(camera), R.id.tvContent));
    }
}
