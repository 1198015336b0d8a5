/*
 * Holds references to three views of the screen_start_default layout: a ConstraintLayout and the
 * logo and version TextViews. It declares no data variables. The inflate overloads inflate that
 * layout and return this binding, and bind() wraps a view that was already inflated from it. The
 * overloads that take no component fill in DataBindingUtil's default component and delegate.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;

public abstract class ScreenStartDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDefault;

  @NonNull
  public final TextView tvAppLogo;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Stores the views the subclass located, as given. The first three arguments go to
   * ViewDataBinding.
   */
  public ScreenStartDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDefault, TextView tvAppLogo, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDefault = clDefault;
    this.tvAppLogo = tvAppLogo;
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * A non-null root with attachToRoot false gives the new view root's layout params without adding
   * it to root. Passing true also adds it to root.
   */
  @NonNull
  public static ScreenStartDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenStartDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenStartDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScreenStartDefaultBinding>inflateInternal(inflater, R.layout.screen_start_default, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root is left detached and gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static ScreenStartDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScreenStartDefaultBinding>inflateInternal(inflater, R.layout.screen_start_default, null, false, component);
  }

  public static ScreenStartDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenStartDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an existing view instead of inflating a new one, then casts the result
    // to this type.
    return (ScreenStartDefaultBinding)bind(component, view, R.layout.screen_start_default);
  }
}
