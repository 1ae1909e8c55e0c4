/*
 * Robolectric tests of picking a place: PlaceSelectActivity locates the device and lists nearby
 * places, and PlaceSearchActivity filters places by keyword. A pick is written to MyApplication,
 * and stored() reads city, place and coordinates back as one string. Before each test location
 * permission is granted and GPS is enabled on the shadow LocationManager; lastGpsAltitude sets the
 * last GPS fix, from which only the altitude is taken. rows waits until the list has laid out the
 * expected number of rows before reading their titles.
 */
package com.draronix.xkksyxj;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draronix.xkksyxj.activity.PlaceSearchActivity;
import com.draronix.xkksyxj.activity.PlaceSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Place selection around the located fix, and place search by keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PlaceTest extends WatermarkTestSupport {
    /**
     * The app's LocationManager, whose shadow the tests configure.
     */
    private LocationManager locations;

    @Before
    public void locationAllowed() {
        shadowOf(app()).grantPermissions(LOCATION);
        // Both the GPS feature and the enabled GPS provider are set, so the app can find a GPS
        // source.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void lastGpsAltitude(double metres) {
        // The fix carries only an altitude; the coordinates the tests expect do not come from it.
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setAltitude(metres);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
    }

    private static PlaceSelectActivity selection() {
        PlaceSelectActivity selection = Robolectric.buildActivity(PlaceSelectActivity.class).setup().get();
        // Rows appear only after the place lookup finishes, so waiting for them waits for the
        // whole lookup.
        idleUntil(() -> ((RecyclerView) selection.findViewById(R.id.placeRecycler)).getChildCount() > 0);
        return selection;
    }

    /** The titles of the rows the list shows, once it shows count of them. */
    private static List<String> rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.placeRecycler);
        // Adapter count and laid-out child count must both match, because titles are read through
        // getChildAt.
        idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            titles.add(text(list.getChildAt(i), R.id.placeTitle));
        }
        return titles;
    }

    private static String stored() {
        MyApplication app = MyApplication.getInstance();
        // Longitude and latitude are joined with a full-width comma, matching the expected
        // strings.
        return app.getCityName() + " " + app.getPlaceName() + " " + app.getLongitude() + "，" + app.getLatitude();
    }

    @Test
    public void selectionListsPlacesWithin1000mNearestFirstAndStoresThePick() {
        lastGpsAltitude(52.3);
        PlaceSelectActivity selection = selection();
        assertEquals("天安门广场", text(selection.findViewById(android.R.id.content), R.id.tvPlace));
        assertEquals("北京市 天安门广场 116.397499，39.908722", stored());
        assertEquals("52.3米", MyApplication.getInstance().getAltitude());
        // Five places within 1000 m, nearest first.
        assertEquals(List.of("天安门城楼", "中山公园", "中国国家博物馆", "人民英雄纪念碑", "故宫博物院"), rows(selection, 5));

        ((RecyclerView) selection.findViewById(R.id.placeRecycler)).getChildAt(1).performClick();
        assertEquals("北京市 中山公园 116.392384，39.909668", stored());
        assertTrue(selection.isFinishing());

        // a failed fix (no location permission) keeps the stored place and lists nothing
        shadowOf(app()).denyPermissions(LOCATION);
        PlaceSelectActivity failed = Robolectric.buildActivity(PlaceSelectActivity.class).setup().get();
        settle();
        assertEquals("北京市 中山公园 116.392384，39.909668", stored());
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.placeRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void altitudeComesFromTheLastGpsLocationOnly() {
        // With no GPS fix set, the preset altitude stays unchanged.
        MyApplication.getInstance().setAltitude("12.0米");
        selection();
        assertEquals("12.0米", MyApplication.getInstance().getAltitude());

        // A fix with altitude 0 replaces the stored value with the text expected below.
        lastGpsAltitude(0);
        selection();
        assertEquals("海拔数据不可用", MyApplication.getInstance().getAltitude());
    }

    @Test
    public void searchListsMatchingPlacesAndStoresCityPlaceAndCoordinates() {
        PlaceSelectActivity selection = selection();
        selection.findViewById(R.id.food_search).performClick();
        assertTrue(selection.isFinishing());
        PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class,
                shadowOf(selection).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(R.id.search_bar_edit);

        box.setText("上海");
        // Typing alone filters the list.
        assertEquals(List.of("东方明珠", "外滩", "上海博物馆"), rows(search, 3));
        box.setText("博物");
        // The search key runs the search for the keyword, giving matches across cities.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("中国国家博物馆", "故宫博物院", "上海博物馆"), rows(search, 3));
        // Clearing the box lists all nine places again.
        search.findViewById(R.id.search_bar_clear_iv).performClick();
        assertEquals(9, rows(search, 9).size());

        // Index 7 of the full nine-row list.
        View row = ((RecyclerView) search.findViewById(R.id.placeRecycler)).getChildAt(7);
        assertEquals("外滩", text(row, R.id.placeTitle));
        row.performClick();
        assertEquals("上海市 外滩 121.490317，31.240018", stored());
        assertTrue(search.isFinishing());
    }
}
