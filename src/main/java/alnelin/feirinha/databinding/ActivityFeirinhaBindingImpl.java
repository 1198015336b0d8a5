/*
 * Concrete binding for the main screen. It maps seven slots from the root view and keeps the
 * included toolbar, ad banner and side navigation as child bindings. It has no bound values of its
 * own, so executeBindings only clears its mask and runs the children. mDirtyFlags holds a
 * navigation bit (0x1) and a full-refresh bit (0x2) and is guarded by synchronized(this).
 * invalidateAll runs at the end of construction so every child gets a first pass.
 */
package alnelin.feirinha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alnelin.feirinha.R;

public class ActivityFeirinhaBindingImpl extends ActivityFeirinhaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The layouts included under slots 0, 1 and 2 become child bindings in
        // slots 5, 4 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_side"},
            new int[] {5},
            new int[] {R.layout.navigation_side});
        sIncludes.setIncludes(1, 
            new String[] {"adview_banner"},
            new int[] {4},
            new int[] {R.layout.adview_banner});
        sIncludes.setIncludes(2, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        // Only the fragment container is found by id, into slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fcvFeirinha, 6);
    }

    /**
     * Content container from slot 1. It has no public field, and here it is only used to clear its
     * binding tag.
     */
    private final ConstraintLayout clContent;

    private final alnelin.feirinha.databinding.AdviewBannerBinding mboundView4;

    private final alnelin.feirinha.databinding.ToolbarBinding mboundView3;

    /**
     * Starts with every bit set, meaning everything is pending, until invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeirinhaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFeirinhaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the navigation child, at local field id 0. Slots 0 to 2 carry
        // binding tags, which are cleared below.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (alnelin.feirinha.databinding.NavigationSideBinding) bindings[5]
            );
        this.ablToolbar.setTag(null);
        this.drawerLayout.setTag(null);
        this.clContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.clContent.setTag(null);
        this.mboundView4 = (alnelin.feirinha.databinding.AdviewBannerBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView3 = (alnelin.feirinha.databinding.ToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.navigation);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit and drops any pending navigation bit. executeBindings
                // tests neither bit, so this mainly makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // Each child is invalidated separately because each one tracks its own dirty state.
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored by this binding, and the arguments are not read.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each of the three child bindings.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((alnelin.feirinha.databinding.NavigationSideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(alnelin.feirinha.databinding.NavigationSideBinding Navigation, int fieldId) {
        // Field id 0 on the navigation child sets bit 0x1 and counts as handled. Other ids are
        // ignored.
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
            // Taking and clearing the mask under the lock keeps bits that are set during the pass
            // for the next one. The copy is not read, because there are no views of its own to
            // update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the children have work to do, and each one checks its own state.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(navigation);
    }
    /* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): null
    flag mapping end*/
}
