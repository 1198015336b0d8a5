/*
 * Wraps the banner ad layout in a binding object that exposes its AdView as a typed field. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.adview_banner. Where the
 * caller leaves arguments out, it supplies the default binding component, a null parent and no
 * attachment. bind does the same for a view that has already been inflated. The library builds the
 * concrete subclass, which hands the mapped ad view to this class's constructor.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import alnelin.feirinha.R;

public abstract class AdviewBannerBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * Only stores the view it is given; the subclass finds that view in the hierarchy before calling
   * this constructor.
   */
  public AdviewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }

  @NonNull
  public static AdviewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdviewBannerBinding>inflateInternal(inflater, R.layout.adview_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdviewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdviewBannerBinding>inflateInternal(inflater, R.layout.adview_banner, null, false, component);
  }

  public static AdviewBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdviewBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdviewBannerBinding)bind(component, view, R.layout.adview_banner);
  }
}
