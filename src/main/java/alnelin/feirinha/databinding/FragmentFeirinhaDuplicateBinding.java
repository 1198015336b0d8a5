/*
 * Declares the binding for the fragment_feirinha_duplicate layout. It holds public final
 * references to the layout's checkboxes, progress bar, text fields and info text, plus the
 * bindable duplicateFeirinha variable whose setter a subclass supplies. The static inflate and
 * bind methods either build an instance by inflating that layout or attach one to an already
 * inflated view. The overloads without a component pass DataBindingUtil's default component.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import alnelin.feirinha.R;
import alnelin.feirinha.view.databinding.observable.FeirinhaDuplicateObservable;

public abstract class FragmentFeirinhaDuplicateBinding extends ViewDataBinding {
    /**
     * Each view reference is assigned once in the constructor, so fragment code can reach the
     * views directly.
     */
    @NonNull
    public final CheckBox cbBought;
    @NonNull
    public final CheckBox cbHowMuchWantSpend;
    @NonNull
    public final CheckBox cbPrice;
    @NonNull
    public final CheckBox cbQuantity;
    @NonNull
    public final CheckBox cbStore;
    @NonNull
    public final ProgressBar pbDuplicating;
    @NonNull
    public final TextInputEditText tietFeirinhaToCopied;
    @NonNull
    public final TextInputEditText tietNewName;
    @NonNull
    public final TextInputLayout tilFeirinhaToCopied;
    @NonNull
    public final TextInputLayout tilNewName;
    @NonNull
    public final TextView tvInfoDuplicationSetup;

    /**
     * Returns whatever mDuplicateFeirinha currently holds, or null if nothing was set.
     */
    @Nullable
    public FeirinhaDuplicateObservable getDuplicateFeirinha() {
        return mDuplicateFeirinha;
    }

    /**
     * FragmentFeirinhaDuplicateBindingImpl stores the value, registers for its property changes
     * and schedules a rebind.
     */
    public abstract void setDuplicateFeirinha(@Nullable FeirinhaDuplicateObservable duplicateFeirinha);

    @Bindable
    public FeirinhaDuplicateObservable mDuplicateFeirinha;

    /**
     * _localFieldCount is the number of observable slots the subclass may register; the views
     * arrive already cast, in this parameter order.
     */
    public FragmentFeirinhaDuplicateBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, CheckBox cbBought, CheckBox cbHowMuchWantSpend, CheckBox cbPrice,
                                               CheckBox cbQuantity, CheckBox cbStore, ProgressBar pbDuplicating,
                                               TextInputEditText tietFeirinhaToCopied, TextInputEditText tietNewName,
                                               TextInputLayout tilFeirinhaToCopied, TextInputLayout tilNewName,
                                               TextView tvInfoDuplicationSetup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBought = cbBought;
        this.cbHowMuchWantSpend = cbHowMuchWantSpend;
        this.cbPrice = cbPrice;
        this.cbQuantity = cbQuantity;
        this.cbStore = cbStore;
        this.pbDuplicating = pbDuplicating;
        this.tietFeirinhaToCopied = tietFeirinhaToCopied;
        this.tietNewName = tietNewName;
        this.tilFeirinhaToCopied = tilFeirinhaToCopied;
        this.tilNewName = tilNewName;
        this.tvInfoDuplicationSetup = tvInfoDuplicationSetup;
    }

    @NonNull
    public static FragmentFeirinhaDuplicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeirinhaDuplicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeirinhaDuplicateBinding>inflateInternal(inflater, R.layout.fragment_feirinha_duplicate, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeirinhaDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeirinhaDuplicateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeirinhaDuplicateBinding>inflateInternal(inflater, R.layout.fragment_feirinha_duplicate, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_feirinha_duplicate layout; the result is
     * cast to this type.
     */
    public static FragmentFeirinhaDuplicateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeirinhaDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFeirinhaDuplicateBinding)bind(component, view, R.layout.fragment_feirinha_duplicate);
    }
}
