/*
 * Declares the typed handle to the views of the item_feirinha layout and the FeirinhaResumeData
 * shown in it. The static inflate and bind overloads go through ViewDataBinding with this layout's
 * resource id, and fill in the default DataBindingComponent when none is passed. The subclass
 * receives the views already looked up and implements setFeirinhaResume, which must store the data
 * and schedule the text views to refresh.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;
import alnelin.feirinha.view.data.FeirinhaResumeData;

public abstract class ItemFeirinhaBinding extends ViewDataBinding {
  /**
   * Of the views below, only tvDateCreated, tvTotalItems and tvTotalPrice receive values from the
   * bound data; the others are held as found.
   */
  @NonNull
  public final Barrier brDatePrice;

  @NonNull
  public final Barrier brNameQuantity;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llImageTotalItems;

  @NonNull
  public final TextView tvDateCreated;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Set by setFeirinhaResume; it is null before that call, and getFeirinhaResume returns it
   * directly.
   */
  @Bindable
  public FeirinhaResumeData mFeirinhaResume;

  /**
   * The parameters follow the field names alphabetically. Each view must go in its matching
   * position, because five of them share the TextView type and a swap would still compile.
   */
  public ItemFeirinhaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier brDatePrice, Barrier brNameQuantity, ImageView ivAppIcon,
      LinearLayout llImageTotalItems, TextView tvDateCreated, TextView tvName,
      TextView tvTotalItems, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brDatePrice = brDatePrice;
    this.brNameQuantity = brNameQuantity;
    this.ivAppIcon = ivAppIcon;
    this.llImageTotalItems = llImageTotalItems;
    this.tvDateCreated = tvDateCreated;
    this.tvName = tvName;
    this.tvTotalItems = tvTotalItems;
    this.tvTotalPrice = tvTotalPrice;
  }

  public abstract void setFeirinhaResume(FeirinhaResumeData feirinhaResume);

  public FeirinhaResumeData getFeirinhaResume() {
    return mFeirinhaResume;
  }

  public static ItemFeirinhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeirinhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeirinhaBinding>inflateInternal(inflater, R.layout.item_feirinha, root, attachToRoot, component);
  }

  public static ItemFeirinhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeirinhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<ItemFeirinhaBinding>inflateInternal(inflater, R.layout.item_feirinha, null, false, component);
  }

  public static ItemFeirinhaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeirinhaBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_feirinha.
    return (ItemFeirinhaBinding)bind(component, view, R.layout.item_feirinha);
  }
}
