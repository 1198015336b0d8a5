/*
 * Holds direct references to the views of the item_feirinha_details layout and to the
 * ProductDetailsData shown in them. The static inflate overloads inflate that layout, and bind()
 * wraps a view that was already inflated from it. The overloads that take no component pass
 * DataBindingUtil's default component to the ones that take one. The concrete subclass implements
 * setData, which stores the value in mData, and getData reads it back.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;
import alnelin.feirinha.view.data.ProductDetailsData;

public abstract class ItemFeirinhaDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibProductOptions;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout llStores;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductType;

  /**
   * Holds the last value handed to setData and is null until the first call. It is marked bindable
   * so that property-change notifications can refer to it.
   */
  @Bindable
  public ProductDetailsData mData;

  /**
   * Called by the concrete binding once it has located each view. The views are stored as given,
   * and the first three arguments go to ViewDataBinding.
   */
  public ItemFeirinhaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibProductOptions, ImageView ivCategory, LinearLayout llStores,
      TextView tvProductName, TextView tvProductType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibProductOptions = ibProductOptions;
    this.ivCategory = ivCategory;
    this.llStores = llStores;
    this.tvProductName = tvProductName;
    this.tvProductType = tvProductType;
  }

  /**
   * The subclass implements this and also marks the binding dirty, so both text views are
   * rewritten on the next binding pass.
   */
  public abstract void setData(ProductDetailsData data);

  public ProductDetailsData getData() {
    return mData;
  }

  /**
   * With a non-null root and attachToRoot false, the inflated view takes its layout params from
   * root but is not added to it.
   */
  public static ItemFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeirinhaDetailsBinding>inflateInternal(inflater, R.layout.item_feirinha_details, root, attachToRoot, component);
  }

  public static ItemFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached and gets no layout params from a parent.
    return ViewDataBinding.<ItemFeirinhaDetailsBinding>inflateInternal(inflater, R.layout.item_feirinha_details, null, false, component);
  }

  public static ItemFeirinhaDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeirinhaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from item_feirinha_details instead of
    // inflating a new one, then casts the result to this type.
    return (ItemFeirinhaDetailsBinding)bind(component, view, R.layout.item_feirinha_details);
  }
}
