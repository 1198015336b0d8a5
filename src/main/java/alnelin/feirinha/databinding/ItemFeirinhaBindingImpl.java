/*
 * Fills the date, item count and price texts of the item_feirinha card from a FeirinhaResumeData.
 * setFeirinhaResume stores the data, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then reads five values, formats them with the money and date helpers and the item count string
 * resource, and sets all three texts together. The data object is not observed, so the card
 * changes only when setFeirinhaResume is called again.
 */
package alnelin.feirinha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;

public class ItemFeirinhaBindingImpl extends ItemFeirinhaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached by id take slots 4 to 8 of the view array; slots 0 to 3 hold the root and
        // the three text views the data fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.llImageTotalItems, 5);
        sViewsWithIds.put(R.id.ivAppIcon, 6);
        sViewsWithIds.put(R.id.brNameQuantity, 7);
        sViewsWithIds.put(R.id.brDatePrice, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemFeirinhaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root CardView plus the eight public views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFeirinhaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of order: tvTotalItems is slot 1, tvDateCreated slot 2,
        // tvTotalPrice slot 3 and tvName slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDateCreated.setTag(null);
        this.tvTotalItems.setTag(null);
        // Only the views located by tag, slots 0 to 3, have their tags cleared.
        this.tvTotalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 is set by setFeirinhaResume; executeBindings
                // tests both through 0x3.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only id accepted, the same id setFeirinhaResume announces; any other id returns
        // false.
        if (9 == variableId) {
            setFeirinhaResume((alnelin.feirinha.view.data.FeirinhaResumeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeirinhaResume(@Nullable alnelin.feirinha.view.data.FeirinhaResumeData FeirinhaResume) {
        this.mFeirinhaResume = FeirinhaResume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots exist, so field changes are never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feirinhaResumeDateCreatedString = null;
        java.lang.String feirinhaResumeTotalItemsString = null;
        java.lang.String feirinhaResumeTotalPriceString = null;
        long feirinhaResumeDateCreated = 0;
        double feirinhaResumeTotalSelectedValue = 0.0;
        int feirinhaResumeTotalSelected = 0;
        double feirinhaResumeTotalValue = 0.0;
        int feirinhaResumeTotalItems = 0;
        alnelin.feirinha.view.data.FeirinhaResumeData feirinhaResume = mFeirinhaResume;

        // Both bits share one branch, and any change recomputes all three strings because they are
        // built from the same data.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With null data every number stays zero, and the zeros are still formatted
                    // and shown.
                    if (feirinhaResume != null) {
                        // read feirinhaResume.totalSelectedValue
                        feirinhaResumeTotalSelectedValue = feirinhaResume.getTotalSelectedValue();
                        // read feirinhaResume.totalItems
                        feirinhaResumeTotalItems = feirinhaResume.getTotalItems();
                        // read feirinhaResume.totalValue
                        feirinhaResumeTotalValue = feirinhaResume.getTotalValue();
                        // read feirinhaResume.dateCreated
                        feirinhaResumeDateCreated = feirinhaResume.getDateCreated();
                        // read feirinhaResume.totalSelected
                        feirinhaResumeTotalSelected = feirinhaResume.getTotalSelected();
                    }


            // Both currency calls pass false as the third argument, so the two halves of the price
            // are formatted the same way.
            java.lang.String totalSelectedValueText = alnelin.feirinha.utils.MoneyUtilsKt.toCurrencyFormat(getRoot().getContext(), feirinhaResumeTotalSelectedValue, false);
            java.lang.String totalValueText = alnelin.feirinha.utils.MoneyUtilsKt.toCurrencyFormat(getRoot().getContext(), feirinhaResumeTotalValue, false);
            feirinhaResumeDateCreatedString = alnelin.feirinha.utils.DateUtilsKt.secondsToString(getRoot().getContext(), feirinhaResumeDateCreated);
            // The selected count goes first and the total second: 3 selected of 7 items passes 3
            // and 7 to the info_ctt_one_by_another format.
            feirinhaResumeTotalItemsString = tvTotalItems.getResources().getString(R.string.info_ctt_one_by_another, java.lang.Integer.valueOf(feirinhaResumeTotalSelected), java.lang.Integer.valueOf(feirinhaResumeTotalItems));
            // selected value / total value
            feirinhaResumeTotalPriceString = (totalSelectedValueText + "/") + totalValueText;
        }
        // Repeats the 0x3 test, so the texts are set only when the strings were just built above,
        // never with their null initial values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateCreated, feirinhaResumeDateCreatedString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalItems, feirinhaResumeTotalItemsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, feirinhaResumeTotalPriceString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
