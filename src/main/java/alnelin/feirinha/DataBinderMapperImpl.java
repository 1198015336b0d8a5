/*
 * Resolves Android layout resources to their binding classes, and bindable ids to names, for the
 * androidx data binding runtime. getDataBinder first turns a layout resource id into a local code
 * from 1 to 20 through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that code, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id into its name through InnerBrLookup. Each table is filled once
 * in a static initializer, and the two layout tables must list the same 20 layouts.
 */
package alnelin.feirinha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alnelin.feirinha.databinding.ActivityBackupRestoreBindingImpl;
import alnelin.feirinha.databinding.ActivityFeirinhaBindingImpl;
import alnelin.feirinha.databinding.ActivityFeirinhaDetailsBindingImpl;
import alnelin.feirinha.databinding.AdviewBannerBindingImpl;
import alnelin.feirinha.databinding.DialogDefaultBindingImpl;
import alnelin.feirinha.databinding.DialogProgressBindingImpl;
import alnelin.feirinha.databinding.FragmentFeirinhaBindingImpl;
import alnelin.feirinha.databinding.FragmentFeirinhaDetailsBindingImpl;
import alnelin.feirinha.databinding.FragmentFeirinhaDetailsEditBindingImpl;
import alnelin.feirinha.databinding.FragmentFeirinhaDetailsHowmuchWantSpendBindingImpl;
import alnelin.feirinha.databinding.FragmentFeirinhaDuplicateBindingImpl;
import alnelin.feirinha.databinding.FragmentFeirinhaEditBindingImpl;
import alnelin.feirinha.databinding.ItemAutocompleteDefaultBindingImpl;
import alnelin.feirinha.databinding.ItemFeirinhaBindingImpl;
import alnelin.feirinha.databinding.ItemFeirinhaDetailsBindingImpl;
import alnelin.feirinha.databinding.NavigationSideBindingImpl;
import alnelin.feirinha.databinding.ScreenStartDefaultBindingImpl;
import alnelin.feirinha.databinding.ScreenStartWelcomeBindingImpl;
import alnelin.feirinha.databinding.ToolbarBindingImpl;
import alnelin.feirinha.databinding.ToolbarSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 20 and none is 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYBACKUPRESTORE = 1;

  private static final int LAYOUT_ACTIVITYFEIRINHA = 2;

  private static final int LAYOUT_ACTIVITYFEIRINHADETAILS = 3;

  private static final int LAYOUT_ADVIEWBANNER = 4;

  private static final int LAYOUT_DIALOGDEFAULT = 5;

  private static final int LAYOUT_DIALOGPROGRESS = 6;

  private static final int LAYOUT_FRAGMENTFEIRINHA = 7;

  private static final int LAYOUT_FRAGMENTFEIRINHADETAILS = 8;

  private static final int LAYOUT_FRAGMENTFEIRINHADETAILSEDIT = 9;

  private static final int LAYOUT_FRAGMENTFEIRINHADETAILSHOWMUCHWANTSPEND = 10;

  private static final int LAYOUT_FRAGMENTFEIRINHADUPLICATE = 11;

  private static final int LAYOUT_FRAGMENTFEIRINHAEDIT = 12;

  private static final int LAYOUT_ITEMAUTOCOMPLETEDEFAULT = 13;

  private static final int LAYOUT_ITEMFEIRINHA = 14;

  private static final int LAYOUT_ITEMFEIRINHADETAILS = 15;

  private static final int LAYOUT_NAVIGATIONSIDE = 16;

  private static final int LAYOUT_SCREENSTARTDEFAULT = 17;

  private static final int LAYOUT_SCREENSTARTWELCOME = 18;

  private static final int LAYOUT_TOOLBAR = 19;

  /**
   * Highest local code; INTERNAL_LAYOUT_ID_LOOKUP and the switch in getDataBinder must both cover
   * every code from 1 up to this one, or a registered layout would drop out of the switch and end
   * at return null.
   */
  private static final int LAYOUT_TOOLBARSEARCH = 20;

  /**
   * Keyed by R.layout resource id, with the local code as value; the capacity of 20 matches the
   * number of put calls below, so the table does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Runs once when the class is initialized; for example, R.layout.toolbar maps to 19 and
    // R.layout.toolbar_search to 20, and a resource id never put here reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_restore, LAYOUT_ACTIVITYBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feirinha, LAYOUT_ACTIVITYFEIRINHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feirinha_details, LAYOUT_ACTIVITYFEIRINHADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adview_banner, LAYOUT_ADVIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_default, LAYOUT_DIALOGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feirinha, LAYOUT_FRAGMENTFEIRINHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feirinha_details, LAYOUT_FRAGMENTFEIRINHADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feirinha_details_edit, LAYOUT_FRAGMENTFEIRINHADETAILSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feirinha_details_howmuch_want_spend, LAYOUT_FRAGMENTFEIRINHADETAILSHOWMUCHWANTSPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feirinha_duplicate, LAYOUT_FRAGMENTFEIRINHADUPLICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feirinha_edit, LAYOUT_FRAGMENTFEIRINHAEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete_default, LAYOUT_ITEMAUTOCOMPLETEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feirinha, LAYOUT_ITEMFEIRINHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feirinha_details, LAYOUT_ITEMFEIRINHADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_side, LAYOUT_NAVIGATIONSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_start_default, LAYOUT_SCREENSTARTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screen_start_welcome, LAYOUT_SCREENSTARTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_search, LAYOUT_TOOLBARSEARCH);
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the data binding library as
   * this mapper's dependency; the capacity of 1 matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the BR id up in InnerBrLookup; SparseArray.get yields null for an id with no entry, so
   * ids 0 to 19 give names such as 16 to "price", and any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Binds a layout whose root is a single view. It returns null for a layout id this mapper does
   * not know, throws RuntimeException for an untagged view and throws IllegalArgumentException for
   * a tag that does not name the requested layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to a local code; an unknown id yields 0, skips the whole block and
    // ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch, so a missing tag is reported the same way for every
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns its binding or throws, so no case falls through into the next;
      // the expected tag is the layout's name in the form "layout/<name>_0".
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKUPRESTORE: {
          // The string literal is the receiver of equals, so a tag of any other type or text
          // compares false and leads to the throw below.
          if ("layout/activity_backup_restore_0".equals(tag)) {
            return new ActivityBackupRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEIRINHA: {
          if ("layout/activity_feirinha_0".equals(tag)) {
            return new ActivityFeirinhaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feirinha is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEIRINHADETAILS: {
          if ("layout/activity_feirinha_details_0".equals(tag)) {
            return new ActivityFeirinhaDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feirinha_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVIEWBANNER: {
          if ("layout/adview_banner_0".equals(tag)) {
            return new AdviewBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adview_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEFAULT: {
          if ("layout/dialog_default_0".equals(tag)) {
            return new DialogDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_default is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEIRINHA: {
          if ("layout/fragment_feirinha_0".equals(tag)) {
            return new FragmentFeirinhaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feirinha is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEIRINHADETAILS: {
          if ("layout/fragment_feirinha_details_0".equals(tag)) {
            return new FragmentFeirinhaDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feirinha_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEIRINHADETAILSEDIT: {
          if ("layout/fragment_feirinha_details_edit_0".equals(tag)) {
            return new FragmentFeirinhaDetailsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feirinha_details_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEIRINHADETAILSHOWMUCHWANTSPEND: {
          if ("layout/fragment_feirinha_details_howmuch_want_spend_0".equals(tag)) {
            return new FragmentFeirinhaDetailsHowmuchWantSpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feirinha_details_howmuch_want_spend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEIRINHADUPLICATE: {
          if ("layout/fragment_feirinha_duplicate_0".equals(tag)) {
            return new FragmentFeirinhaDuplicateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feirinha_duplicate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEIRINHAEDIT: {
          if ("layout/fragment_feirinha_edit_0".equals(tag)) {
            return new FragmentFeirinhaEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feirinha_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOCOMPLETEDEFAULT: {
          if ("layout/item_autocomplete_default_0".equals(tag)) {
            return new ItemAutocompleteDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_autocomplete_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEIRINHA: {
          if ("layout/item_feirinha_0".equals(tag)) {
            return new ItemFeirinhaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feirinha is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEIRINHADETAILS: {
          if ("layout/item_feirinha_details_0".equals(tag)) {
            return new ItemFeirinhaDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feirinha_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONSIDE: {
          if ("layout/navigation_side_0".equals(tag)) {
            return new NavigationSideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_side is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENSTARTDEFAULT: {
          if ("layout/screen_start_default_0".equals(tag)) {
            return new ScreenStartDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_start_default is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENSTARTWELCOME: {
          if ("layout/screen_start_welcome_0".equals(tag)) {
            return new ScreenStartWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_start_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSEARCH: {
          if ("layout/toolbar_search_0".equals(tag)) {
            return new ToolbarSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not one of the 20 registered resource ids; every local code from 1
    // to 20 has a case above that returns or throws.
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id through InnerLayoutIdLookup and returns 0
   * for a null tag or for any tag not in that table; "layout/toolbar_0", for instance, gives
   * R.layout.toolbar.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup, so a null tag returns 0 directly without consulting the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing tag, and unboxing that null on return would throw
    // NullPointerException, so the ternary maps it to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout whose binding spans several root views. A null or empty array yields null,
   * and for a registered layout an untagged first view throws RuntimeException; every call that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is examined; the tags of the remaining views are never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string that
   * getDataBinder expects, mapped to the same R.layout id registered in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Public, static and mutable; it is filled once in the static block below and read here by
     * getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // If a key here is edited without the matching literal in getDataBinder, getLayoutId returns
      // an id whose binding then throws IllegalArgumentException for that same tag.
      sKeys.put("layout/activity_backup_restore_0", R.layout.activity_backup_restore);
      sKeys.put("layout/activity_feirinha_0", R.layout.activity_feirinha);
      sKeys.put("layout/activity_feirinha_details_0", R.layout.activity_feirinha_details);
      sKeys.put("layout/adview_banner_0", R.layout.adview_banner);
      sKeys.put("layout/dialog_default_0", R.layout.dialog_default);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/fragment_feirinha_0", R.layout.fragment_feirinha);
      sKeys.put("layout/fragment_feirinha_details_0", R.layout.fragment_feirinha_details);
      sKeys.put("layout/fragment_feirinha_details_edit_0", R.layout.fragment_feirinha_details_edit);
      sKeys.put("layout/fragment_feirinha_details_howmuch_want_spend_0", R.layout.fragment_feirinha_details_howmuch_want_spend);
      sKeys.put("layout/fragment_feirinha_duplicate_0", R.layout.fragment_feirinha_duplicate);
      sKeys.put("layout/fragment_feirinha_edit_0", R.layout.fragment_feirinha_edit);
      sKeys.put("layout/item_autocomplete_default_0", R.layout.item_autocomplete_default);
      sKeys.put("layout/item_feirinha_0", R.layout.item_feirinha);
      sKeys.put("layout/item_feirinha_details_0", R.layout.item_feirinha_details);
      sKeys.put("layout/navigation_side_0", R.layout.navigation_side);
      sKeys.put("layout/screen_start_default_0", R.layout.screen_start_default);
      sKeys.put("layout/screen_start_welcome_0", R.layout.screen_start_welcome);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/toolbar_search_0", R.layout.toolbar_search);
    }

    /**
     * The private constructor keeps this holder from being instantiated; its table is reached
     * through the static field.
     */
    private InnerLayoutIdLookup() {
    }
  }

  /**
   * Translates BR ids into property names for convertBrIdToString; keys 0 to 19 and their names
   * must stay in step with the constants in BR, for example 12 with "maintainMarkAsBought".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Entries are stored in key order from 0 through 19, one per BR constant; an id added to BR
      // without a put here converts to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "backup");
      sKeys.put(2, "checked");
      sKeys.put(3, "data");
      sKeys.put(4, "duplicateFeirinha");
      sKeys.put(5, "editFeirinhaProduct");
      sKeys.put(6, "feirinhaEdit");
      sKeys.put(7, "feirinhaHowMuchWantSpend");
      sKeys.put(8, "feirinhaNewName");
      sKeys.put(9, "feirinhaResume");
      sKeys.put(10, "howMuchWantSpend");
      sKeys.put(11, "maintainHowMuchWantSpend");
      sKeys.put(12, "maintainMarkAsBought");
      sKeys.put(13, "maintainPrice");
      sKeys.put(14, "maintainQuantity");
      sKeys.put(15, "name");
      sKeys.put(16, "price");
      sKeys.put(17, "quantity");
      sKeys.put(18, "store");
      sKeys.put(19, "turnOnAlert");
    }

    /**
     * Private for the same reason as the constructor of InnerLayoutIdLookup: the class only holds
     * its static table.
     */
    private InnerBrLookup() {
    }
  }
}
