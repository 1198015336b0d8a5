/*
 * Concrete binding for toolbar_search that finds the layout's 14 views in one pass over the
 * inflated hierarchy and hands them to the abstract parent. sViewsWithIds maps each view id to a
 * slot in the bindings array, and slot 0 is kept for the root ConstraintLayout. The layout has no
 * variables or expressions, so the dirty-flag bookkeeping only records whether a rebind was
 * requested, and executeBindings just clears that record.
 */
package alnelin.feirinha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;

public class ToolbarSearchBindingImpl extends ToolbarSearchBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 13 because slot 0 is the root. Each number is also the bindings
        // index that the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibClose, 1);
        sViewsWithIds.put(R.id.acSearch, 2);
        sViewsWithIds.put(R.id.brSearch, 3);
        sViewsWithIds.put(R.id.tvSearchResult, 4);
        sViewsWithIds.put(R.id.clSearchOptions, 5);
        sViewsWithIds.put(R.id.tvSearchOptions, 6);
        sViewsWithIds.put(R.id.cbOptions0, 7);
        sViewsWithIds.put(R.id.guideLineCenter, 8);
        sViewsWithIds.put(R.id.cbOptions1, 9);
        sViewsWithIds.put(R.id.brCbOptionsVerticalMiddle, 10);
        sViewsWithIds.put(R.id.cbOptions2, 11);
        sViewsWithIds.put(R.id.cbOptions3, 12);
        sViewsWithIds.put(R.id.ibShrinkExpand, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolbarSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root slot plus the 13 mapped views. It must grow if a slot is
        // added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ToolbarSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields to watch. Each index must
        // match sViewsWithIds, for example bindings[2] is acSearch because R.id.acSearch maps to
        // 2.
        super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[11]
            , (CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root view's tag is cleared, and setRootTag then records this binding on the root so
        // a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, since invalidation and the pending check may come from
        // different threads than the rebind itself.
        synchronized(this) {
                // A single bit is enough because there is nothing finer-grained to track. Any
                // nonzero value means a pass is pending.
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
        // No variables are held, so the value is ignored and the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views. Clearing the flags is what makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
