/*
 * Pushes a DefaultDialogData into the dialog's four text views, using a two-bit dirty mask guarded
 * by the instance lock. setData and invalidateAll set bits and request a rebind. executeBindings
 * snapshots and clears the mask, then writes the title, message and both button labels, or null to
 * all four when no data is set.
 */
package alnelin.feirinha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;

public class DialogDefaultBindingImpl extends DialogDefaultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier takes slot 5, after the root at 0 and the four bound text views at 1 to 4;
        // the constructor's casts depend on this layout of slots.
        sViewsWithIds.put(R.id.brTitleMessage, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tags that marked these views for mapping; the barrier was found by ID and is
        // left alone.
        this.mboundView0.setTag(null);
        this.tvBtnLeft.setTag(null);
        this.tvBtnRight.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Seeds the mask with the full-refresh bit, so the first pass writes all four texts even
        // before any data arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false. A value under id 3 that is not a DefaultDialogData fails the
        // cast with ClassCastException.
        if (3 == variableId) {
            setData((alnelin.feirinha.view.data.DefaultDialogData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable alnelin.feirinha.view.data.DefaultDialogData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 3 that setVariable routes to setData.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a racing setData leaves its bit for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        alnelin.feirinha.view.data.DefaultDialogData data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataBtnLeftText = null;
        java.lang.CharSequence dataMessage = null;
        java.lang.String dataBtnRightText = null;

        // Mask 0x3 matches either bit. For example, after construction the mask is 0x2 and after a
        // later setData it is 0x1, and both pass. With data null, every string stays null and the
        // views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.btnLeftText
                    dataBtnLeftText = data.getBtnLeftText();
                    // read data.message
                    dataMessage = data.getMessage();
                    // read data.btnRightText
                    dataBtnRightText = data.getBtnRightText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnLeft, dataBtnLeftText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnRight, dataBtnRightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, dataMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
