/*
 * Holds references to four views of the screen_start_welcome layout: a ConstraintLayout, the
 * welcome TextView and two TextViews used as buttons, one to restore a backup and one to start the
 * app. It declares no data variables. The inflate overloads inflate that layout, and bind() wraps
 * a view that was already inflated from it. The overloads that take no component fill in
 * DataBindingUtil's default component and delegate.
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

public abstract class ScreenStartWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWelcome;

  @NonNull
  public final TextView tvBtnRestoreBackup;

  @NonNull
  public final TextView tvBtnStartApp;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Receives the views the subclass located and stores each one as given. The first three
   * arguments go to ViewDataBinding.
   */
  public ScreenStartWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWelcome, TextView tvBtnRestoreBackup, TextView tvBtnStartApp,
      TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWelcome = clWelcome;
    this.tvBtnRestoreBackup = tvBtnRestoreBackup;
    this.tvBtnStartApp = tvBtnStartApp;
    this.tvWelcome = tvWelcome;
  }

  /**
   * A non-null root with attachToRoot false gives the new view root's layout params without adding
   * it to root. Passing true also adds it to root.
   */
  @NonNull
  public static ScreenStartWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScreenStartWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenStartWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScreenStartWelcomeBinding>inflateInternal(inflater, R.layout.screen_start_welcome, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScreenStartWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and has no layout
    // params from a parent.
    return ViewDataBinding.<ScreenStartWelcomeBinding>inflateInternal(inflater, R.layout.screen_start_welcome, null, false, component);
  }

  public static ScreenStartWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenStartWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from screen_start_welcome instead of inflating one, then casts
    // the result to this type.
    return (ScreenStartWelcomeBinding)bind(component, view, R.layout.screen_start_welcome);
  }
}
