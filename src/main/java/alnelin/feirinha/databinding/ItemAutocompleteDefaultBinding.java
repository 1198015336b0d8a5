/*
 * Declares the typed handle to the single TextView of the item_autocomplete_default layout and the
 * bindable name string shown in it. Inflation and binding go through ViewDataBinding with this
 * layout's resource id, and fall back to the default DataBindingComponent when none is given. The
 * subclass implements setName, which must store the string and refresh the view.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.R;

public abstract class ItemAutocompleteDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Holds the last value given to setName; it is null until that call, and getName returns it
   * directly.
   */
  @Bindable
  public String mName;

  /**
   * Only the label view is passed in, because this layout binds no other views.
   */
  public ItemAutocompleteDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setName(String name);

  public String getName() {
    return mName;
  }

  public static ItemAutocompleteDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutocompleteDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAutocompleteDefaultBinding>inflateInternal(inflater, R.layout.item_autocomplete_default, root, attachToRoot, component);
  }

  public static ItemAutocompleteDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutocompleteDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<ItemAutocompleteDefaultBinding>inflateInternal(inflater, R.layout.item_autocomplete_default, null, false, component);
  }

  public static ItemAutocompleteDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutocompleteDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_autocomplete_default.
    return (ItemAutocompleteDefaultBinding)bind(component, view, R.layout.item_autocomplete_default);
  }
}
