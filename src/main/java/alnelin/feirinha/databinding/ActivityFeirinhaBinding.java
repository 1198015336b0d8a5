/*
 * Typed view references and factory methods for the main screen layout: an app bar, a drawer, an
 * included side navigation and a fragment container. No data variable is declared. Every inflate
 * and bind overload hands R.layout.activity_feirinha to the data binding library, and the concrete
 * subclass passes in the views it has found.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import alnelin.feirinha.R;

public abstract class ActivityFeirinhaBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fcvFeirinha;

  @NonNull
  public final NavigationSideBinding navigation;

  /**
   * Stores the views the subclass has found. _localFieldCount is the number of observed fields the
   * base class must track.
   */
  public ActivityFeirinhaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablToolbar, DrawerLayout drawerLayout, FragmentContainerView fcvFeirinha,
      NavigationSideBinding navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablToolbar = ablToolbar;
    this.drawerLayout = drawerLayout;
    this.fcvFeirinha = fcvFeirinha;
    this.navigation = navigation;
  }

  @NonNull
  public static ActivityFeirinhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and hands off to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeirinhaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeirinhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout into root, attaching it only when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<ActivityFeirinhaBinding>inflateInternal(inflater, R.layout.activity_feirinha, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeirinhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller has to add the returned root view.
    return ViewDataBinding.<ActivityFeirinhaBinding>inflateInternal(inflater, R.layout.activity_feirinha, null, false, component);
  }

  public static ActivityFeirinhaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeirinhaBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (ActivityFeirinhaBinding)bind(component, view, R.layout.activity_feirinha);
  }
}
