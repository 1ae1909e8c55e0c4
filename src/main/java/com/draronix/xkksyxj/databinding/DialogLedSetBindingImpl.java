/*
 * Concrete binding for dialog_led_set. The public constructor walks the inflated tree once with
 * mapBindings and collects the root plus the 26 id-carrying views into a 27-slot array; the
 * private constructor then hands them to the parent's fields. No variable is stored and no
 * observable field is watched, so a rebind has nothing to apply to the views. mDirtyFlags, guarded
 * by synchronized(this), is the only state: invalidateAll sets it, requestRebind schedules
 * executeBindings, which clears it, and hasPendingBindings reports whether that has happened yet.
 */
package com.draronix.xkksyxj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

public class DialogLedSetBindingImpl extends DialogLedSetBinding  {

    /**
     * No layouts are included, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * start at 1. A new id in the layout needs an entry here, a larger array length in the
     * constructor and a matching constructor argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Size ids take slots 1 to 4, so tvSize1 is later read as bindings[1].
        sViewsWithIds.put(R.id.tv_size1, 1);
        sViewsWithIds.put(R.id.tv_size2, 2);
        sViewsWithIds.put(R.id.tv_size3, 3);
        sViewsWithIds.put(R.id.tv_size4, 4);
        // Text-color ids take slots 5 to 13.
        sViewsWithIds.put(R.id.tv_text_color1, 5);
        sViewsWithIds.put(R.id.tv_text_color2, 6);
        sViewsWithIds.put(R.id.tv_text_color3, 7);
        sViewsWithIds.put(R.id.tv_text_color4, 8);
        sViewsWithIds.put(R.id.tv_text_color5, 9);
        sViewsWithIds.put(R.id.tv_text_color6, 10);
        sViewsWithIds.put(R.id.tv_text_color7, 11);
        sViewsWithIds.put(R.id.tv_text_color8, 12);
        sViewsWithIds.put(R.id.tv_text_color9, 13);
        // Background-color ids come next, in slots 14 to 22, after the text-color block.
        sViewsWithIds.put(R.id.tv_bg_color1, 14);
        sViewsWithIds.put(R.id.tv_bg_color2, 15);
        sViewsWithIds.put(R.id.tv_bg_color3, 16);
        sViewsWithIds.put(R.id.tv_bg_color4, 17);
        sViewsWithIds.put(R.id.tv_bg_color5, 18);
        sViewsWithIds.put(R.id.tv_bg_color6, 19);
        sViewsWithIds.put(R.id.tv_bg_color7, 20);
        sViewsWithIds.put(R.id.tv_bg_color8, 21);
        sViewsWithIds.put(R.id.tv_bg_color9, 22);
        // Speed ids fill slots 23 to 26; 26 is the highest slot, which is why the array length is
        // 27.
        sViewsWithIds.put(R.id.tv_speed1, 23);
        sViewsWithIds.put(R.id.tv_speed2, 24);
        sViewsWithIds.put(R.id.tv_speed3, 25);
        sViewsWithIds.put(R.id.tv_speed4, 26);
    }
    /**
     * The root LinearLayout, read from slot 0; it has no public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 27 is the array length: slot 0 plus the 26 ids above. Views without a listed id are skipped,
     * and an id that is absent from the tree leaves its slot null.
     */
    public DialogLedSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The array is built inside the this(...) call because super must be the first statement, so
     * the lookups cannot run before it.
     */
    private DialogLedSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the slot numbers jump around.
        // tvBgColor1 is bindings[14] because tv_bg_color1 was put at 14, while the next group
        // starts at tvSize1 = bindings[1]. Passing 0 local fields means no observable is
        // registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried; setRootTag then attaches this binding to the
        // root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the reads in hasPendingBindings and the clear in
        // executeBindings.
        synchronized(this) {
                // Bit 0 is the only flag, so assigning it is enough. This also replaces the
                // field's all-ones start value before any pass runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of calling it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns false only after executeBindings has cleared the flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no change calls for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty bits, because there is no variable to push into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
