/*
 * Abstract base of the product edit form binding. It holds final references to the form's inputs
 * and input layouts, plus the bindable FeirinhaDetailsEditObservable, which the concrete subclass
 * stores and observes. The non-deprecated inflate and bind factories pass DataBindingUtil's
 * default component to their deprecated overloads. Those overloads then call ViewDataBinding with
 * R.layout.fragment_feirinha_details_edit, so each factory yields a binding for that layout.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import alnelin.feirinha.R;
import alnelin.feirinha.view.custom.TextInputEditTextDecimalView;
import alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable;

public abstract class FragmentFeirinhaDetailsEditBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView acProductName;

  @NonNull
  public final AutoCompleteTextView acStore;

  @NonNull
  public final CheckBox cbBought;

  @NonNull
  public final AppCompatSpinner spinnerType;

  @NonNull
  public final SwitchCompat swQuantity;

  @NonNull
  public final TextInputEditTextDecimalView tietPrice;

  @NonNull
  public final TextInputEditTextDecimalView tietQuantity;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextInputLayout tilQuantity;

  @NonNull
  public final TextInputLayout tilStore;

  /**
   * Written by the subclass setter and read both by the getter and by the subclass's inverse
   * listeners at the moment a view changes.
   */
  @Bindable
  public FeirinhaDetailsEditObservable mEditFeirinhaProduct;

  /**
   * The subclass passes views cast from its bindings array in exactly this parameter order;
   * reordering parameters here without changing that call would put the wrong view in a field or
   * fail a cast.
   */
  public FragmentFeirinhaDetailsEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView acProductName, AutoCompleteTextView acStore,
      CheckBox cbBought, AppCompatSpinner spinnerType, SwitchCompat swQuantity,
      TextInputEditTextDecimalView tietPrice, TextInputEditTextDecimalView tietQuantity,
      TextInputLayout tilName, TextInputLayout tilPrice, TextInputLayout tilQuantity,
      TextInputLayout tilStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acProductName = acProductName;
    this.acStore = acStore;
    this.cbBought = cbBought;
    this.spinnerType = spinnerType;
    this.swQuantity = swQuantity;
    this.tietPrice = tietPrice;
    this.tietQuantity = tietQuantity;
    this.tilName = tilName;
    this.tilPrice = tilPrice;
    this.tilQuantity = tilQuantity;
    this.tilStore = tilStore;
  }

  /**
   * The subclass implementation registers the observable for change callbacks, stores it, and
   * schedules a rebind; null is allowed and leaves the form without a source.
   */
  public abstract void setEditFeirinhaProduct(
      @Nullable FeirinhaDetailsEditObservable editFeirinhaProduct);

  @Nullable
  public FeirinhaDetailsEditObservable getEditFeirinhaProduct() {
    return mEditFeirinhaProduct;
  }

  @NonNull
  public static FragmentFeirinhaDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, and attachToRoot decides whether the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeirinhaDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentFeirinhaDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the returned binding type for this layout resource.
    return ViewDataBinding.<FragmentFeirinhaDetailsEditBinding>inflateInternal(inflater, R.layout.fragment_feirinha_details_edit, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentFeirinhaDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates detached, so layout params from a parent are not applied.
    return ViewDataBinding.<FragmentFeirinhaDetailsEditBinding>inflateInternal(inflater, R.layout.fragment_feirinha_details_edit, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentFeirinhaDetailsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentFeirinhaDetailsEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this layout's type.
    return (FragmentFeirinhaDetailsEditBinding)bind(component, view, R.layout.fragment_feirinha_details_edit);
  }
}
