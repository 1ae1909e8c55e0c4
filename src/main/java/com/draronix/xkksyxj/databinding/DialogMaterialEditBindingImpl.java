/*
 * Binds the material-edit dialog layout. The static id table tells mapBindings which of 25 slots
 * each named view fills, and the private constructor casts those slots into the fields of
 * DialogMaterialEditBinding. The dirty-flag methods then run a rebind that sets nothing, because
 * the layout declares no variables or observed fields. The root RelativeLayout is slot 0 and is
 * kept only in mboundView0. Construction always ends with invalidateAll, so one pass of
 * executeBindings is scheduled, and that pass only clears the flag.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

public class DialogMaterialEditBindingImpl extends DialogMaterialEditBinding {

    /**
     * There are no included layouts, so mapBindings resolves only views of this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.layoutLoc, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.switchLogo, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.switchTime, 7);
        sViewsWithIds.put(R.id.tvDate, 8);
        sViewsWithIds.put(R.id.switchDate, 9);
        sViewsWithIds.put(R.id.tvPlace, 10);
        sViewsWithIds.put(R.id.switchPlace, 11);
        sViewsWithIds.put(R.id.tvLatLong, 12);
        sViewsWithIds.put(R.id.switchLatLong, 13);
        sViewsWithIds.put(R.id.tvWeather, 14);
        sViewsWithIds.put(R.id.switchWeather, 15);
        sViewsWithIds.put(R.id.tvAltitude, 16);
        sViewsWithIds.put(R.id.switchAltitude, 17);
        sViewsWithIds.put(R.id.layoutWork, 18);
        sViewsWithIds.put(R.id.tvWorkArea, 19);
        sViewsWithIds.put(R.id.switchWorkArea, 20);
        sViewsWithIds.put(R.id.tvWorkDesc, 21);
        sViewsWithIds.put(R.id.switchWorkDesc, 22);
        sViewsWithIds.put(R.id.tvDirector, 23);
        sViewsWithIds.put(R.id.switchDirector, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogMaterialEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest slot, 24, plus one. mapBindings walks the inflated tree and returns
        // the filled array, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogMaterialEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the second
        // view argument is bindings[4] (ivLogo), and tvDirector is an EditText at slot 23. The 0
        // is the local field count, since nothing is observed. Each cast throws ClassCastException
        // if the view in the layout has a different type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ScrollView) bindings[2]
            , (com.draronix.xkksyxj.custom.StateChangeButton) bindings[17]
            , (com.draronix.xkksyxj.custom.StateChangeButton) bindings[9]
            , (com.draronix.xkksyxj.custom.StateChangeButton) bindings[24]
            , (com.draronix.xkksyxj.custom.StateChangeButton) bindings[13]
            , (com.draronix.xkksyxj.custom.StateChangeButton) bindings[5]
            , (com.draronix.xkksyxj.custom.StateChangeButton) bindings[11]
            , (com.draronix.xkksyxj.custom.StateChangeButton) bindings[7]
            , (com.draronix.xkksyxj.custom.StateChangeButton) bindings[15]
            , (com.draronix.xkksyxj.custom.StateChangeButton) bindings[20]
            , (com.draronix.xkksyxj.custom.StateChangeButton) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[21]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so it is not later taken for a binding marker; setRootTag then
        // tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the whole rebind: no view receives a value, and clearing the flags ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
