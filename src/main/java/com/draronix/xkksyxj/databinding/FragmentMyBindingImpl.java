/*
 * Builds the fragment_my binding. The id table assigns slots 1 to 10 to the back image, the rows
 * and the ad container, and mapBindings fills an eleven-slot array with the root at slot 0. The
 * private constructor casts each slot into the parent's fields. The root is stored as rootView in
 * the parent rather than in a private field. The dirty-flag methods schedule one rebind at
 * construction, and that rebind only clears the flag.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow layout order while the constructor follows parameter order:
        // ll_get_personinfo is slot 6 but the third row argument, and ll_ys is slot 4 but the last
        // row argument.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_about, 2);
        sViewsWithIds.put(R.id.ll_help, 3);
        sViewsWithIds.put(R.id.ll_ys, 4);
        sViewsWithIds.put(R.id.ll_user, 5);
        sViewsWithIds.put(R.id.ll_get_personinfo, 6);
        sViewsWithIds.put(R.id.ll_sdk, 7);
        sViewsWithIds.put(R.id.ll_problem, 8);
        sViewsWithIds.put(R.id.ll_recomment, 9);
        sViewsWithIds.put(R.id.rl_ad, 10);
    }

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the largest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // This uses the parent's rootView field, which holds bindings[0], the root. Its tag is
        // cleared before setRootTag marks it with this binding.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and ignored, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
