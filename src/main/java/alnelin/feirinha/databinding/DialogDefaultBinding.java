/*
 * Typed view holder for the default dialog layout. It exposes the title, message and two button
 * text views plus a barrier, and keeps the DefaultDialogData the layout renders. The subclass
 * supplies setData, which stores into mData and schedules a rebind; getData only reads the field
 * back. Every inflate and bind overload resolves to R.layout.dialog_default through
 * ViewDataBinding. When those arguments are left out, it substitutes the default binding
 * component, a null parent and no attachment.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;
import alnelin.feirinha.view.data.DefaultDialogData;

public abstract class DialogDefaultBinding extends ViewDataBinding {
  @NonNull
  public final Barrier brTitleMessage;

  @NonNull
  public final TextView tvBtnLeft;

  @NonNull
  public final TextView tvBtnRight;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setData is called. Writing this public field directly does not mark the binding
   * dirty, so the views keep their old text until some other rebind.
   */
  @Bindable
  public DefaultDialogData mData;

  public DialogDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier brTitleMessage, TextView tvBtnLeft, TextView tvBtnRight, TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brTitleMessage = brTitleMessage;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete subclass, which also raises a property change so observers of this
   * binding hear about it.
   */
  public abstract void setData(@Nullable DefaultDialogData data);

  @Nullable
  public DefaultDialogData getData() {
    return mData;
  }

  @NonNull
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDefaultBinding>inflateInternal(inflater, R.layout.dialog_default, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDefaultBinding>inflateInternal(inflater, R.layout.dialog_default, null, false, component);
  }

  public static DialogDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDefaultBinding)bind(component, view, R.layout.dialog_default);
  }
}
