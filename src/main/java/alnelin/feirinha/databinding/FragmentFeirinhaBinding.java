/*
 * Typed access to the list screen's three views: a RecyclerView, a progress bar and an empty-list
 * message. The layout has no variables, so the class adds nothing beyond the fields and the
 * factory methods. Each inflate overload ends in ViewDataBinding.inflateInternal for
 * R.layout.fragment_feirinha. When arguments are omitted, it supplies the default binding
 * component, a null parent and no attachment. bind wraps a view of that layout that has already
 * been inflated.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alnelin.feirinha.R;

public abstract class FragmentFeirinhaBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFeirinha;

  @NonNull
  public final TextView tvEmptyList;

  public FragmentFeirinhaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView rvFeirinha, TextView tvEmptyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rvFeirinha = rvFeirinha;
    this.tvEmptyList = tvEmptyList;
  }

  @NonNull
  public static FragmentFeirinhaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeirinhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeirinhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeirinhaBinding>inflateInternal(inflater, R.layout.fragment_feirinha, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeirinhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeirinhaBinding>inflateInternal(inflater, R.layout.fragment_feirinha, null, false, component);
  }

  public static FragmentFeirinhaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeirinhaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding of this type for the fragment_feirinha layout
    // id.
    return (FragmentFeirinhaBinding)bind(component, view, R.layout.fragment_feirinha);
  }
}
