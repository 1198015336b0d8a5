/*
 * Keeps five input views and a FeirinhaDetailsEditObservable in two-way sync. Change callbacks
 * from the observable set bits in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock, reads only the flagged properties, and writes them to the views through
 * EditTextConverter or the checkbox adapter. In the other direction, five InverseBindingListener
 * fields read an edited view and push its value into whichever observable is current at that
 * moment, doing nothing while none is set. The listeners are attached only when the full-rebind
 * bit 0x40 is set, so the constructor must end with invalidateAll.
 */
package alnelin.feirinha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alnelin.feirinha.R;

public class FragmentFeirinhaDetailsEditBindingImpl extends FragmentFeirinhaDetailsEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only unbound views are listed here; the five bound views fill slots 1 to 5 and are found
        // by mapBindings through their layout tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilName, 6);
        sViewsWithIds.put(R.id.spinnerType, 7);
        sViewsWithIds.put(R.id.tilStore, 8);
        sViewsWithIds.put(R.id.tilQuantity, 9);
        sViewsWithIds.put(R.id.swQuantity, 10);
        sViewsWithIds.put(R.id.tilPrice, 11);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener acProductNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher attached in executeBindings on every change to
        // acProductName's text and passes the current text to setName.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(acProductName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable viewModel = mEditFeirinhaProduct;



            // The observable was copied into a local first, so the check and the setter call use
            // the same object even if setEditFeirinhaProduct runs meanwhile; with none set, the
            // edit reaches no model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener acStoreandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the name listener, for acStore into setStore.
        @Override
        public void onChange() {
            // Inverse of viewModel.store
            //         is viewModel.setStore((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(acStore);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable viewModel = mEditFeirinhaProduct;



            // A null observable drops the store edit rather than failing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setStore(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener cbBoughtandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired through the checked-change listeners installed on cbBought; passes isChecked to
        // setChecked.
        @Override
        public void onChange() {
            // Inverse of viewModel.checked
            //         is viewModel.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = cbBought.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable viewModel = mEditFeirinhaProduct;



            // Without an observable the new checked state is not recorded anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tietPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The price text is converted to a double by EditTextConverter.getAsDoubleFromString
        // before it reaches setPrice, so the model only ever receives a number.
        @Override
        public void onChange() {
            // Inverse of viewModel.price
            //         is viewModel.setPrice(alnelin.feirinha.view.databinding.converter.EditTextConverter.getAsDoubleFromString(callbackArg_0))
            double callbackArg_0 = alnelin.feirinha.view.databinding.converter.EditTextConverter.getAsDoubleFromString(tietPrice);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable viewModel = mEditFeirinhaProduct;



            // As in the other listeners, nothing is written while no observable is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPrice(((double) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tietQuantityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same conversion path as price, feeding setQuantity from tietQuantity.
        @Override
        public void onChange() {
            // Inverse of viewModel.quantity
            //         is viewModel.setQuantity(alnelin.feirinha.view.databinding.converter.EditTextConverter.getAsDoubleFromString(callbackArg_0))
            double callbackArg_0 = alnelin.feirinha.view.databinding.converter.EditTextConverter.getAsDoubleFromString(tietQuantity);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable viewModel = mEditFeirinhaProduct;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setQuantity(((double) (callbackArg_0)));
            }
        }
    };

    public FragmentFeirinhaDetailsEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: root at 0, bound views at 1 to 5, id-only views at 6 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFeirinhaDetailsEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the observable. The argument order follows the base
        // constructor, not the slot order: for example, tietPrice comes from slot 4 and
        // tietQuantity from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (alnelin.feirinha.view.custom.TextInputEditTextDecimalView) bindings[4]
            , (alnelin.feirinha.view.custom.TextInputEditTextDecimalView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        // Clearing the binding tags leaves these views with no tag.
        this.acProductName.setTag(null);
        this.acStore.setTag(null);
        this.cbBought.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tietPrice.setTag(null);
        this.tietQuantity.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which both fills the views and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings. Overwriting rather than OR-ing
                // loses nothing, because this one bit already refreshes all five views and
                // reattaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so this binding's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is also the id this binding announces in notifyPropertyChanged. Any other id
        // returns false so the caller knows the value was not taken, and a value of another type
        // fails the cast.
        if (5 == variableId) {
            setEditFeirinhaProduct((alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditFeirinhaProduct(@Nullable alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable EditFeirinhaProduct) {
        // Moves change observation for local field 0 to the new observable, or drops it when null,
        // before the field is replaced.
        updateRegistration(0, EditFeirinhaProduct);
        this.mEditFeirinhaProduct = EditFeirinhaProduct;
        synchronized(this) {
            // Bit 0x1 is in all five property masks (0x43, 0x45, 0x49, 0x51, 0x61), so a new
            // observable rewrites every view but does not reattach listeners, which read the field
            // at change time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registration, made in setEditFeirinhaProduct; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEditFeirinhaProduct((alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable) object, fieldId);
        }
        return false;
    }
    // Maps each changed property id of the product to its dirty bit
    private boolean onChangeEditFeirinhaProduct(alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable EditFeirinhaProduct, int fieldId) {
        // Id 0 stands for a change to the whole object and sets 0x1, refreshing every view. The
        // named ids follow the flag mapping: 15 to name, 18 to store, 17 to quantity, 16 to price,
        // 2 to checked. For example, id 16 sets 0x10, which only the 0x51 mask matches, so only
        // tietPrice is rewritten. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change arriving during this
        // pass sets a fresh bit and is handled next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when no observable is set: empty-of-value
        // strings, 0.0 and false.
        java.lang.String editFeirinhaProductName = null;
        double editFeirinhaProductQuantity = 0.0;
        java.lang.String editFeirinhaProductStore = null;
        boolean editFeirinhaProductChecked = false;
        double editFeirinhaProductPrice = 0.0;
        alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable editFeirinhaProduct = mEditFeirinhaProduct;

        // 0x43 is full rebind, whole object or name. For example, dirtyFlags 0x4 (store only)
        // fails this test and passes only 0x45, so one getter and one view write run.
        if ((dirtyFlags & 0x43L) != 0) {
            // read editFeirinhaProduct.name
            if (editFeirinhaProduct != null) {
                editFeirinhaProductName = editFeirinhaProduct.getName();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // read editFeirinhaProduct.quantity
            if (editFeirinhaProduct != null) {
                editFeirinhaProductQuantity = editFeirinhaProduct.getQuantity();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // read editFeirinhaProduct.store
            if (editFeirinhaProduct != null) {
                editFeirinhaProductStore = editFeirinhaProduct.getStore();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // read editFeirinhaProduct.checked
            if (editFeirinhaProduct != null) {
                editFeirinhaProductChecked = editFeirinhaProduct.getChecked();
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // read editFeirinhaProduct.price
            if (editFeirinhaProduct != null) {
                editFeirinhaProductPrice = editFeirinhaProduct.getPrice();
            }
        }
        // The second set of tests reuses the same masks, so a view is written exactly when its
        // value was read above.
        if ((dirtyFlags & 0x43L) != 0) {

            alnelin.feirinha.view.databinding.converter.EditTextConverter.setAsStringFromString(this.acProductName, editFeirinhaProductName);
        }
        // Listeners are attached only on the full-rebind bit; ordinary property changes never
        // reinstall them.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.acProductName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, acProductNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.acStore, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, acStoreandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbBought, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbBoughtandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietPrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietQuantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietQuantityandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            alnelin.feirinha.view.databinding.converter.EditTextConverter.setAsStringFromString(this.acStore, editFeirinhaProductStore);
        }
        // Setting the checkbox here goes through the adapter installed with the listeners above.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbBought, editFeirinhaProductChecked);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The price double is formatted back into text by EditTextConverter.
            alnelin.feirinha.view.databinding.converter.EditTextConverter.setAsStringFromDecimal(this.tietPrice, editFeirinhaProductPrice);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            alnelin.feirinha.view.databinding.converter.EditTextConverter.setAsStringFromDecimal(this.tietQuantity, editFeirinhaProductQuantity);
        }
    }
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x40 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editFeirinhaProduct
        flag 1 (0x2L): editFeirinhaProduct.name
        flag 2 (0x4L): editFeirinhaProduct.store
        flag 3 (0x8L): editFeirinhaProduct.quantity
        flag 4 (0x10L): editFeirinhaProduct.price
        flag 5 (0x20L): editFeirinhaProduct.checked
        flag 6 (0x40L): null
    flag mapping end*/
}
