/*
 * Shows a screen for copying an existing Feirinha under a new name. The resume passed in through
 * bundle() seeds an observable with its name, id and the device's ISO3 country. The done action
 * validates the new name and asks the shared view model to duplicate, and the observer registered
 * in onActivityCreated reacts to the resulting Long. While a request runs, the done item is
 * disabled and a progress bar is shown, and the observer restores both before acting on the
 * result.
 */
package alnelin.feirinha.view.fragment.feirinha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alnelin.feirinha.R
import alnelin.feirinha.databinding.FragmentFeirinhaDuplicateBinding
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.utils.baseActivity
import alnelin.feirinha.utils.findDefaultToolbar
import alnelin.feirinha.utils.getIso3Country
import alnelin.feirinha.utils.hideKeyboard
import alnelin.feirinha.utils.initializeDefaultToolbar
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.data.ToolbarNavigationData
import alnelin.feirinha.view.databinding.observable.FeirinhaDuplicateObservable
import alnelin.feirinha.view.validator.FeirinhaEditValidator
import alnelin.feirinha.viewmodel.FeirinhaViewModel

/**
 * It's responsible to duplicate a Feirinha, this is its representation.
 */
class FeirinhaDuplicateFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    companion object {

        // Arguments
        private const val ARGS_FEIRINHA_RESUME = "afr"

        /**
         * Creates the arguments using [Bundle] format.
         *
         * @param feirinhaResumeData The resume put into the arguments.
         *
         * @return Returns created [Bundle].
         */
        fun bundle(feirinhaResumeData: FeirinhaResumeData): Bundle {

            val bundle = Bundle()
            // Stored under the same key that feirinhaResume reads back, so callers must build the
            // fragment's arguments with this method.
            bundle.putParcelable(ARGS_FEIRINHA_RESUME, feirinhaResumeData)

            return bundle
        }
    }

    // ===== @Bind =====

    // Views
    private lateinit var binding: FragmentFeirinhaDuplicateBinding

    // ===== Fields =====

    private val feirinhaViewModel by sharedViewModel<FeirinhaViewModel>()

    // Arguments
    private val feirinhaResume by lazy {
        // If arguments exist but lack this key, an empty FeirinhaResumeData is used;
        // requireArguments throws when the fragment has no arguments at all.
        requireArguments().getParcelable<FeirinhaResumeData>(ARGS_FEIRINHA_RESUME)
                          ?: FeirinhaResumeData()
    }

    // Validator
    private val feirinhaEditValidator by lazy { FeirinhaEditValidator(requireContext()) }

    // ===== Methods =====

    // View Model

    /** It's responsible to observe the duplicate result of Feirinha. */
    private fun duplicateResultObserver() {

        // Tied to viewLifecycleOwner, so results only reach the UI while the view exists and the
        // observer is dropped when the view is destroyed.
        feirinhaViewModel.duplicateResult()
                .observe(viewLifecycleOwner, Observer<Long> { result ->

                    // Update UI.
                    binding.pbDuplicating.visibility = View.GONE
                    binding.tilNewName.error = null
                    // Re-enables the done item that onMenuItemClick disabled, so the user can
                    // retry after any result.
                    enableToolbarAcionDoneIcon()

                    when {
                        // A positive value counts as success: the keyboard is hidden first, then
                        // the screen is left through the activity's back handling.
                        result > 0 -> {
                            view?.hideKeyboard()

                            baseActivity(this)?.onBackPressed()
                        }

                        // Only -1 shows the duplicate-name message; zero or other negative values
                        // just leave the reset UI with no error.
                        result == -1L ->
                            binding.tilNewName.error =
                                getString(R.string.error_feirinha_with_same_name_already_added_today)
                    }
                })
    }

    // Toolbar

    private fun enableToolbarAcionDoneIcon() {

        // Each lookup is null-checked, so a missing activity, toolbar or menu item leaves the icon
        // unchanged.
        baseActivity(this)?.let { activity ->
            activity.findDefaultToolbar()?.let { toolbar ->
                toolbar.menu?.findItem(R.id.action_done)?.let { item -> item.isEnabled = true }
            }
        }
    }

    /** It's responsible to initialize the toolbar. */
    private fun initializeToolbar() {

        baseActivity(this)?.let { activity ->

            with(activity) {

                // The fragment is registered as the menu listener, which is how done clicks reach
                // onMenuItemClick.
                initializeDefaultToolbar(
                    ToolbarNavigationData(
                        navigationIconRes = R.drawable.ic_arrow_back,
                        contentDescription = R.string.ctt_description_back
                    ),
                    R.menu.menu_action_done,
                    this@FeirinhaDuplicateFragment.getString(R.string.lbl_action_duplicate),
                    this@FeirinhaDuplicateFragment
                )
            }
        }
    }

    // Lifecycle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Initialize starter toolbar.
        initializeToolbar()

        // Data binding.
        binding.duplicateFeirinha =
            FeirinhaDuplicateObservable(feirinhaResume.name.orEmpty(),
                                        feirinhaResume.id,
                                        requireContext().getIso3Country())

        // Focuses the new-name field so the user can type right away.
        binding.tietNewName.requestFocus()

        // Registered after binding.duplicateFeirinha is set, because the observer and the done
        // handler both work through the binding.
        duplicateResultObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentFeirinhaDuplicateBinding.inflate(inflater, container, false)

        return binding.root
    }

    // Click Listener

    // OnMenuItemClickListener
    override fun onMenuItemClick(item: MenuItem?): Boolean {

        if (item != null && item.itemId == R.id.action_done) {

            // If the observable is not yet set, the click is still consumed but does nothing.
            binding.duplicateFeirinha?.let { duplicate ->

                binding.tilNewName.error = null

                // The validator sees an entity holding only the new name and returns null when it
                // is valid, or an error message otherwise.
                val newNameValidateError =
                    feirinhaEditValidator.validate(FeirinhaEntity(name = duplicate.feirinhaNewName))

                if (newNameValidateError == null) {

                    // Disable action done.
                    item.isEnabled = false

                    // The progress bar stays visible until the observer hides it on the next
                    // result.
                    binding.pbDuplicating.visibility = View.VISIBLE
                    feirinhaViewModel.duplicate(duplicate.createDuplicationSetup())

                } else binding.tilNewName.error = newNameValidateError
            }

            // Returns true for done even when validation fails, since the click was handled by
            // showing the error.
            return true
        }

        // Any other item is left unconsumed so other handlers can process it.
        return false
    }
}
