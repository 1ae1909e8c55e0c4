/*
 * Resolves Android layout resource IDs and layout tag strings to generated data-binding classes
 * for the app's thirty layouts. getDataBinder(View) first turns a resource ID into a dense local
 * code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * tag string before building the matching BindingImpl. getLayoutId works in the other direction,
 * from a tag string back to a resource ID, through InnerLayoutIdLookup. The static tables are
 * filled once during class initialization and only read after that, so calls share no changing
 * state.
 */
package com.draronix.xkksyxj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.databinding.ActivityAboutBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityAdviceBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityAdviceSuccBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityLedBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityLockSetBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityLockStatusSetBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityMainBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityPdfBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityPhotoEditBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityPlaceSearchBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityPlaceSelectBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityResourcesBindingImpl;
import com.draronix.xkksyxj.databinding.ActivitySaveSuccessBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityTimeBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityWebBindingImpl;
import com.draronix.xkksyxj.databinding.ActivityWelcomeBindingImpl;
import com.draronix.xkksyxj.databinding.DialogCommenMessageBindingImpl;
import com.draronix.xkksyxj.databinding.DialogCreateMessageBindingImpl;
import com.draronix.xkksyxj.databinding.DialogLedSetBindingImpl;
import com.draronix.xkksyxj.databinding.DialogLedTextBindingImpl;
import com.draronix.xkksyxj.databinding.DialogMaterialBindingImpl;
import com.draronix.xkksyxj.databinding.DialogMaterialEditBindingImpl;
import com.draronix.xkksyxj.databinding.DialogPermissionHintBindingImpl;
import com.draronix.xkksyxj.databinding.DialogProvicyBindingImpl;
import com.draronix.xkksyxj.databinding.FragmentLockBindingImpl;
import com.draronix.xkksyxj.databinding.FragmentMyBindingImpl;
import com.draronix.xkksyxj.databinding.ItemMessageBindingImpl;
import com.draronix.xkksyxj.databinding.ItemPicBindingImpl;
import com.draronix.xkksyxj.databinding.ListItemPlaceBindingImpl;
import com.draronix.xkksyxj.databinding.XjActivityLoadPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method answers one kind of query from a static table and there are no per-instance
 * fields, so any number of instances behave the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 30 with no gaps. Code 0 is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats that 0 as an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADVICE = 2;

  private static final int LAYOUT_ACTIVITYADVICESUCC = 3;

  private static final int LAYOUT_ACTIVITYLED = 4;

  private static final int LAYOUT_ACTIVITYLOCKSET = 5;

  private static final int LAYOUT_ACTIVITYLOCKSTATUSSET = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYPDF = 8;

  private static final int LAYOUT_ACTIVITYPHOTOEDIT = 9;

  private static final int LAYOUT_ACTIVITYPLACESEARCH = 10;

  private static final int LAYOUT_ACTIVITYPLACESELECT = 11;

  private static final int LAYOUT_ACTIVITYRESOURCES = 12;

  private static final int LAYOUT_ACTIVITYSAVESUCCESS = 13;

  private static final int LAYOUT_ACTIVITYTIME = 14;

  private static final int LAYOUT_ACTIVITYWEB = 15;

  private static final int LAYOUT_ACTIVITYWELCOME = 16;

  private static final int LAYOUT_DIALOGCOMMENMESSAGE = 17;

  private static final int LAYOUT_DIALOGCREATEMESSAGE = 18;

  private static final int LAYOUT_DIALOGLEDSET = 19;

  private static final int LAYOUT_DIALOGLEDTEXT = 20;

  private static final int LAYOUT_DIALOGMATERIAL = 21;

  private static final int LAYOUT_DIALOGMATERIALEDIT = 22;

  private static final int LAYOUT_DIALOGPERMISSIONHINT = 23;

  private static final int LAYOUT_DIALOGPROVICY = 24;

  private static final int LAYOUT_FRAGMENTLOCK = 25;

  private static final int LAYOUT_FRAGMENTMY = 26;

  private static final int LAYOUT_ITEMMESSAGE = 27;

  private static final int LAYOUT_ITEMPIC = 28;

  private static final int LAYOUT_LISTITEMPLACE = 29;

  private static final int LAYOUT_XJACTIVITYLOADPAGE = 30;

  /**
   * Maps each R.layout resource ID to its local code. The initial capacity of 30 equals the number
   * of entries put below, and every key here must also appear as a value in InnerLayoutIdLookup
   * and as a case in getDataBinder(View).
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Runs once, when the class is first initialized, before any method can read the table. A
    // layout added to the app needs a new constant, a new put here, a new switch case and a new
    // tag entry; without the put here, its lookup yields 0 and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_advice, LAYOUT_ACTIVITYADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_advice_succ, LAYOUT_ACTIVITYADVICESUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_led, LAYOUT_ACTIVITYLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_lock_set, LAYOUT_ACTIVITYLOCKSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_lock_status_set, LAYOUT_ACTIVITYLOCKSTATUSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_photo_edit, LAYOUT_ACTIVITYPHOTOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_place_search, LAYOUT_ACTIVITYPLACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_place_select, LAYOUT_ACTIVITYPLACESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_resources, LAYOUT_ACTIVITYRESOURCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_save_success, LAYOUT_ACTIVITYSAVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_time, LAYOUT_ACTIVITYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.dialog_commen_message, LAYOUT_DIALOGCOMMENMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.dialog_create_message, LAYOUT_DIALOGCREATEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.dialog_led_set, LAYOUT_DIALOGLEDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.dialog_led_text, LAYOUT_DIALOGLEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.dialog_material, LAYOUT_DIALOGMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.dialog_material_edit, LAYOUT_DIALOGMATERIALEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.dialog_permission_hint, LAYOUT_DIALOGPERMISSIONHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.dialog_provicy, LAYOUT_DIALOGPROVICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.fragment_lock, LAYOUT_FRAGMENTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.item_pic, LAYOUT_ITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.list_item_place, LAYOUT_LISTITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draronix.xkksyxj.R.layout.xj_activity_load_page, LAYOUT_XJACTIVITYLOADPAGE);
  }

  /**
   * Builds the binding for a layout with a single root view. An unknown resource ID gives null,
   * while a known ID with a missing or mismatched root tag throws. Example: R.layout.item_pic
   * looks up code 28, the tag must equal "layout/item_pic_0", and an ItemPicBindingImpl wrapping
   * the view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId yields 0 here, which skips the whole tag check and reaches the
    // final null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so views from unrelated
      // layouts never have to carry a tag.
      final Object tag = view.getTag();
      // For a registered layout whose root view has no tag, the method throws a RuntimeException
      // instead of returning null. The caller then learns that the inflated view does not match a
      // data-binding layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 30 has its own case, so once the lookup succeeds the method either
      // returns a binding or throws; it never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string literal, so a tag of another type or a different string
          // is simply unequal. That leads to the IllegalArgumentException below rather than to a
          // ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows the received value
          // next to the expected layout name.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVICE: {
          // activity_advice and activity_advice_succ have different tags, and equals needs the
          // whole string to match, so a view tagged "layout/activity_advice_succ_0" fails here
          // instead of binding as activity_advice.
          if ("layout/activity_advice_0".equals(tag)) {
            return new ActivityAdviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVICESUCC: {
          if ("layout/activity_advice_succ_0".equals(tag)) {
            return new ActivityAdviceSuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advice_succ is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLED: {
          if ("layout/activity_led_0".equals(tag)) {
            return new ActivityLedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_led is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSET: {
          if ("layout/activity_lock_set_0".equals(tag)) {
            return new ActivityLockSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSTATUSSET: {
          if ("layout/activity_lock_status_set_0".equals(tag)) {
            return new ActivityLockStatusSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_status_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOEDIT: {
          if ("layout/activity_photo_edit_0".equals(tag)) {
            return new ActivityPhotoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACESEARCH: {
          if ("layout/activity_place_search_0".equals(tag)) {
            return new ActivityPlaceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACESELECT: {
          if ("layout/activity_place_select_0".equals(tag)) {
            return new ActivityPlaceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESOURCES: {
          if ("layout/activity_resources_0".equals(tag)) {
            return new ActivityResourcesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resources is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVESUCCESS: {
          if ("layout/activity_save_success_0".equals(tag)) {
            return new ActivitySaveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIME: {
          if ("layout/activity_time_0".equals(tag)) {
            return new ActivityTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENMESSAGE: {
          if ("layout/dialog_commen_message_0".equals(tag)) {
            return new DialogCommenMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commen_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEMESSAGE: {
          if ("layout/dialog_create_message_0".equals(tag)) {
            return new DialogCreateMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEDSET: {
          if ("layout/dialog_led_set_0".equals(tag)) {
            return new DialogLedSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_led_set is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEDTEXT: {
          if ("layout/dialog_led_text_0".equals(tag)) {
            return new DialogLedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_led_text is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMATERIAL: {
          if ("layout/dialog_material_0".equals(tag)) {
            return new DialogMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_material is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMATERIALEDIT: {
          if ("layout/dialog_material_edit_0".equals(tag)) {
            return new DialogMaterialEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_material_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONHINT: {
          if ("layout/dialog_permission_hint_0".equals(tag)) {
            return new DialogPermissionHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROVICY: {
          if ("layout/dialog_provicy_0".equals(tag)) {
            return new DialogProvicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_provicy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCK: {
          if ("layout/fragment_lock_0".equals(tag)) {
            return new FragmentLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIC: {
          if ("layout/item_pic_0".equals(tag)) {
            return new ItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPLACE: {
          if ("layout/list_item_place_0".equals(tag)) {
            return new ListItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_place is invalid. Received: " + tag);
        }
        // This is the last registered code, 30. A new layout would take code 31 and need its own
        // case after this one.
        case  LAYOUT_XJACTIVITYLOADPAGE: {
          if ("layout/xj_activity_load_page_0".equals(tag)) {
            return new XjActivityLoadPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xj_activity_load_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the resource ID belongs to no layout
    // registered in this mapper.
    return null;
  }

  /**
   * Variant for layouts with several root views. A null or empty array gives null, and a
   * registered layout whose first view lacks a tag throws. Because the method has no construction
   * cases, every other path returns null for all thirty layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null array, or one of length zero, returns before the
    // lookup, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view method, an unregistered layout skips the tag check entirely.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of views[1] and later are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by mapping a tag string to its R.layout ID, for
   * example "layout/fragment_my_0" to R.layout.fragment_my. It returns 0 both for a null tag and
   * for any string not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would simply miss here. Returning early keeps null out of the lookup and
    // gives it the same 0 that an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check runs before the Integer is unboxed; unboxing a missing entry directly would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable ID into its name. The table holds only ID 0, so any other ID
   * gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the androidx
   * base-adapters mapper. The caller may change the list without affecting this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java initializes it, and so runs its static block, only on first access
   * from convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId, built on first use in the same way as InnerBrLookup.
   * Its 30 keys are exactly the tag strings that getDataBinder(View) accepts, so both lists must
   * change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 30 matches the number of puts below, and each key is unique, so no entry overwrites
     * another.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Keys follow the pattern "layout/" plus the layout name plus "_0", the same string each
      // switch case compares with the view tag.
      sKeys.put("layout/activity_about_0", com.draronix.xkksyxj.R.layout.activity_about);
      sKeys.put("layout/activity_advice_0", com.draronix.xkksyxj.R.layout.activity_advice);
      sKeys.put("layout/activity_advice_succ_0", com.draronix.xkksyxj.R.layout.activity_advice_succ);
      sKeys.put("layout/activity_led_0", com.draronix.xkksyxj.R.layout.activity_led);
      sKeys.put("layout/activity_lock_set_0", com.draronix.xkksyxj.R.layout.activity_lock_set);
      sKeys.put("layout/activity_lock_status_set_0", com.draronix.xkksyxj.R.layout.activity_lock_status_set);
      sKeys.put("layout/activity_main_0", com.draronix.xkksyxj.R.layout.activity_main);
      sKeys.put("layout/activity_pdf_0", com.draronix.xkksyxj.R.layout.activity_pdf);
      sKeys.put("layout/activity_photo_edit_0", com.draronix.xkksyxj.R.layout.activity_photo_edit);
      sKeys.put("layout/activity_place_search_0", com.draronix.xkksyxj.R.layout.activity_place_search);
      sKeys.put("layout/activity_place_select_0", com.draronix.xkksyxj.R.layout.activity_place_select);
      sKeys.put("layout/activity_resources_0", com.draronix.xkksyxj.R.layout.activity_resources);
      sKeys.put("layout/activity_save_success_0", com.draronix.xkksyxj.R.layout.activity_save_success);
      sKeys.put("layout/activity_time_0", com.draronix.xkksyxj.R.layout.activity_time);
      sKeys.put("layout/activity_web_0", com.draronix.xkksyxj.R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", com.draronix.xkksyxj.R.layout.activity_welcome);
      sKeys.put("layout/dialog_commen_message_0", com.draronix.xkksyxj.R.layout.dialog_commen_message);
      sKeys.put("layout/dialog_create_message_0", com.draronix.xkksyxj.R.layout.dialog_create_message);
      sKeys.put("layout/dialog_led_set_0", com.draronix.xkksyxj.R.layout.dialog_led_set);
      sKeys.put("layout/dialog_led_text_0", com.draronix.xkksyxj.R.layout.dialog_led_text);
      sKeys.put("layout/dialog_material_0", com.draronix.xkksyxj.R.layout.dialog_material);
      sKeys.put("layout/dialog_material_edit_0", com.draronix.xkksyxj.R.layout.dialog_material_edit);
      sKeys.put("layout/dialog_permission_hint_0", com.draronix.xkksyxj.R.layout.dialog_permission_hint);
      sKeys.put("layout/dialog_provicy_0", com.draronix.xkksyxj.R.layout.dialog_provicy);
      sKeys.put("layout/fragment_lock_0", com.draronix.xkksyxj.R.layout.fragment_lock);
      sKeys.put("layout/fragment_my_0", com.draronix.xkksyxj.R.layout.fragment_my);
      sKeys.put("layout/item_message_0", com.draronix.xkksyxj.R.layout.item_message);
      sKeys.put("layout/item_pic_0", com.draronix.xkksyxj.R.layout.item_pic);
      sKeys.put("layout/list_item_place_0", com.draronix.xkksyxj.R.layout.list_item_place);
      sKeys.put("layout/xj_activity_load_page_0", com.draronix.xkksyxj.R.layout.xj_activity_load_page);
    }
  }
}
