/*
 * Holds typed references to the views of the backup and restore screen, plus the BackupData shown
 * on it. It offers factory methods that either inflate that layout or attach to a view that is
 * already inflated. Every inflate and bind overload hands R.layout.activity_backup_restore to the
 * data binding library. The concrete subclass finds the views, passes them in through the
 * constructor, and implements setBackup.
 */
package alnelin.feirinha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import alnelin.feirinha.R;
import alnelin.feirinha.model.data.BackupData;

/**
 * Callers work with this type. The instance they get is the layout's concrete binding, which
 * implements setBackup and the logic that refreshes the views.
 */
public abstract class ActivityBackupRestoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final Barrier brLastBackupBottom;

  @NonNull
  public final TextView btnBackupRestore;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout clBackup;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Binding of an included layout rather than a plain view, so the views inside that layout are
   * reached through this object.
   */
  @NonNull
  public final NavigationSideBinding navigation;

  @NonNull
  public final NestedScrollView nsvBackup;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbProcessStatus;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfoBackup;

  @NonNull
  public final TextView tvInfoRestore;

  @NonNull
  public final TextView tvLastBackupTitle;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvMessageError;

  @NonNull
  public final TextView tvNoBackup;

  @NonNull
  public final TextView tvPbProcessStatus;

  @NonNull
  public final TextView tvSize;

  @Bindable
  public BackupData mBackup;

  /**
   * Stores each view the subclass has already found in its matching final field. _localFieldCount
   * tells the base class how many observed fields it must track.
   */
  public ActivityBackupRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablToolbar, Barrier brLastBackupBottom, TextView btnBackupRestore,
      TextView btnCancel, ConstraintLayout clBackup, DrawerLayout drawerLayout,
      NavigationSideBinding navigation, NestedScrollView nsvBackup, ProgressBar pbLoading,
      ProgressBar pbProcessStatus, TextView tvAccount, TextView tvDate, TextView tvInfoBackup,
      TextView tvInfoRestore, TextView tvLastBackupTitle, TextView tvLocal, TextView tvMessageError,
      TextView tvNoBackup, TextView tvPbProcessStatus, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablToolbar = ablToolbar;
    this.brLastBackupBottom = brLastBackupBottom;
    this.btnBackupRestore = btnBackupRestore;
    this.btnCancel = btnCancel;
    this.clBackup = clBackup;
    this.drawerLayout = drawerLayout;
    this.navigation = navigation;
    this.nsvBackup = nsvBackup;
    this.pbLoading = pbLoading;
    this.pbProcessStatus = pbProcessStatus;
    this.tvAccount = tvAccount;
    this.tvDate = tvDate;
    this.tvInfoBackup = tvInfoBackup;
    this.tvInfoRestore = tvInfoRestore;
    this.tvLastBackupTitle = tvLastBackupTitle;
    this.tvLocal = tvLocal;
    this.tvMessageError = tvMessageError;
    this.tvNoBackup = tvNoBackup;
    this.tvPbProcessStatus = tvPbProcessStatus;
    this.tvSize = tvSize;
  }

  /**
   * The concrete binding stores the value, marks it changed and schedules a refresh of the two
   * text views that show its account and kind.
   */
  public abstract void setBackup(@Nullable BackupData backup);

  @Nullable
  public BackupData getBackup() {
    return mBackup;
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parented inflation ends here. The library inflates the layout into root, attaching it
    // only when attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<ActivityBackupRestoreBinding>inflateInternal(inflater, R.layout.activity_backup_restore, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the root view comes back unattached and the caller
    // has to add it.
    return ViewDataBinding.<ActivityBackupRestoreBinding>inflateInternal(inflater, R.layout.activity_backup_restore, null, false, component);
  }

  public static ActivityBackupRestoreBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackupRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up or creates the binding for this layout on the given view, and the
    // result is cast to this type.
    return (ActivityBackupRestoreBinding)bind(component, view, R.layout.activity_backup_restore);
  }
}
