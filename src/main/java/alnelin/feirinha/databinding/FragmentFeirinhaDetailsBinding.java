/*
 * Typed access to the details screen's views. These are a RecyclerView for the items, total-items
 * and total-price labels, an alert text, an empty-list message, a scroll-up button with its guide
 * view, two barriers and a plain view. The layout has no variables, so the class only stores the
 * views and offers factory methods. Every inflate overload reaches ViewDataBinding.inflateInternal
 * for R.layout.fragment_feirinha_details. Where arguments are omitted, it uses the default binding
 * component, a null parent and no attachment. bind wraps an existing view of that layout.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import alnelin.feirinha.R;

public abstract class FragmentFeirinhaDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier brAlertSpend;

  @NonNull
  public final Barrier brResumeBoard;

  @NonNull
  public final FloatingActionButton fabScrollUp;

  /**
   * Typed as a plain View rather than a widget, so only View methods are available without a cast.
   */
  @NonNull
  public final View guideFabScrollUp;

  @NonNull
  public final RecyclerView rvFeirinhaDetails;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View view;

  /**
   * The ten views must be passed in exactly this order, which a subclass fills from its mapped
   * view array.
   */
  public FragmentFeirinhaDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier brAlertSpend, Barrier brResumeBoard,
      FloatingActionButton fabScrollUp, View guideFabScrollUp, RecyclerView rvFeirinhaDetails,
      TextView tvAlert, TextView tvEmptyList, TextView tvTotalItems, TextView tvTotalPrice,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brAlertSpend = brAlertSpend;
    this.brResumeBoard = brResumeBoard;
    this.fabScrollUp = fabScrollUp;
    this.guideFabScrollUp = guideFabScrollUp;
    this.rvFeirinhaDetails = rvFeirinhaDetails;
    this.tvAlert = tvAlert;
    this.tvEmptyList = tvEmptyList;
    this.tvTotalItems = tvTotalItems;
    this.tvTotalPrice = tvTotalPrice;
    this.view = view;
  }

  @NonNull
  public static FragmentFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeirinhaDetailsBinding>inflateInternal(inflater, R.layout.fragment_feirinha_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeirinhaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeirinhaDetailsBinding>inflateInternal(inflater, R.layout.fragment_feirinha_details, null, false, component);
  }

  public static FragmentFeirinhaDetailsBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads that are not deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeirinhaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this binding type for the details layout id.
    return (FragmentFeirinhaDetailsBinding)bind(component, view, R.layout.fragment_feirinha_details);
  }
}
