/*
 * Robolectric tests check two things. First, each dialog builder's create() yields a dialog whose
 * content is the root of the binding that the same builder hands out, and PermissionDialog.setData
 * writes its two strings into title_tv and content_tv. Second, DataBinderMapperImpl maps every
 * name in LAYOUTS to its R.layout id through the tag "layout/<name>_0" and yields the generated
 * class that bindingName predicts. It also checks the mapper's answers for an unmapped layout, a
 * null tag, a mismatched tag and an untagged view. The activity field is the shared context for
 * builders, inflater and bare views.
 */
package com.draronix.xkksyxj;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.dialog.Dialog_Commen_Message;
import com.draronix.xkksyxj.dialog.Dialog_Create_Message;
import com.draronix.xkksyxj.dialog.Dialog_Led_Set;
import com.draronix.xkksyxj.dialog.Dialog_led_text;
import com.draronix.xkksyxj.dialog.Dialog_permission_hint;
import com.draronix.xkksyxj.dialog.PermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Dialog builders, PermissionDialog and the data-binding mapper. */
@RunWith(RobolectricTestRunner.class)
public class DialogsAndBindingTest {
    /**
     * Each name must exist as a field of R.layout, because the id is read by reflection, and must
     * yield the class name that bindingName derives.
     */
    private static final List<String> LAYOUTS = Arrays.asList("activity_about", "activity_advice",
            "activity_advice_succ", "activity_led", "activity_lock_set", "activity_lock_status_set", "activity_main",
            "activity_pdf", "activity_photo_edit", "activity_place_search", "activity_place_select",
            "activity_resources", "activity_save_success", "activity_time", "activity_web", "activity_welcome",
            "dialog_commen_message", "dialog_create_message", "dialog_led_set", "dialog_led_text", "dialog_material",
            "dialog_material_edit", "dialog_permission_hint", "dialog_provicy", "fragment_lock", "fragment_my",
            "item_message", "item_pic", "list_item_place", "xj_activity_load_page");
    /** Bindings with their root alone: no layout file ships for them. */
    private static final List<String> ROOT_ONLY = Arrays.asList("activity_led", "activity_lock_set",
            "activity_lock_status_set", "activity_pdf", "activity_time", "activity_welcome", "item_message",
            "xj_activity_load_page");

    /**
     * JUnit makes a new instance per test, so each test gets its own fully set-up Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The dialog shows the binding's root, and every view the binding holds sits in that root. */
    private static void assertBuilt(Dialog dialog, ViewDataBinding binding) throws IllegalAccessException {
        assertNotNull(binding);
        dialog.show();
        assertTrue(dialog.isShowing());
        // assertSame compares identity, so the dialog must show the very root held by the binding;
        // it must be the first child of android.R.id.content, and a second inflation of the same
        // layout would fail here.
        assertSame(binding.getRoot(), ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        // The public view fields sit on the abstract binding class, which the runtime
        // ...BindingImpl class extends, hence getSuperclass(); fields declared on the Impl itself
        // are not inspected.
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                View view = (View) field.get(binding);
                // Finding the same object by its id under the root proves the field points into
                // the shown tree, and the field name becomes the failure message.
                assertSame(field.getName(), view, binding.getRoot().findViewById(view.getId()));
            }
        }
        // Each dialog is dismissed before the next builder's dialog is shown on the same activity.
        dialog.dismiss();
    }

    @Test
    public void dialogBuildersHandOutTheBindingOfTheDialogTheyBuild() throws Exception {
        Dialog_Commen_Message.Builder commen = new Dialog_Commen_Message.Builder(activity);
        assertBuilt(commen.create(), commen.getDialogCommenMessageBinding());
        Dialog_Create_Message.Builder create = new Dialog_Create_Message.Builder(activity);
        assertBuilt(create.create(), create.getDialogCreateMessageBinding());
        Dialog_Led_Set.Builder ledSet = new Dialog_Led_Set.Builder(activity);
        assertBuilt(ledSet.create(), ledSet.getDialogLedSetBinding());
        Dialog_led_text.Builder ledText = new Dialog_led_text.Builder(activity);
        assertBuilt(ledText.create(), ledText.getDialogLedTextBinding());
        Dialog_permission_hint.Builder hint = new Dialog_permission_hint.Builder(activity);
        assertBuilt(hint.create(), hint.getDialogPermissionHintBinding());

        // setData is called only after show, and the two TextViews are looked up through the
        // dialog once it is showing.
        PermissionDialog permission = new PermissionDialog(activity);
        permission.show();
        permission.setData("相机权限", "使用相机拍照获取图片");
        assertEquals("相机权限", ((TextView) permission.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("使用相机拍照获取图片", ((TextView) permission.findViewById(R.id.content_tv)).getText().toString());
    }

    /**
     * For example, "dialog_led_set" splits into dialog, led and set, giving
     * com.draronix.xkksyxj.databinding.DialogLedSetBindingImpl; an empty part from a doubled
     * underscore would throw at charAt(0).
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder("com.draronix.xkksyxj.databinding.");
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("BindingImpl").toString();
    }

    @Test
    public void mapperBindsEachLayoutToItsClassAndFindsItByTag() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String layout : LAYOUTS) {
            // getInt(null) reads the static id; a name absent from R.layout throws
            // NoSuchFieldException and fails the test.
            int id = R.layout.class.getField(layout).getInt(null);
            String tag = "layout/" + layout + "_0";
            assertEquals(tag, id, mapper.getLayoutId(tag));
            ViewDataBinding binding;
            // These layouts have no file to inflate, so a bare root carrying the expected tag goes
            // straight to getDataBinder; for example, activity_lock_set and item_message get a
            // LinearLayout and activity_pdf a RelativeLayout.
            if (ROOT_ONLY.contains(layout)) {
                View root = layout.contains("lock") || layout.equals("item_message")
                        ? new LinearLayout(activity) : new RelativeLayout(activity);
                root.setTag(tag);
                binding = mapper.getDataBinder(null, root, id);
            } else {
                // DataBindingUtil inflates the real layout and resolves its binding through the
                // app's mapper.
                binding = DataBindingUtil.inflate(inflater, id, null, false);
            }
            assertEquals(layout, bindingName(layout), binding.getClass().getName());
        }
        // activity_camera has an R.layout id but no mapping, so its tag looks up to 0, a null tag
        // also gives 0, and getDataBinder returns null for that id.
        assertEquals(0, mapper.getLayoutId("layout/activity_camera_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertNull(mapper.getDataBinder(null, new LinearLayout(activity), R.layout.activity_camera));

        // A view tagged for fragment_my, paired with fragment_lock's id, makes the mapper throw a
        // message naming the requested layout and the tag it received.
        View wrong = new LinearLayout(activity);
        wrong.setTag("layout/fragment_my_0");
        try {
            mapper.getDataBinder(null, wrong, R.layout.fragment_lock);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for fragment_lock is invalid. Received: layout/fragment_my_0", e.getMessage());
        }
        try {
            // An untagged root with a mapped id fails before any tag comparison; any
            // RuntimeException subclass with this message passes.
            mapper.getDataBinder(null, new LinearLayout(activity), R.layout.fragment_lock);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }
}
