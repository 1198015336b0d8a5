/*
 * Shows the details screen for a single feirinha, built from a FeirinhaResumeData passed in the
 * launch intent or restored from saved state. onCreate reads that data first, then starts a view
 * model keyed by its id, then adds the details fragment once. Back presses go to the fragment back
 * stack first, then close the search toolbar, and otherwise return to FeirinhaActivity in a fresh
 * task.
 */
package alnelin.feirinha.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import alnelin.feirinha.R
import alnelin.feirinha.databinding.ActivityFeirinhaDetailsBinding
import alnelin.feirinha.utils.fragmentFactory
import alnelin.feirinha.utils.findDefaultToolbar
import alnelin.feirinha.utils.findToolbarSearchView
import alnelin.feirinha.utils.hideKeyboard
import alnelin.feirinha.utils.setViewVisible
import alnelin.feirinha.utils.startActivityWithNoAnimations
import alnelin.feirinha.utils.transaction
import alnelin.feirinha.view.custom.SearchToolbarView
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.fragment.factory.FeirinhaDetailsFactory
import alnelin.feirinha.view.fragment.feirinhadetails.FeirinhaDetailsFragment
import alnelin.feirinha.viewmodel.FeirinhaDetailsViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FeirinhaDetailsActivity :
    BaseDrawerLayoutActivity<ActivityFeirinhaDetailsBinding>(R.layout.activity_feirinha_details),
    SearchToolbarView.ViewBackPress {

    /**
     * Lazy and keyed by initialFeirinhaResumeData.id, so it must not be read before
     * processExtraParameters has set that lateinit field.
     */
    private val detailsViewModel by viewModel<FeirinhaDetailsViewModel> {
        parametersOf(initialFeirinhaResumeData.id)
    }
    private lateinit var initialFeirinhaResumeData: FeirinhaResumeData

    override var isSearchToolbarShowing: Boolean = false
    override var lastSearchSetup: SearchToolbarView.SearchSetupData? = null

    companion object {

        /**
         * The same key is used for the intent extra and for the saved instance state, so both
         * sources are read the same way.
         */
        val EXTRA_FEIRINHA_RESUME = "efr"

        fun intent(
            context: Context,
            feirinhaResumeData: FeirinhaResumeData
        ): Intent {
            return Intent(context, FeirinhaDetailsActivity::class.java)
                .putExtra(EXTRA_FEIRINHA_RESUME, feirinhaResumeData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, where the fragment manager recreates saved fragments.
        fragmentFactory(FeirinhaDetailsFactory())

        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        super.onCreate(savedInstanceState)

        processExtraParameters(savedInstanceState)

        // The view model is first touched here, after processExtraParameters, so the id it is
        // given is already set.
        detailsViewModel.start()
        // On recreation the fragment is restored under its tag, so adding it again would stack a
        // duplicate.
        if (supportFragmentManager.findFragmentByTag(FeirinhaDetailsFragment.TAG) == null) {
            transaction().apply {
                add(
                    R.id.fcvFeirinhaDetails,
                    FeirinhaDetailsFragment::class.java,
                    FeirinhaDetailsFragment.bundle(
                        initialFeirinhaResumeData.name ?: ""
                    ),
                    FeirinhaDetailsFragment.TAG
                )
                commit()
            }
        }
    }

    override fun onBackPressed() {
        binding.root.hideKeyboard()
        // Pops fragments first; the search toolbar is closed only when the back stack is empty and
        // the toolbar is showing.
        if (supportFragmentManager.backStackEntryCount > 0) super.onBackPressed()
        else if (!isSearchToolbarShowing) {
            startActivityWithNoAnimations(FeirinhaActivity.intentClearTaskNewTask(this))
        } else
            closesSearchToolbar(this, findToolbarSearchView())
    }

    override fun closesSearchToolbar(
        viewBackPress: SearchToolbarView.ViewBackPress,
        view: SearchToolbarView?
    ) {
        // Passes this activity, not the given viewBackPress, and then shows the default toolbar
        // again.
        super.closesSearchToolbar(this, view)
        findDefaultToolbar()?.setViewVisible(true)
    }

    private fun processExtraParameters(savedInstanceState: Bundle?) {
        val feirinhaResumeData =
            (if (savedInstanceState == null) intent.getParcelableExtra<FeirinhaResumeData>(EXTRA_FEIRINHA_RESUME)
            else savedInstanceState.getParcelable<FeirinhaResumeData>(EXTRA_FEIRINHA_RESUME))
                ?: run {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("FeirinhaResumeData not get from intent extras neither savedInstanceState"))
                    FeirinhaResumeData()
                }

        initialFeirinhaResumeData = feirinhaResumeData
    }

    override fun onDestroy() {
        // Clears the view models only when the activity is really finishing, not when it is
        // recreated for a configuration change.
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the launch key so that processExtraParameters finds it when
        // savedInstanceState is non-null.
        outState.putParcelable(
            EXTRA_FEIRINHA_RESUME, initialFeirinhaResumeData
        )
        super.onSaveInstanceState(outState)
    }
}
