/*
 * Shows a screen where the user sets how much they want to spend and whether the spending alert is
 * on, starting from a FeirinhaData passed in the arguments. onCreateView inflates the binding,
 * then onActivityCreated sets up the toolbar, the result observer and the keyboard listener, and
 * binds an observable built from that data. The toolbar's done item and the keyboard's done action
 * both go through editActionDone, which sends the values to the activity-shared view model. The
 * screen closes only when that view model reports a positive result, so saving and closing are
 * decoupled.
 */
package alnelin.feirinha.view.fragment.feirinhadetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import alnelin.feirinha.R
import alnelin.feirinha.databinding.FragmentFeirinhaDetailsHowmuchWantSpendBinding
import alnelin.feirinha.utils.baseActivity
import alnelin.feirinha.utils.ceilToDecimalPlaces
import alnelin.feirinha.utils.hideKeyboard
import alnelin.feirinha.utils.initializeDefaultToolbar
import alnelin.feirinha.view.custom.DECIMAL_PLACES_MONEY
import alnelin.feirinha.view.data.FeirinhaData
import alnelin.feirinha.view.data.ToolbarNavigationData
import alnelin.feirinha.view.databinding.observable.FeirinhaDetailsHowMuchWantSpendObservable
import alnelin.feirinha.viewmodel.FeirinhaDetailsViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FeirinhaDetailsHowMuchWantSpendFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    companion object {

        /**
         * Key shared by bundle() and feirinhaUpdateData; both must use it for the data to arrive.
         */
        private const val ARGS_FEIRINHA_UPDATE_DATA = "afud"

        fun bundle(feirinha: FeirinhaData) = Bundle().apply {
            putParcelable(ARGS_FEIRINHA_UPDATE_DATA, feirinha)
        }

    }

    private lateinit var binding: FragmentFeirinhaDetailsHowmuchWantSpendBinding

    private val feirinhaDetailsViewModel: FeirinhaDetailsViewModel by sharedViewModel()

    /**
     * Read on first access: requireArguments throws if the fragment has no arguments, and a
     * missing key yields null, which skips binding the observable.
     */
    private val feirinhaUpdateData: FeirinhaData? by lazy {
        requireArguments().getParcelable<FeirinhaData>(ARGS_FEIRINHA_UPDATE_DATA)
    }

    /**
     * Hides the keyboard before leaving, so it does not stay open over the previous screen.
     */
    private fun closeFragment() {
        view?.hideKeyboard()

        baseActivity(this)?.onBackPressed()
    }

    private fun defineHowMuchWantSpendWasSettedObserer() {
        feirinhaDetailsViewModel.howMuchWantSpendWasSetted().observe(viewLifecycleOwner,
            Observer { result ->
                if (result > 0) {
                    closeFragment()
                }
            })
    }

    private fun defineToolbar() {
        baseActivity(this)?.apply {
            initializeDefaultToolbar(
                ToolbarNavigationData(R.drawable.ic_arrow_back, R.string.ctt_description_back),
                R.menu.menu_action_done,
                this@FeirinhaDetailsHowMuchWantSpendFragment.getString(R.string.lbl_total_alert_spend),
                this@FeirinhaDetailsHowMuchWantSpendFragment
            )
        }
    }

    /**
     * Returns true to consume the event after sending the values; with no bound observable nothing
     * is saved and false is returned.
     */
    private fun editActionDone() = binding.feirinhaHowMuchWantSpend?.run {
        feirinhaDetailsViewModel.setHowMuchWantSpend(howMuchWantSpend, turnOnAlert)
        true
    } ?: false

    private fun editActionDoneListener() {
        binding.tietHowMuchWantSpend.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Other IME actions are left unhandled so the default behaviour applies.
                EditorInfo.IME_ACTION_DONE -> editActionDone()
                else -> false
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        defineToolbar()

        defineHowMuchWantSpendWasSettedObserer()

        editActionDoneListener()

        // Check if is edit mode or new feirinha
        feirinhaUpdateData?.run {
            // Adjusts the amount to money precision before display; this changes the cached
            // argument object itself, so later reads of feirinhaUpdateData see the adjusted value.
            howMuchWantSpend = howMuchWantSpend.ceilToDecimalPlaces(DECIMAL_PLACES_MONEY)

            binding.feirinhaHowMuchWantSpend =
                FeirinhaDetailsHowMuchWantSpendObservable(this)
        }

        // Puts the cursor in the amount field so the keyboard's done action can be used at once.
        binding.tietHowMuchWantSpend.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeirinhaDetailsHowmuchWantSpendBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * A null item has no id and falls through to false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean = when (item?.itemId) {
        R.id.action_done -> editActionDone()
        else -> false
    }
}
