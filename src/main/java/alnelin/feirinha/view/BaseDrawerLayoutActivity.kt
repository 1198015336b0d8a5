/*
 * Base activity that inflates its layout through data binding and wires up a navigation drawer
 * whose actions run only after the drawer has finished closing. A menu selection or a tap on the
 * privacy-policy view in the drawer's bottom sheet records what was clicked and then closes the
 * drawer. The drawer listener's onDrawerClosed reads that record, dispatches the action and clears
 * the pending flag. The three click fields are shared between the click handlers and the listener,
 * and the lateinit views exist only once onCreate has run.
 */
package alnelin.feirinha.view

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import alnelin.feirinha.R
import alnelin.feirinha.utils.animate
import alnelin.feirinha.utils.goToGooglePlayConsole
import alnelin.feirinha.utils.privacyPolicyDocumentation
import alnelin.feirinha.utils.shareApp
import alnelin.feirinha.utils.singleClickListener
import alnelin.feirinha.utils.startActivityWithNoAnimations

abstract class BaseDrawerLayoutActivity<T : ViewDataBinding> (private val layoutId : Int) : BaseActivity() {

    /**
     * Lazy binding for activities derived of this do not need to remember initializing your binding.
     */
    val binding : T by lazy { DataBindingUtil.setContentView<T>(this, layoutId) }

    /**
     * These are assigned in onCreate, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var drawerLayout : DrawerLayout
    private lateinit var navigation : NavigationView
    private lateinit var bottomSheetAbout: ConstraintLayout

    /**
     * Set by both click paths and cleared after dispatch, so closing the drawer by swipe or back
     * triggers nothing.
     */
    private var itemWasClicked = false
    private var itemClikedId = 0
    /**
     * Zero means no bottom-sheet click is pending; any nonzero id sends the next close to the
     * bottom-sheet branch instead of the menu branch.
     */
    private var bottomSheetItemId = 0

    private val drawerListener = object : DrawerLayout.DrawerListener {

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

        override fun onDrawerStateChanged(newState: Int) {}

        override fun onDrawerOpened(drawerView: View) {}

        // Acting here rather than in the click handler lets the close animation finish before
        // sharing, opening a store page or starting another activity.
        override fun onDrawerClosed(drawerView: View) {
            if (itemWasClicked) {
                if (!isBottomSheetItemClick()) {
                    // Unchecks the selected item so it is not left highlighted the next time the
                    // drawer opens.
                    navigation.menu.findItem(itemClikedId)?.isChecked = false
                    when (itemClikedId) {
                        R.id.action_share -> {
                            shareApp()
                        }
                        R.id.action_like_app -> {
                            goToGooglePlayConsole()
                        }
                        R.id.action_backup -> {
                            val intent = BackupRestoreActivity.intentSingleTop(
                                this@BaseDrawerLayoutActivity,
                                true
                            )
                            startActivityWithNoAnimations(intent)
                        }
                    }
                } else {
                    // Only this branch resets bottomSheetItemId, so the id stays set until the
                    // privacy-policy case has run.
                    when (bottomSheetItemId) {
                        R.id.tvPrivacyPolicy -> {
                            privacyPolicyDocumentation(binding.root)
                            resetBottomSheetItemClick()
                        }
                    }
                }
                itemWasClicked = false
            }
        }
    }

    private fun isBottomSheetItemClick(): Boolean = bottomSheetItemId != 0

    private fun privacyPolicyClick() {
        // The !! throws if the bottom sheet layout has no view with this id.
        val view: View = bottomSheetAbout.findViewById(R.id.tvPrivacyPolicy)!!
        view.singleClickListener { view ->
            view.animate(this, R.animator.animator_button_click) {
                // Records the click before closing so onDrawerClosed finds the privacy-policy id.
                setBottomSheetItemClick(R.id.tvPrivacyPolicy, view)
                drawerLayout.closeDrawers()
            }
        }
    }

    private fun resetBottomSheetItemClick() {
        bottomSheetItemId = 0
    }

    internal fun setBottomSheetItemClick(itemId: Int, view: View) {
        bottomSheetItemId = itemId
        itemWasClicked = true
        view.isClickable = true
    }

    private fun setupBottomSheetBehavior() {
        privacyPolicyClick()
    }

    private fun setupDrawer() {
        // Returning true marks the item as the selected one.
        navigation.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                itemClikedId = menuItem.itemId
                itemWasClicked = true
                drawerLayout.closeDrawers()

                return true
            }

        })
        drawerLayout.addDrawerListener(drawerListener)
    }

    /**
     * Depends on navigation, so it only works after onCreate has run.
     */
    fun blockInternalMenuFunctionalities() {
        navigation.menu.findItem(R.id.action_backup)?.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first read of binding here runs the lazy setContentView, so the layout exists before
        // these lookups.
        drawerLayout = binding.root.findViewById(R.id.drawerLayout)!!
        navigation = binding.root.findViewById(R.id.navigation)!!
        bottomSheetAbout = navigation.findViewById(R.id.clBottomSheetAbout)!!
        setupDrawer()
        setupBottomSheetBehavior()
    }

    /**
     * Returns a listener rather than opening the drawer, so it can be attached as a click handler.
     */
    fun openDrawer() = View.OnClickListener {
        drawerLayout.openDrawer(Gravity.START)
    }
}
