/*
 * Renders a ProgressDialogData into the dialog's title and subtitle, using a dirty mask. setData
 * or invalidateAll raise a bit and request a rebind. executeBindings snapshots and clears the mask
 * under the lock before writing both texts. The progress bar and barrier are mapped only so their
 * fields are filled; no expression touches them.
 */
package alnelin.feirinha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;

public class DialogProgressBindingImpl extends DialogProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brTitleSubTitleBottom, 3);
        // Slots 3 and 4 follow the three tagged views: the root container at 0, the title at 1 and
        // the subtitle at 2.
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public DialogProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tagged views need their mapping tags cleared; the ID-mapped barrier and
        // progress bar are left as they are.
        this.clProgressDialog.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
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
        // Any other id is refused with false. A value under id 3 that is not a ProgressDialogData
        // throws on the cast.
        if (3 == variableId) {
            setData((alnelin.feirinha.view.fragment.dialog.data.ProgressDialogData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable alnelin.feirinha.view.fragment.dialog.data.ProgressDialogData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a bit set by a concurrent setData for the next pass
            // instead of dropping it.
            mDirtyFlags = 0;
        }
        alnelin.feirinha.view.fragment.dialog.data.ProgressDialogData data = mData;
        java.lang.String dataSubtitle = null;
        java.lang.String dataTitle = null;

        // Mask 0x3 fires for a data change (0x1), for the full refresh set by the constructor
        // (0x2), or for both (0x3). With no data set, both texts are written as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, dataSubtitle);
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
