/*
 * Extension helpers for BaseActivity that find the ad, toolbar and search toolbar views by fixed
 * ids, set the fragment factory, start fragment transactions and open activities without
 * animation. initializeDefaultToolbar resets the menu, navigation icon and title on each call, so
 * a later call does not keep the previous menu items. showSearchToolbar hides the default toolbar
 * and hands it to the search toolbar. It requires the activity to implement
 * SearchToolbarView.ViewBackPress and both views to exist.
 */
package alnelin.feirinha.utils

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.ads.AdView
import alnelin.feirinha.R
import alnelin.feirinha.view.BaseActivity
import alnelin.feirinha.view.custom.SearchToolbarView
import alnelin.feirinha.view.data.ToolbarNavigationData

/**
 * Returns null when the current layout has no view with this id; the next two finders behave the
 * same way.
 */
fun BaseActivity.findAdView(): AdView? {
    return findViewById(R.id.adView)
}

fun BaseActivity.findDefaultToolbar(): Toolbar? {
    return findViewById(R.id.toolbar)
}

fun BaseActivity.findToolbarSearchView(): SearchToolbarView? {
    return findViewById(R.id.toolbar_search)
}

/**
 * The factory is used for fragments the manager creates afterwards, including those restored from
 * saved state.
 */
fun BaseActivity.fragmentFactory(fragmentFactory: FragmentFactory) {
    supportFragmentManager.fragmentFactory = fragmentFactory
}

fun BaseActivity.initializeDefaultToolbar(
    toolbarNavigationData: ToolbarNavigationData?,
    menu: Int?,
    title: String?,
    onMenuItemClickListener: Toolbar.OnMenuItemClickListener?,
    navigationOnClickListener: View.OnClickListener? = null
): Toolbar? {
    // Returns null and changes nothing if the layout has no default toolbar.
    val toolbar = findDefaultToolbar() ?: return null

    toolbar.menu.clear() // clears the current menu

    // Without navigation data the icon is removed, so an icon from an earlier call does not
    // remain.
    toolbarNavigationData?.let {
        toolbar.setNavigationIcon(it.navigationIconRes)
        toolbar.setNavigationContentDescription(it.contentDescription)
    } ?: run {
        toolbar.setNavigationIcon(null)
    }

    menu?.let { toolbar.inflateMenu(it) }

    toolbar.title = title

    // A null listener leaves any menu listener set by an earlier call in place.
    onMenuItemClickListener?.let { toolbar.setOnMenuItemClickListener(it) }

    if (navigationOnClickListener != null) {
        toolbar.setNavigationOnClickListener(navigationOnClickListener)
    } else {
        // Default navigation hides the keyboard, then goes back through onBackPressed.
        toolbar.setNavigationOnClickListener {
            toolbar.hideKeyboard()
            onBackPressed()
        }
    }

    return toolbar
}

fun BaseActivity.showSearchToolbar(searchByOptions: Array<String>,
                                   searchMethod: (searchSetupData: SearchToolbarView.SearchSetupData) -> Unit,
                                   searchSetupData: SearchToolbarView.SearchSetupData? = null) {
    // Throws instead of returning if the interface, the toolbar or the search view is missing.
    if (this is SearchToolbarView.ViewBackPress) { // the activity must implement [SearchToolbarViewBackPress]
        val toolbar = findDefaultToolbar() ?: throw Exception("[Toolbar] not found. The default Toolbar must have the following id: 'R.id.toolbar'")
        // INVISIBLE keeps the toolbar's layout space, unlike GONE.
        toolbar.visibility = View.INVISIBLE
        val searchToolbar = findToolbarSearchView() ?: throw Exception("[SearchToolbarView] not found." +
                "Must have the following id: 'R.id.toolbar_search'")
        // The options array is copied, so later changes by the caller do not reach the search
        // toolbar.
        searchToolbar.setup(searchByOptions.copyOf(), searchMethod, searchSetupData, toolbar)
        isSearchToolbarShowing = true
    } else {
        throw Exception("The activity must implement [SearchToolbarViewBackPress].")
    }
}

fun BaseActivity.startActivityWithNoAnimations(intent: Intent) {
    startActivity(intent)
    // Zero resource ids for enter and exit turn off the transition animation.
    overridePendingTransition(0, 0)
}

/**
 * Starts a transaction that the caller must commit.
 */
fun BaseActivity.transaction(): FragmentTransaction {
    return supportFragmentManager.beginTransaction()
}
