/*
 * Holds references to the navigation_side layout's root NavigationView, its ConstraintLayout and
 * the privacy-policy TextView, and declares no data variables. The inflate overloads inflate that
 * layout, and bind() wraps a view that was already inflated from it. The overloads that take no
 * component delegate using DataBindingUtil's default component.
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

import com.google.android.material.navigation.NavigationView;

import alnelin.feirinha.R;

public abstract class NavigationSideBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomSheetAbout;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Receives the views the subclass has already located and stores them as given. The first three
   * arguments go to ViewDataBinding.
   */
  public NavigationSideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomSheetAbout, NavigationView navigation,
      TextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomSheetAbout = clBottomSheetAbout;
    this.navigation = navigation;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  /**
   * Passing a root with attachToRoot false gives the new view root's layout params without adding
   * it to root. Passing true also adds it to root.
   */
  @NonNull
  public static NavigationSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationSideBinding>inflateInternal(inflater, R.layout.navigation_side, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NavigationSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and carries no
    // layout params from a parent.
    return ViewDataBinding.<NavigationSideBinding>inflateInternal(inflater, R.layout.navigation_side, null, false, component);
  }

  public static NavigationSideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationSideBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from navigation_side instead of inflating one, then casts the
    // result to this type.
    return (NavigationSideBinding)bind(component, view, R.layout.navigation_side);
  }
}
