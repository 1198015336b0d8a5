/*
 * Typed view holder for the progress dialog layout. It exposes the root container, progress bar,
 * title and subtitle views and a barrier, and holds the ProgressDialogData those texts come from.
 * setData is left to the concrete subclass, which stores the value and schedules a rebind; getData
 * reads the stored field. Every inflate and bind overload resolves to R.layout.dialog_progress via
 * ViewDataBinding. When the caller omits them, it fills in the default binding component, a null
 * parent and no attachment.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;
import alnelin.feirinha.view.fragment.dialog.data.ProgressDialogData;

public abstract class DialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final Barrier brTitleSubTitleBottom;

  /**
   * Also the layout's root view, mapped into slot 0, so it is the same object the binding uses as
   * its root.
   */
  @NonNull
  public final ConstraintLayout clProgressDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Setting this field directly skips the dirty bit that setData raises, so the views would keep
   * their old text until another rebind.
   */
  @Bindable
  public ProgressDialogData mData;

  public DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier brTitleSubTitleBottom, ConstraintLayout clProgressDialog, ProgressBar progressBar,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brTitleSubTitleBottom = brTitleSubTitleBottom;
    this.clProgressDialog = clProgressDialog;
    this.progressBar = progressBar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass also raises a property change under the data id, so observers of this binding
   * hear about it.
   */
  public abstract void setData(@Nullable ProgressDialogData data);

  @Nullable
  public ProgressDialogData getData() {
    return mData;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, null, false, component);
  }

  public static DialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogProgressBinding)bind(component, view, R.layout.dialog_progress);
  }
}
