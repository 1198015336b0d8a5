/*
 * Binds a ProductDetailsData to the item_feirinha_details views by copying its product name and
 * product type name into two text views. The constructor locates six views, clears the tags used
 * to find them and calls invalidateAll, which sets bit 0x2. setData stores the value and sets bit
 * 0x1. Both paths call requestRebind, and executeBindings later takes and clears the flags under
 * the lock and rewrites the text views when either bit is set.
 */
package alnelin.feirinha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;

public class ItemFeirinhaDetailsBindingImpl extends ItemFeirinhaDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the views reached by id, rather than by tag, to their slots 3 to 5 in the bindings
        // array. Slots 0 to 2 hold the root card and the two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCategory, 3);
        sViewsWithIds.put(R.id.ibProductOptions, 4);
        sViewsWithIds.put(R.id.llStores, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemFeirinhaDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, one for each view the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFeirinhaDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvProductName.setTag(null);
        this.tvProductType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind even before any data is set, because
                // executeBindings tests the mask 0x3.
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
        // Only variable id 3 is accepted, which is the same id that setData passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. The value is
        // cast, so an object of another type throws ClassCastException.
        if (3 == variableId) {
            setData((alnelin.feirinha.view.data.ProductDetailsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next executeBindings then sets both text views to null.
     */
    public void setData(@Nullable alnelin.feirinha.view.data.ProductDetailsData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means that a setData
            // arriving during binding sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataProductName = null;
        java.lang.String dataProductTypeName = null;
        alnelin.feirinha.view.data.ProductDetailsData data = mData;

        // Example: the constructor leaves the flags at 0x2, and a later setData raises them to
        // 0x3. Since 0x3 & 0x3 is non-zero, both names are read and both views are updated.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.productName
                    dataProductName = data.getProductName();
                    // read data.productTypeName
                    dataProductTypeName = data.getProductTypeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, dataProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductType, dataProductTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
