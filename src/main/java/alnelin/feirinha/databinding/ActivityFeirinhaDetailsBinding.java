/*
 * Typed view references and factory methods for the details screen: a drawer, an included side
 * navigation, a toolbar, a search toolbar view and a fragment container. No data variable is
 * declared. Every inflate and bind overload hands R.layout.activity_feirinha_details to the data
 * binding library, and the concrete subclass supplies the views.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import alnelin.feirinha.R;
import alnelin.feirinha.view.custom.SearchToolbarView;

public abstract class ActivityFeirinhaDetailsBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fcvFeirinhaDetails;

  @NonNull
  public final NavigationSideBinding navigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SearchToolbarView toolbarSearch;

  /**
   * Assigns the views the subclass has found. _localFieldCount is passed to the base class for
   * change tracking.
   */
  public ActivityFeirinhaDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, FragmentContainerView fcvFeirinhaDetails,
      NavigationSideBinding navigation, Toolbar toolbar, SearchToolbarView toolbarSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.fcvFeirinhaDetails = fcvFeirinhaDetails;
    this.navigation = navigation;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  @NonNull
  public static ActivityFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout into root, attaching it only when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<ActivityFeirinhaDetailsBinding>inflateInternal(inflater, R.layout.activity_feirinha_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the root view comes back unattached.
    return ViewDataBinding.<ActivityFeirinhaDetailsBinding>inflateInternal(inflater, R.layout.activity_feirinha_details, null, false, component);
  }

  public static ActivityFeirinhaDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeirinhaDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout, and the result
    // is cast to this type.
    return (ActivityFeirinhaDetailsBinding)bind(component, view, R.layout.activity_feirinha_details);
  }
}
