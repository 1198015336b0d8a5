/*
 * Declares the typed handle to the views of the fragment_feirinha_edit layout and to the
 * FeirinhaEditObservable that the form edits. Every static inflate and bind overload ends in
 * ViewDataBinding with this layout's resource id. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). A subclass receives the views already looked up
 * through the constructor and implements setFeirinhaEdit, which must both store the model and
 * schedule the views to refresh.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import alnelin.feirinha.R;
import alnelin.feirinha.view.custom.TextInputEditTextDecimalView;
import alnelin.feirinha.view.databinding.observable.FeirinhaEditObservable;

public abstract class FragmentFeirinhaEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditTextDecimalView tietHowMuchWantSpend;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputLayout tilHowMuchWantSpend;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvInfoHowMuchWantSpend;

  /**
   * Assigned by setFeirinhaEdit in the subclass; it is null until that runs, and getFeirinhaEdit
   * returns this field directly.
   */
  @Bindable
  public FeirinhaEditObservable mFeirinhaEdit;

  /**
   * The views arrive already looked up and cast by the caller; _localFieldCount tells the base
   * class how many observable slots to reserve for change tracking.
   */
  public FragmentFeirinhaEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditTextDecimalView tietHowMuchWantSpend, TextInputEditText tietName,
      TextInputLayout tilHowMuchWantSpend, TextInputLayout tilName,
      TextView tvInfoHowMuchWantSpend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tietHowMuchWantSpend = tietHowMuchWantSpend;
    this.tietName = tietName;
    this.tilHowMuchWantSpend = tilHowMuchWantSpend;
    this.tilName = tilName;
    this.tvInfoHowMuchWantSpend = tvInfoHowMuchWantSpend;
  }

  /**
   * Implementations must keep mFeirinhaEdit in step with what the views show, since
   * getFeirinhaEdit reads that field and not the views.
   */
  public abstract void setFeirinhaEdit(FeirinhaEditObservable feirinhaEdit);

  public FeirinhaEditObservable getFeirinhaEdit() {
    return mFeirinhaEdit;
  }

  public static FragmentFeirinhaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so whatever component is registered as
    // default applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeirinhaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is returned unattached and root only supplies
    // layout params.
    return ViewDataBinding.<FragmentFeirinhaEditBinding>inflateInternal(inflater, R.layout.fragment_feirinha_edit, root, attachToRoot, component);
  }

  public static FragmentFeirinhaEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeirinhaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no parent layout
    // params.
    return ViewDataBinding.<FragmentFeirinhaEditBinding>inflateInternal(inflater, R.layout.fragment_feirinha_edit, null, false, component);
  }

  public static FragmentFeirinhaEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeirinhaEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_feirinha_edit layout for the cast to hold.
    return (FragmentFeirinhaEditBinding)bind(component, view, R.layout.fragment_feirinha_edit);
  }
}
