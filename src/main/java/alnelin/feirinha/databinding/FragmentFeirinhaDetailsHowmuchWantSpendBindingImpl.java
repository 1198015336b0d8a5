/*
 * Keeps a spending form in two-way sync with a FeirinhaDetailsHowMuchWantSpendObservable held in
 * mFeirinhaHowMuchWantSpend. It syncs an alert checkbox and a decimal amount field. Replacing the
 * observable, or a property notification from it, ORs bits into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and pushes only the affected values into
 * cbSpendAlert and tietHowMuchWantSpend. In the other direction, the two InverseBindingListener
 * fields read the views and write back into the observable. Those listeners and the field hint are
 * installed only on the invalidateAll pass that the constructor starts.
 */
package alnelin.feirinha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;
import alnelin.feirinha.view.databinding.observable.FeirinhaDetailsHowMuchWantSpendObservable;

public class FragmentFeirinhaDetailsHowmuchWantSpendBindingImpl extends FragmentFeirinhaDetailsHowmuchWantSpendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped; the info text view has no layout tag, so its id is
        // mapped to slot 4 of the bindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInfoHowMuchWantSpend, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFeirinhaDetailsHowmuchWantSpendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views into slots 0 to 4: slot 4 comes from sViewsWithIds and the others
        // are found through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFeirinhaDetailsHowmuchWantSpendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only local field 0 is ever registered.
        // Each slot index must stay paired with the matching base constructor parameter.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (alnelin.feirinha.view.custom.TextInputEditTextDecimalView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tag-mapped views have their tags cleared once they are located;
        // tvInfoHowMuchWantSpend was found by id.
        this.cbSpendAlert.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tietHowMuchWantSpend.setTag(null);
        this.tilHowMuchWantSpend.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x8 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 is in every mask that
                // executeBindings tests (0xd, 0xb and 0x8), so every value is read and every view
                // is set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7 is handled; any other id returns false, so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // feirinhaHowMuchWantSpend
        if (7 == variableId) {
            setFeirinhaHowMuchWantSpend((FeirinhaDetailsHowMuchWantSpendObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeirinhaHowMuchWantSpend(@Nullable FeirinhaDetailsHowMuchWantSpendObservable FeirinhaHowMuchWantSpend) {
        // Moves the change listener at local field 0 to the new observable, so its property
        // notifications arrive in onFieldChange.
        updateRegistration(0, FeirinhaHowMuchWantSpend);
        this.mFeirinhaHowMuchWantSpend = FeirinhaHowMuchWantSpend;
        synchronized(this) {
            // Bit 0x1 is in both 0xd and 0xb, so a new observable refreshes both views; if it is
            // null, they receive false and 0.0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that the variable was replaced.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeirinhaHowMuchWantSpend((FeirinhaDetailsHowMuchWantSpendObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeirinhaHowMuchWantSpend(FeirinhaDetailsHowMuchWantSpendObservable FeirinhaHowMuchWantSpend, int fieldId) {
        // Field id 0 marks the whole object dirty. Ids 10 and 19 set the bits the flag mapping
        // lists for howMuchWantSpend and turnOnAlert. Returning true lets the framework schedule a
        // rebind; unknown ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean feirinhaHowMuchWantSpendTurnOnAlert = false;
        alnelin.feirinha.view.databinding.observable.FeirinhaDetailsHowMuchWantSpendObservable feirinhaHowMuchWantSpend = mFeirinhaHowMuchWantSpend;
        double feirinhaHowMuchWantSpendHowMuchWantSpend = 0.0;

        // Example: if only turnOnAlert changed, dirtyFlags is 0x4. Then 0x4 & 0xd is nonzero and
        // 0x4 & 0xb is zero, so only getTurnOnAlert is called and only the checkbox is updated.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (feirinhaHowMuchWantSpend != null) {
                    // read feirinhaHowMuchWantSpend.turnOnAlert
                    feirinhaHowMuchWantSpendTurnOnAlert = feirinhaHowMuchWantSpend.getTurnOnAlert();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (feirinhaHowMuchWantSpend != null) {
                    // read feirinhaHowMuchWantSpend.howMuchWantSpend
                    feirinhaHowMuchWantSpendHowMuchWantSpend = feirinhaHowMuchWantSpend.getHowMuchWantSpend();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSpendAlert, feirinhaHowMuchWantSpendTurnOnAlert);
        }
        // Full bind only: attaches the inverse listeners that copy edits back, and formats the
        // hint from hint_howmuch_spend with '*' as its argument.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSpendAlert, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSpendAlertandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietHowMuchWantSpend, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietHowMuchWantSpendandroidTextAttrChanged);
            java.lang.String hintHowMuchSpend = this.tilHowMuchWantSpend.getResources().getString(R.string.hint_howmuch_spend, '*');
            this.tilHowMuchWantSpend.setHint(hintHowMuchSpend);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            alnelin.feirinha.view.databinding.converter.EditTextConverter.setAsStringFromDecimal(this.tietHowMuchWantSpend, feirinhaHowMuchWantSpendHowMuchWantSpend);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener cbSpendAlertandroidCheckedAttrChanged = new InverseBindingListener() {
        // When the checkbox is toggled, its state is written to turnOnAlert; with no observable
        // set, the toggle is not recorded.
        @Override
        public void onChange() {
            // Inverse of feirinhaHowMuchWantSpend.turnOnAlert
            boolean feirinhaHowMuchWantSpendTurnOnAlert = cbSpendAlert.isChecked();
            alnelin.feirinha.view.databinding.observable.FeirinhaDetailsHowMuchWantSpendObservable feirinhaHowMuchWantSpend = mFeirinhaHowMuchWantSpend;

            if (feirinhaHowMuchWantSpend != null) {
                feirinhaHowMuchWantSpend.setTurnOnAlert(feirinhaHowMuchWantSpendTurnOnAlert);
            }
        }
    };
    private InverseBindingListener tietHowMuchWantSpendandroidTextAttrChanged = new InverseBindingListener() {
        // On each text change, EditTextConverter parses the field into a double and stores it in
        // howMuchWantSpend; with no observable set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of feirinhaHowMuchWantSpend.howMuchWantSpend
            double feirinhaHowMuchWantSpendHowMuchWantSpend = alnelin.feirinha.view.databinding.converter.EditTextConverter.getAsDoubleFromString(tietHowMuchWantSpend);
            alnelin.feirinha.view.databinding.observable.FeirinhaDetailsHowMuchWantSpendObservable feirinhaHowMuchWantSpend = mFeirinhaHowMuchWantSpend;

            if (feirinhaHowMuchWantSpend != null) {
                feirinhaHowMuchWantSpend.setHowMuchWantSpend(feirinhaHowMuchWantSpendHowMuchWantSpend);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feirinhaHowMuchWantSpend
        flag 1 (0x2L): feirinhaHowMuchWantSpend.howMuchWantSpend
        flag 2 (0x4L): feirinhaHowMuchWantSpend.turnOnAlert
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
