/*
 * Concrete binding for the details screen. It maps five slots from the root view, keeps the
 * included side navigation as its one child binding, and binds no values of its own. mDirtyFlags
 * holds 0x1 for a navigation change and 0x2 for a full refresh, and is guarded by
 * synchronized(this). executeBindings clears the mask and runs the navigation child, and the
 * constructor ends with invalidateAll so that child gets a first pass.
 */
package alnelin.feirinha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alnelin.feirinha.R;

public class ActivityFeirinhaDetailsBindingImpl extends ActivityFeirinhaDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The layout included under the drawer in slot 0 becomes the navigation
        // child binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_side"},
            new int[] {1},
            new int[] {R.layout.navigation_side});
        // The toolbar, search toolbar and fragment container are found by id, into slots 2, 3 and
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_search, 3);
        sViewsWithIds.put(R.id.fcvFeirinhaDetails, 4);
    }

    /**
     * Every bit is set until invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeirinhaDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFeirinhaDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the navigation child, at local field id 0.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (alnelin.feirinha.databinding.NavigationSideBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (alnelin.feirinha.view.custom.SearchToolbarView) bindings[3]
            );
        // Only the drawer carries a binding tag, and it is cleared here once the views have been
        // found.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.navigation);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-refresh bit before invalidating the child and
                // asking for one rebind.
                mDirtyFlags = 0x2L;
        }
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
        // The own mask is checked under the lock, and the child's state is checked after the lock
        // is released.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the arguments are not read.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The navigation child gets the same owner.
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
        // Only field id 0 sets the navigation bit and counts as handled.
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
            // Swapping under the lock keeps bits that are set while the child runs for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work left is the navigation child, which updates itself from its own state.
        executeBindingsOn(navigation);
    }
    /* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): null
    flag mapping end*/
}
