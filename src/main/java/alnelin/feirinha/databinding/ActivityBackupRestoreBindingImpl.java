/*
 * Concrete binding for the backup and restore screen. It finds every view once and keeps three
 * included layouts (toolbar, ad banner, side navigation) as child bindings. It writes the backup's
 * account and kind into two text views. Its state is a bit mask in mDirtyFlags guarded by
 * synchronized(this): setters and change callbacks set bits and request a rebind, and
 * executeBindings takes and clears the mask, updates only what the bits call for, then runs the
 * child bindings. Construction ends with invalidateAll so the first pass refreshes everything.
 */
package alnelin.feirinha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alnelin.feirinha.R;
import alnelin.feirinha.model.data.BackupData;

public class ActivityBackupRestoreBindingImpl extends ActivityBackupRestoreBinding  {

    /**
     * Says which included layout fills which slot of the 22-entry view array. The layouts included
     * under slots 0, 1 and 2 become child bindings in slots 7, 6 and 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 21, so views that have no binding expression can still be found
     * by id while the views are being located.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_side"},
            new int[] {7},
            new int[] {R.layout.navigation_side});
        sIncludes.setIncludes(1, 
            new String[] {"adview_banner"},
            new int[] {6},
            new int[] {R.layout.adview_banner});
        sIncludes.setIncludes(2, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pbLoading, 8);
        sViewsWithIds.put(R.id.nsvBackup, 9);
        sViewsWithIds.put(R.id.tvInfoBackup, 10);
        sViewsWithIds.put(R.id.tvInfoRestore, 11);
        sViewsWithIds.put(R.id.tvLastBackupTitle, 12);
        sViewsWithIds.put(R.id.tvNoBackup, 13);
        sViewsWithIds.put(R.id.tvDate, 14);
        sViewsWithIds.put(R.id.tvSize, 15);
        sViewsWithIds.put(R.id.brLastBackupBottom, 16);
        sViewsWithIds.put(R.id.btnBackupRestore, 17);
        sViewsWithIds.put(R.id.pbProcessStatus, 18);
        sViewsWithIds.put(R.id.tvPbProcessStatus, 19);
        sViewsWithIds.put(R.id.btnCancel, 20);
        sViewsWithIds.put(R.id.tvMessageError, 21);
    }

    /**
     * Child bindings of the included banner and toolbar. They have no public field, so this class
     * alone forwards invalidation, lifecycle and execution to them.
     */
    private final alnelin.feirinha.databinding.AdviewBannerBinding mboundView6;

    private final alnelin.feirinha.databinding.ToolbarBinding mboundView5;

    /**
     * Starts with every bit set, meaning everything is pending. Bit 0x1 means navigation changed,
     * 0x2 means backup changed, 0x4 means full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityBackupRestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 22 views and child bindings in slot
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityBackupRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the navigation child, at local field id 0.
        // Slots 0 to 4 are found by binding tags, which the lines below clear. Slots 5 to 7 hold
        // included bindings, and slots 8 to 21 come from sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (alnelin.feirinha.databinding.NavigationSideBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            );
        // Removes the binding tags used to locate these views now that the views are stored in
        // fields.
        this.ablToolbar.setTag(null);
        this.clBackup.setTag(null);
        this.drawerLayout.setTag(null);
        this.mboundView6 = (alnelin.feirinha.databinding.AdviewBannerBinding) bindings[6];
        // Makes the child part of this binding, so its rebinds run inside this binding's pass.
        setContainedBinding(this.mboundView6);
        this.mboundView5 = (alnelin.feirinha.databinding.ToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setContainedBinding(this.navigation);
        this.tvAccount.setTag(null);
        this.tvLocal.setTag(null);
        // Stores this binding on the root view, which is what a later bind call on that view
        // finds.
        setRootTag(root);
        // Forces the first pass to fill both text views and to run every child binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone makes the 0x6 check in executeBindings pass,
                // and any pending 0x1 is dropped because the 0x6 check does not include it.
                mDirtyFlags = 0x4L;
        }
        // Each child keeps its own dirty state, so each one is invalidated as well, before the
        // single rebind request.
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked under the lock. The children are checked after the lock is
            // released, each through its own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled here. Any other id leaves everything unchanged and
        // returns false.
        if (1 == variableId) {
            setBackup((BackupData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackup(@Nullable BackupData Backup) {
        this.mBackup = Backup;
        synchronized(this) {
            // ORs in only the backup bit, so any other pending bits stay set.
            mDirtyFlags |= 0x2L;
        }
        // Tells registered property listeners about id 1, the same id setVariable accepts, before
        // asking for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to each of the three child bindings.
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the navigation child, the only observed field counted in the
        // constructor. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((alnelin.feirinha.databinding.NavigationSideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(alnelin.feirinha.databinding.NavigationSideBinding Navigation, int fieldId) {
        // Only field id 0 sets the navigation bit and counts as handled. Other ids return false
        // and leave the mask alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting the mask under the lock means bits set while the views are
            // being updated stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBackupAccount = null;
        alnelin.feirinha.model.data.BackupData backup = mBackup;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBackupKind = null;

        // 0x6 combines the backup bit and the full-refresh bit. After setBackup the mask is 0x2,
        // and 0x2 & 0x6 is 0x2, so both texts update. After only a navigation change the mask is
        // 0x1, and 0x1 & 0x6 is 0, so the texts are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null backup gives null text for both views instead of throwing.
                androidxDatabindingViewDataBindingSafeUnboxBackupAccount = (backup != null) ? backup.getAccount() : null;
                androidxDatabindingViewDataBindingSafeUnboxBackupKind = (backup != null) ? backup.getKind() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, androidxDatabindingViewDataBindingSafeUnboxBackupAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocal, androidxDatabindingViewDataBindingSafeUnboxBackupKind);
        }
        // The children run after this binding's own view updates, each one driven by its own dirty
        // state.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(navigation);
    }
    /* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): backup
        flag 2 (0x4L): null
    flag mapping end*/
}
