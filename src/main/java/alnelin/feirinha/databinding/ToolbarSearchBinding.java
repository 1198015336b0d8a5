/*
 * Holds typed references to the views of the toolbar_search layout and offers static factories
 * that either inflate that layout or wrap a view that already exists. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.toolbar_search, and the overloads without a
 * component supply DataBindingUtil's default one. bind(View) wraps an already-inflated hierarchy
 * instead of creating new views. The view fields are final and are set only once, by a subclass
 * that locates the views and passes them to the constructor.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;

/**
 * Abstract because a subclass finds the views and drives the binding lifecycle, while this type
 * only declares what callers can reach.
 */
public abstract class ToolbarSearchBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView acSearch;

  @NonNull
  public final Barrier brCbOptionsVerticalMiddle;

  @NonNull
  public final Barrier brSearch;

  @NonNull
  public final CheckBox cbOptions0;

  @NonNull
  public final CheckBox cbOptions1;

  @NonNull
  public final CheckBox cbOptions2;

  @NonNull
  public final CheckBox cbOptions3;

  @NonNull
  public final ConstraintLayout clSearchOptions;

  @NonNull
  public final View guideLineCenter;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibShrinkExpand;

  @NonNull
  public final TextView tvSearchOptions;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * The subclass passes each view it located, in this parameter order. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  public ToolbarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView acSearch, Barrier brCbOptionsVerticalMiddle, Barrier brSearch,
      CheckBox cbOptions0, CheckBox cbOptions1, CheckBox cbOptions2, CheckBox cbOptions3,
      ConstraintLayout clSearchOptions, View guideLineCenter, ImageButton ibClose,
      ImageButton ibShrinkExpand, TextView tvSearchOptions, TextView tvSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acSearch = acSearch;
    this.brCbOptionsVerticalMiddle = brCbOptionsVerticalMiddle;
    this.brSearch = brSearch;
    this.cbOptions0 = cbOptions0;
    this.cbOptions1 = cbOptions1;
    this.cbOptions2 = cbOptions2;
    this.cbOptions3 = cbOptions3;
    this.clSearchOptions = clSearchOptions;
    this.guideLineCenter = guideLineCenter;
    this.ibClose = ibClose;
    this.ibShrinkExpand = ibShrinkExpand;
    this.tvSearchOptions = tvSearchOptions;
    this.tvSearchResult = tvSearchResult;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent, delegating to the deprecated
    // component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their usual LayoutInflater meaning. When attachToRoot is false,
    // root only supplies layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflating overloads end here, so changing the layout resource here changes it for all
    // callers.
    return ViewDataBinding.<ToolbarSearchBinding>inflateInternal(inflater, R.layout.toolbar_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated top view has no parent, so layout
    // parameters from a parent are not applied until the caller adds it somewhere.
    return ViewDataBinding.<ToolbarSearchBinding>inflateInternal(inflater, R.layout.toolbar_search, null, false, component);
  }

  public static ToolbarSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this type for
    // callers.
    return (ToolbarSearchBinding)bind(component, view, R.layout.toolbar_search);
  }
}
