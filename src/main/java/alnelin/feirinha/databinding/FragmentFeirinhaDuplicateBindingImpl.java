/*
 * Two-way binding between the duplicate-setup form and a FeirinhaDuplicateObservable held in
 * mDuplicateFeirinha. Replacing the observable, or a property notification from it, ORs bits into
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits, calls only
 * the getters whose masks match, and pushes the values into five checkboxes and two text fields.
 * Five InverseBindingListener fields copy checkbox and new-name edits back into the observable.
 * They are attached only on the invalidateAll pass that the constructor starts.
 */
package alnelin.feirinha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;
import alnelin.feirinha.view.databinding.observable.FeirinhaDuplicateObservable;

public class FragmentFeirinhaDuplicateBindingImpl extends FragmentFeirinhaDuplicateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without a layout tag are found by id: the progress bar, both text input layouts
        // and the info text take slots 8 to 11.
        sViewsWithIds.put(R.id.pbDuplicating, 8);
        sViewsWithIds.put(R.id.tilFeirinhaToCopied, 9);
        sViewsWithIds.put(R.id.tilNewName, 10);
        sViewsWithIds.put(R.id.tvInfoDuplicationSetup, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentFeirinhaDuplicateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 7 are the root, text fields and checkboxes found by tag, and 8 to 11
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFeirinhaDuplicateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. cbBought is slot 6, cbHowMuchWantSpend 7,
        // cbPrice 5, cbQuantity 4, cbStore 3, tietFeirinhaToCopied 1 and tietNewName 2, so any
        // layout change must keep each index paired with its parameter. The 1 is the single
        // observable local field.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Only the tag-mapped views, slots 0 to 7, have their tags cleared.
        this.cbBought.setTag(null);
        this.cbHowMuchWantSpend.setTag(null);
        this.cbPrice.setTag(null);
        this.cbQuantity.setTag(null);
        this.cbStore.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tietFeirinhaToCopied.setTag(null);
        this.tietNewName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x40 and schedules the first full bind,
        // which also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask in executeBindings (0x51, 0x41, 0x49,
                // 0x61, 0x45, 0x43 and 0x40) contains it.
                mDirtyFlags = 0x40L;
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
        // Only id 4 is handled; any other id returns false, so the caller knows the variable does
        // not belong here.
        boolean variableSet = true;
        // duplicateFeirinha
        if (4 == variableId) {
            setDuplicateFeirinha((FeirinhaDuplicateObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDuplicateFeirinha(@Nullable FeirinhaDuplicateObservable DuplicateFeirinha) {
        // Moves the change listener at local field 0 to the new observable, so its property
        // notifications reach onFieldChange.
        updateRegistration(0, DuplicateFeirinha);
        this.mDuplicateFeirinha = DuplicateFeirinha;
        synchronized(this) {
            // 0x1 is part of every read mask, so a new observable refreshes every bound view; if
            // it is null, the views receive false and null.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that duplicateFeirinha was replaced.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDuplicateFeirinha((FeirinhaDuplicateObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDuplicateFeirinha(FeirinhaDuplicateObservable DuplicateFeirinha, int fieldId) {
        // Field id 0 marks the whole object. Ids 8, 14, 13, 12 and 11 set the bits the flag
        // mapping lists for new name, quantity, price, mark-as-bought and how-much-want-spend.
        // feirinhaToBeCopiedName and maintainStore have no bit of their own, so they are re-read
        // only when 0x1 or 0x40 is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change arriving during the update sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean duplicateFeirinhaMaintainMarkAsBought = false;
        alnelin.feirinha.view.databinding.observable.FeirinhaDuplicateObservable duplicateFeirinha = mDuplicateFeirinha;
        java.lang.String duplicateFeirinhaFeirinhaToBeCopiedName = null;
        java.lang.String duplicateFeirinhaFeirinhaNewName = null;
        boolean duplicateFeirinhaMaintainQuantity = false;
        boolean duplicateFeirinhaMaintainStore = false;
        boolean duplicateFeirinhaMaintainPrice = false;
        boolean duplicateFeirinhaMaintainHowMuchWantSpend = false;

        // 0x7f covers all seven flags. Example: if only maintainPrice changed, dirtyFlags is 0x8
        // and only 0x49 matches (0x8 & 0x49 = 0x8), so getMaintainPrice alone is read and only
        // cbPrice is set; every other view keeps its current state.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x51L) != 0) {

                        // With a null observable the locals keep false and null, and those
                        // defaults are what reaches the views.
                        if (duplicateFeirinha != null) {
                            // read duplicateFeirinha.maintainMarkAsBought
                            duplicateFeirinhaMaintainMarkAsBought = duplicateFeirinha.getMaintainMarkAsBought();
                        }
                }
                if ((dirtyFlags & 0x41L) != 0) {

                        // Both values share mask 0x41, so they change on screen only with a new
                        // observable, a whole-object notification or a full bind.
                        if (duplicateFeirinha != null) {
                            // read duplicateFeirinha.feirinhaToBeCopiedName
                            duplicateFeirinhaFeirinhaToBeCopiedName = duplicateFeirinha.getFeirinhaToBeCopiedName();
                            // read duplicateFeirinha.maintainStore
                            duplicateFeirinhaMaintainStore = duplicateFeirinha.getMaintainStore();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (duplicateFeirinha != null) {
                            // read duplicateFeirinha.maintainPrice
                            duplicateFeirinhaMaintainPrice = duplicateFeirinha.getMaintainPrice();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (duplicateFeirinha != null) {
                            // read duplicateFeirinha.maintainHowMuchWantSpend
                            duplicateFeirinhaMaintainHowMuchWantSpend = duplicateFeirinha.getMaintainHowMuchWantSpend();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        if (duplicateFeirinha != null) {
                            // read duplicateFeirinha.maintainQuantity
                            duplicateFeirinhaMaintainQuantity = duplicateFeirinha.getMaintainQuantity();
                        }
                }
                if ((dirtyFlags & 0x43L) != 0) {

                        if (duplicateFeirinha != null) {
                            // read duplicateFeirinha.feirinhaNewName
                            duplicateFeirinhaFeirinhaNewName = duplicateFeirinha.getFeirinhaNewName();
                        }
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbBought, duplicateFeirinhaMaintainMarkAsBought);
        }
        // Full bind only: attaches the four checkbox listeners and the new-name text watcher, so
        // edits to those views flow back into the observable. cbStore and tietFeirinhaToCopied
        // receive values but no listener in this block.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbBought, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbBoughtandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbHowMuchWantSpend, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbHowMuchWantSpendandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbPrice, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbPriceandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbQuantity, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbQuantityandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietNewName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietNewNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbHowMuchWantSpend, duplicateFeirinhaMaintainHowMuchWantSpend);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbPrice, duplicateFeirinhaMaintainPrice);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbQuantity, duplicateFeirinhaMaintainQuantity);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbStore, duplicateFeirinhaMaintainStore);
            // duplicateFeirinhaFeirinhaToBeCopiedName is still null here when no observable is
            // set.
            alnelin.feirinha.view.databinding.converter.EditTextConverter.setAsStringFromString(this.tietFeirinhaToCopied, duplicateFeirinhaFeirinhaToBeCopiedName);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Runs for a new-name notification (0x2), a new observable or a full bind.
            alnelin.feirinha.view.databinding.converter.EditTextConverter.setAsStringFromString(this.tietNewName, duplicateFeirinhaFeirinhaNewName);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener cbBoughtandroidCheckedAttrChanged = new InverseBindingListener() {
        // When cbBought is toggled, its state is written to maintainMarkAsBought; with no
        // observable set, the toggle is not recorded.
        @Override
        public void onChange() {
            // Inverse of duplicateFeirinha.maintainMarkAsBought
            boolean duplicateFeirinhaMaintainMarkAsBought = cbBought.isChecked();
            // duplicateFeirinha != null
            boolean duplicateFeirinhaJavaLangObjectNull = false;
            alnelin.feirinha.view.databinding.observable.FeirinhaDuplicateObservable duplicateFeirinha = mDuplicateFeirinha;

            duplicateFeirinhaJavaLangObjectNull = (duplicateFeirinha) != (null);
            if (duplicateFeirinhaJavaLangObjectNull) {

                duplicateFeirinha.setMaintainMarkAsBought(duplicateFeirinhaMaintainMarkAsBought);
            }
        }
    };
    private InverseBindingListener cbHowMuchWantSpendandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern for cbHowMuchWantSpend: its checked state is written to
        // maintainHowMuchWantSpend if an observable is present.
        @Override
        public void onChange() {
            // Inverse of duplicateFeirinha.maintainHowMuchWantSpend
            boolean duplicateFeirinhaMaintainHowMuchWantSpend = cbHowMuchWantSpend.isChecked();
            // duplicateFeirinha != null
            boolean duplicateFeirinhaJavaLangObjectNull = false;
            alnelin.feirinha.view.databinding.observable.FeirinhaDuplicateObservable duplicateFeirinha = mDuplicateFeirinha;

            duplicateFeirinhaJavaLangObjectNull = (duplicateFeirinha) != (null);
            if (duplicateFeirinhaJavaLangObjectNull) {

                duplicateFeirinha.setMaintainHowMuchWantSpend(duplicateFeirinhaMaintainHowMuchWantSpend);
            }
        }
    };
    private InverseBindingListener cbPriceandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern for cbPrice, writing its checked state to maintainPrice.
        @Override
        public void onChange() {
            // Inverse of duplicateFeirinha.maintainPrice
            boolean duplicateFeirinhaMaintainPrice = cbPrice.isChecked();
            alnelin.feirinha.view.databinding.observable.FeirinhaDuplicateObservable duplicateFeirinha = mDuplicateFeirinha;
            // duplicateFeirinha != null
            boolean duplicateFeirinhaJavaLangObjectNull = false;

            duplicateFeirinhaJavaLangObjectNull = (duplicateFeirinha) != (null);
            if (duplicateFeirinhaJavaLangObjectNull) {

                duplicateFeirinha.setMaintainPrice(duplicateFeirinhaMaintainPrice);
            }
        }
    };
    private InverseBindingListener cbQuantityandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern for cbQuantity, writing its checked state to maintainQuantity.
        @Override
        public void onChange() {
            // Inverse of duplicateFeirinha.maintainQuantity
            boolean duplicateFeirinhaMaintainQuantity = cbQuantity.isChecked();
            alnelin.feirinha.view.databinding.observable.FeirinhaDuplicateObservable duplicateFeirinha = mDuplicateFeirinha;
            // duplicateFeirinha != null
            boolean duplicateFeirinhaJavaLangObjectNull = false;

            duplicateFeirinhaJavaLangObjectNull = (duplicateFeirinha) != (null);
            if (duplicateFeirinhaJavaLangObjectNull) {

                duplicateFeirinha.setMaintainQuantity(duplicateFeirinhaMaintainQuantity);
            }
        }
    };
    private InverseBindingListener tietNewNameandroidTextAttrChanged = new InverseBindingListener() {
        // On each text change, the field's current text is read with getTextString and stored as
        // feirinhaNewName; with no observable set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of duplicateFeirinha.feirinhaNewName
            java.lang.String tietNewNameandroidTextDuplicateFeirinhaFeirinhaNewName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tietNewName);
            // duplicateFeirinha != null
            boolean duplicateFeirinhaJavaLangObjectNull = false;
            alnelin.feirinha.view.databinding.observable.FeirinhaDuplicateObservable duplicateFeirinha = mDuplicateFeirinha;

            duplicateFeirinhaJavaLangObjectNull = (duplicateFeirinha) != (null);
            if (duplicateFeirinhaJavaLangObjectNull) {

                duplicateFeirinha.setFeirinhaNewName(tietNewNameandroidTextDuplicateFeirinhaFeirinhaNewName);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): duplicateFeirinha
        flag 1 (0x2L): duplicateFeirinha.feirinhaNewName
        flag 2 (0x4L): duplicateFeirinha.maintainQuantity
        flag 3 (0x8L): duplicateFeirinha.maintainPrice
        flag 4 (0x10L): duplicateFeirinha.maintainMarkAsBought
        flag 5 (0x20L): duplicateFeirinha.maintainHowMuchWantSpend
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
