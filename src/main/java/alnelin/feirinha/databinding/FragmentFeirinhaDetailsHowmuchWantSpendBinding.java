/*
 * Abstract base of the spending-limit binding. It keeps final references to a checkbox, a decimal
 * input, its input layout and an info text, plus the bindable
 * FeirinhaDetailsHowMuchWantSpendObservable, which a subclass stores. The non-deprecated inflate
 * and bind factories add DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads reach ViewDataBinding with
 * R.layout.fragment_feirinha_details_howmuch_want_spend.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import alnelin.feirinha.R;
import alnelin.feirinha.view.custom.TextInputEditTextDecimalView;
import alnelin.feirinha.view.databinding.observable.FeirinhaDetailsHowMuchWantSpendObservable;

public abstract class FragmentFeirinhaDetailsHowmuchWantSpendBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSpendAlert;

  @NonNull
  public final TextInputEditTextDecimalView tietHowMuchWantSpend;

  @NonNull
  public final TextInputLayout tilHowMuchWantSpend;

  @NonNull
  public final TextView tvInfoHowMuchWantSpend;

  /**
   * Set by the subclass implementation of the abstract setter and returned unchanged by the
   * getter.
   */
  @Bindable
  public FeirinhaDetailsHowMuchWantSpendObservable mFeirinhaHowMuchWantSpend;

  /**
   * A subclass must pass the views in this exact order; the four fields are assigned straight from
   * the parameters.
   */
  public FragmentFeirinhaDetailsHowmuchWantSpendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSpendAlert, TextInputEditTextDecimalView tietHowMuchWantSpend,
      TextInputLayout tilHowMuchWantSpend, TextView tvInfoHowMuchWantSpend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSpendAlert = cbSpendAlert;
    this.tietHowMuchWantSpend = tietHowMuchWantSpend;
    this.tilHowMuchWantSpend = tilHowMuchWantSpend;
    this.tvInfoHowMuchWantSpend = tvInfoHowMuchWantSpend;
  }

  /**
   * The subclass decides how the observable is registered and when views refresh; null is
   * accepted.
   */
  public abstract void setFeirinhaHowMuchWantSpend(
      @Nullable FeirinhaDetailsHowMuchWantSpendObservable feirinhaHowMuchWantSpend);

  @Nullable
  public FeirinhaDetailsHowMuchWantSpendObservable getFeirinhaHowMuchWantSpend() {
    return mFeirinhaHowMuchWantSpend;
  }

  @NonNull
  public static FragmentFeirinhaDetailsHowmuchWantSpendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot controls whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeirinhaDetailsHowmuchWantSpendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentFeirinhaDetailsHowmuchWantSpendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Binds the result to this layout resource and casts it to this binding type through the type
    // argument.
    return ViewDataBinding.<FragmentFeirinhaDetailsHowmuchWantSpendBinding>inflateInternal(inflater, R.layout.fragment_feirinha_details_howmuch_want_spend, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentFeirinhaDetailsHowmuchWantSpendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean the inflated view is returned unattached.
    return ViewDataBinding.<FragmentFeirinhaDetailsHowmuchWantSpendBinding>inflateInternal(inflater, R.layout.fragment_feirinha_details_howmuch_want_spend, null, false, component);
  }

  public static FragmentFeirinhaDetailsHowmuchWantSpendBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentFeirinhaDetailsHowmuchWantSpendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast to this layout's binding type.
    return (FragmentFeirinhaDetailsHowmuchWantSpendBinding)bind(component, view, R.layout.fragment_feirinha_details_howmuch_want_spend);
  }
}
