/*
 * Concrete binding for activity_advice that declares no layout variables and observes no fields.
 * mapBindings fills a twelve-slot array from the view tree using the ID table below, and the
 * private constructor casts each slot into the parent's fields. The instance then keeps one
 * dirty-flag long guarded by synchronized(this): invalidateAll sets it and schedules a rebind,
 * hasPendingBindings tests it, and executeBindings only clears it.
 */
package com.draronix.xkksyxj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draronix.xkksyxj.R;

public class ActivityAdviceBindingImpl extends ActivityAdviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The numbers are array slots, not view IDs: slot 0 holds the root, so eleven IDs fill
        // slots 1 to 11 and the array needs 12.
        sViewsWithIds.put(R.id.pc_back, 1);
        sViewsWithIds.put(R.id.an_style1, 2);
        sViewsWithIds.put(R.id.an_style2, 3);
        sViewsWithIds.put(R.id.an_style3, 4);
        sViewsWithIds.put(R.id.an_style4, 5);
        sViewsWithIds.put(R.id.et_detail, 6);
        sViewsWithIds.put(R.id.wz_problem_num, 7);
        sViewsWithIds.put(R.id.recyc_pic, 8);
        sViewsWithIds.put(R.id.et_lianxi_info, 9);
        sViewsWithIds.put(R.id.wz_email, 10);
        sViewsWithIds.put(R.id.an_pull, 11);
    }

    public ActivityAdviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAdviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order; for instance an_pull was
        // registered at 11, so bindings[11] is the first view argument and becomes anPull.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // The root's tag is cleared first, and setRootTag then records this binding on the root
        // view.
        myRoot.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass as soon as the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
