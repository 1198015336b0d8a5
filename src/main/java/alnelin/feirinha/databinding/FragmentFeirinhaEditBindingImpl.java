/*
 * Keeps the name and amount fields of the edit form and a FeirinhaEditObservable in sync in both
 * directions. setFeirinhaEdit and observer callbacks from the model only set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits and writes just the
 * changed properties into the views. Text watchers installed on a full refresh feed user edits
 * back through the two InverseBindingListeners into the model's setters. Every read and write of
 * mDirtyFlags happens inside synchronized(this), so a change that arrives mid-bind is kept for the
 * next pass.
 */
package alnelin.feirinha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;

public class FragmentFeirinhaEditBindingImpl extends FragmentFeirinhaEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views have ids but no expressions. They take slots 4 and 5 of the array that
        // mapBindings fills, after the root and the expression views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilName, 4);
        sViewsWithIds.put(R.id.tvInfoHowMuchWantSpend, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFeirinhaEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the view array: the five public views plus the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeirinhaEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observer slot, slot 0, which updateRegistration later uses for
        // the bound model.
        super(bindingComponent, root, 1
            , (alnelin.feirinha.view.custom.TextInputEditTextDecimalView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views in slots 0 to 3 are not in sViewsWithIds, so they were located by tag; their
        // tags are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.tietHowMuchWantSpend.setTag(null);
        this.tietName.setTag(null);
        this.tilHowMuchWantSpend.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8. That bit falls inside both
        // the 0xd and 0xb masks, so the first pass fills both fields and also installs the
        // watchers and the hint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already satisfies every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only id accepted, the same id setFeirinhaEdit announces through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (6 == variableId) {
            setFeirinhaEdit((alnelin.feirinha.view.databinding.observable.FeirinhaEditObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeirinhaEdit(@Nullable alnelin.feirinha.view.databinding.observable.FeirinhaEditObservable FeirinhaEdit) {
        // Moves observer slot 0 from the previous model to this one, so onFieldChange hears only
        // from the current model.
        updateRegistration(0, FeirinhaEdit);
        this.mFeirinhaEdit = FeirinhaEdit;
        synchronized(this) {
            // Bit 0x1 means the whole model was replaced; the masks 0xd and 0xb count it as both
            // name and amount dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other slot id is reported as not handled.
        switch (localFieldId) {
        case 0 :
            return onChangeFeirinhaEdit((alnelin.feirinha.view.databinding.observable.FeirinhaEditObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeirinhaEdit(alnelin.feirinha.view.databinding.observable.FeirinhaEditObservable FeirinhaEdit, int fieldId) {
        // Field id 0 marks the whole-model bit, which refreshes both fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // name changed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // howMuchWantSpend changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes to any other property of the model return false and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes that arrive while views
            // are written set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feirinhaEditName = null;
        double feirinhaEditHowMuchWantSpend = 0.0;
        // With no model bound, the name stays null and the amount stays 0.0, and those defaults
        // are still written to the views.
        alnelin.feirinha.view.databinding.observable.FeirinhaEditObservable feirinhaEdit = mFeirinhaEdit;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: model replaced, amount changed or full refresh. When only 0x2
            // is set, the amount is neither read nor written.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (feirinhaEdit != null) {
                        // read FeirinhaEdit.howMuchWantSpend
                        feirinhaEditHowMuchWantSpend = feirinhaEdit.getHowMuchWantSpend();
                    }
            }
            // 0xb = 0x1 | 0x2 | 0x8, the same test for the name.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (feirinhaEdit != null) {
                        // read FeirinhaEdit.name
                        feirinhaEditName = feirinhaEdit.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            alnelin.feirinha.view.databinding.converter.EditTextConverter.setAsStringFromDecimal(this.tietHowMuchWantSpend, feirinhaEditHowMuchWantSpend);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watchers are set only when the full-refresh bit 0x8 is present, and later model
            // swaps keep using them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietHowMuchWantSpend, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietHowMuchWantSpendandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietNameandroidTextAttrChanged);
            // The hint is formatted with a single space character as its argument and does not
            // depend on the model.
            this.tilHowMuchWantSpend.setHint(tilHowMuchWantSpend.getResources().getString(R.string.hint_howmuch_spend,' '));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            alnelin.feirinha.view.databinding.converter.EditTextConverter.setAsStringFromString(this.tietName, feirinhaEditName);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener tietHowMuchWantSpendandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the amount text changes. The text is converted to a double by
        // EditTextConverter, and the value is dropped if no model is bound at that moment.
        @Override
        public void onChange() {
            // Writes the edited amount back to feirinhaEdit.howMuchWantSpend
            double howMuchWantSpend = alnelin.feirinha.view.databinding.converter.EditTextConverter.getAsDoubleFromString(tietHowMuchWantSpend);
            alnelin.feirinha.view.databinding.observable.FeirinhaEditObservable feirinhaEdit = mFeirinhaEdit;
            if (feirinhaEdit != null) {
                feirinhaEdit.setHowMuchWantSpend(howMuchWantSpend);
            }
        }
    };
    private InverseBindingListener tietNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the name text changes. The text is read as a String, and with no bound model
        // the edit is not stored.
        @Override
        public void onChange() {
            // Writes the edited text back to feirinhaEdit.name
            java.lang.String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tietName);
            alnelin.feirinha.view.databinding.observable.FeirinhaEditObservable feirinhaEdit = mFeirinhaEdit;
            if (feirinhaEdit != null) {
                feirinhaEdit.setName(name);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
