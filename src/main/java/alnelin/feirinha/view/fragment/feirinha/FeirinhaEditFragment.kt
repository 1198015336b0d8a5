/*
 * Lets the user create or edit a feirinha described by a FeirinhaResumeData passed in the fragment
 * arguments, where an id of 0 means a new entry. After the view is inflated, onActivityCreated
 * sets up the toolbar, binds an editable observable and registers one observer depending on the
 * mode. A Done press, from the toolbar or the keyboard, goes through handleActionDoneEvent, which
 * validates the entity and then calls insert or update on the shared view model. The observers
 * react to the results: a new row opens the details screen, a duplicate shows an error, and a
 * successful update returns to the previous screen.
 */
package alnelin.feirinha.view.fragment.feirinha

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
import alnelin.feirinha.databinding.FragmentFeirinhaEditBinding
import alnelin.feirinha.utils.baseActivity
import alnelin.feirinha.utils.hideKeyboard
import alnelin.feirinha.utils.initializeDefaultToolbar
import alnelin.feirinha.utils.showKeyboard
import alnelin.feirinha.utils.startActivityWithNoAnimations
import alnelin.feirinha.view.FeirinhaDetailsActivity
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.data.ToolbarNavigationData
import alnelin.feirinha.view.databinding.observable.FeirinhaEditObservable
import alnelin.feirinha.view.validator.FeirinhaEditValidator
import alnelin.feirinha.viewmodel.FeirinhaViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FeirinhaEditFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    private lateinit var binding: FragmentFeirinhaEditBinding
    /**
     * Resolved from the host activity's scope through Koin, so the observed LiveData belongs to
     * the activity's view model instance.
     */
    private val feirinhaViewModel: FeirinhaViewModel by sharedViewModel()
    private val feirinhaEditValidator by lazy { FeirinhaEditValidator(requireContext()) }

    /**
     * requireArguments throws if the fragment was created without arguments; the value is null
     * only when the key is absent.
     */
    private val feirinhaResume: FeirinhaResumeData? by lazy {
        requireArguments().getParcelable<FeirinhaResumeData>(ARGS_FEIRINHA_RESUME)
    }

    /**
     * The observers in defineObservers use viewLifecycleOwner, which exists only after
     * onCreateView has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        defineToolbarAndFieldFocus()
        defineData()
        defineObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeirinhaEditBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    /**
     * Passing IME_ACTION_DONE sends the toolbar action through the same validation path as the
     * keyboard Done key.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_done -> handleActionDoneEvent(EditorInfo.IME_ACTION_DONE)
            else -> false
        }
    }

    private fun defineData() {
        binding.tietHowMuchWantSpend.setOnEditorActionListener { _, action, _ ->
            handleActionDoneEvent(action)
        }

        // When the resume is null, feirinhaEdit stays unset, so a later Done press validates and
        // saves nothing.
        feirinhaResume?.let { feirinhaResume ->
            binding.feirinhaEdit = FeirinhaEditObservable(feirinhaResumeData = feirinhaResume)
        }

        binding.tietName.requestFocus()
    }

    private fun defineObservers() {
        // A null resume compares false against 0, so it is treated as an edit and gets the update
        // observer.
        if (feirinhaResume?.id == 0)
            insertedRowIdObserver()
        else
            updateCounterObserver()
    }

    private fun defineToolbarAndFieldFocus() {
        val toolbarTitle =
            if (feirinhaResume?.id == 0) {
                binding.tietName.showKeyboard()
                getString(R.string.lbl_new_feirinha)
            } else
                getString(R.string.lbl_edit_feirinha)

        baseActivity(this)?.initializeDefaultToolbar(
            toolbarNavigationData = ToolbarNavigationData(
                navigationIconRes = R.drawable.ic_arrow_back,
                contentDescription = R.string.ctt_description_back
            ),
            menu = R.menu.menu_action_done,
            title = toolbarTitle,
            onMenuItemClickListener = this
        )
    }

    /**
     * Returns true for any Done action, even when validation fails, so the keyboard event is
     * consumed; any other action returns false.
     */
    private fun handleActionDoneEvent(action: Int): Boolean {
        if (EditorInfo.IME_ACTION_DONE == action) {
            // Clears the previous message so a now-valid entry shows no stale error.
            binding.tilName.error = null

            binding.feirinhaEdit?.createFeirinhaEntity()?.let { feirinhaEntity ->
                feirinhaEditValidator.validate(feirinhaEntity)?.let { errorMessage ->
                    binding.tilName.error = errorMessage
                    binding.tilName.requestFocus()

                } ?: run {

                    // Uses the same id-0 check as defineObservers, so the call made here matches
                    // the observer that was registered.
                    if (feirinhaResume?.id == 0) feirinhaViewModel.insert(feirinhaEntity)
                    else feirinhaViewModel.update(feirinhaEntity)
                }
            }

            return true
        }

        return false
    }

    private fun insertedRowIdObserver() {
        // For example, 5 opens the details for row 5 and -1 shows the same-name-today error; 0 and
        // other negative values are ignored.
        feirinhaViewModel.insertedRowId().observe(viewLifecycleOwner, Observer { insertedRowId ->
            if (insertedRowId > 0) rowInserted(insertedRowId)
            else if (insertedRowId == -1)
                binding.tilName.error =
                    getString(R.string.error_feirinha_with_same_name_already_added_today)
        })
    }

    private fun rowInserted(insertedRowId: Int) {
        binding.tilName.error = null

        // The name falls back to an empty string if the binding has no observable.
        val feirinhaResumeData =
            FeirinhaResumeData(name = binding.feirinhaEdit?.name.orEmpty(), id = insertedRowId)

        val intent = FeirinhaDetailsActivity.intent(requireActivity(), feirinhaResumeData)

        view?.hideKeyboard()
        baseActivity(this)?.startActivityWithNoAnimations(intent)
    }

    private fun updateCounterObserver() {
        feirinhaViewModel.updateCounter().observe(viewLifecycleOwner, Observer { counterUpdated ->
            val notAnyEditOccurred = counterUpdated <= 0

            if (notAnyEditOccurred) return@Observer

            view?.hideKeyboard()
            activity?.onBackPressed()
        })
    }

    companion object {

        /**
         * This is the key that bundle() writes and feirinhaResume reads.
         */
        const val ARGS_FEIRINHA_RESUME = "argsfr"

        fun bundle(feirinhaResumeData: FeirinhaResumeData) = Bundle().apply {
            putParcelable(ARGS_FEIRINHA_RESUME, feirinhaResumeData)
        }
    }
}
