/*
 * Shows the saved feirinhas in a RecyclerView fed by a shared FeirinhaViewModel, and lets the user
 * open, add, edit, duplicate or delete them. onCreateView inflates the binding, then
 * onActivityCreated sets up the activity toolbar, builds the adapter and a SelectionTracker, and
 * starts observing the list and progress LiveData. Long-press selection drives a contextual
 * ActionMode: selectionObserver starts it on the first selected item and finishes it when the
 * selection empties. The mode's actions either call the view model or replace the fcvFeirinha
 * container with an edit or duplicate fragment on the back stack.
 */
package alnelin.feirinha.view.fragment.feirinha

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager

import alnelin.feirinha.R
import alnelin.feirinha.databinding.FragmentFeirinhaBinding
import alnelin.feirinha.utils.baseActivity
import alnelin.feirinha.utils.defineViewVisibility
import alnelin.feirinha.utils.findDefaultToolbar
import alnelin.feirinha.utils.hideShowMenuItems
import alnelin.feirinha.utils.initializeDefaultToolbar
import alnelin.feirinha.utils.setup
import alnelin.feirinha.utils.startActivityWithNoAnimations
import alnelin.feirinha.utils.transaction
import alnelin.feirinha.view.FeirinhaActivity
import alnelin.feirinha.view.FeirinhaDetailsActivity
import alnelin.feirinha.view.adapter.FeirinhaAdapter
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.data.ToolbarNavigationData
import alnelin.feirinha.view.data.enums.FeirinhaActionModeEnum
import alnelin.feirinha.viewmodel.FeirinhaViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FeirinhaFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    /**
     * Holds the contextual mode started by selectionObserver; its title shows how many items are
     * selected.
     */
    private var actionMode: ActionMode? = null
    /**
     * Assigned in onCreateView; itemDetailsLookup, the observers and setupRecyclerView read it, so
     * they must only run after that.
     */
    private lateinit var binding: FragmentFeirinhaBinding
    /**
     * Created only when null, so a recreated view reuses the same adapter and its current list.
     */
    private var adapterFeirinha: FeirinhaAdapter? = null
    /**
     * Rebuilt on each setupRecyclerView; the adapter reads it through getSelectionTracker, so it
     * always sees the latest tracker.
     */
    private var selectionTracker: SelectionTracker<Long>? = null

    private val viewModel: FeirinhaViewModel by sharedViewModel()

    private val feirinhaListSelectionId = "feirinha-list"

    // region Selection tracker
    private fun getSelectionTracker(): SelectionTracker<Long>? = selectionTracker

    /**
     * Maps a touch to the details of the row under it. It returns null when the touch falls
     * outside any row, and the cast expects every row holder to be a FeirinhaVH.
     */
    private val itemDetailsLookup = object : ItemDetailsLookup<Long>() {
        override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
            val childView = binding.rvFeirinha.findChildViewUnder(event.x, event.y)
            childView?.let {
                val viewHolder = binding.rvFeirinha.getChildViewHolder(it) as FeirinhaAdapter.FeirinhaVH
                return viewHolder.getItemDetails()
            }
            return null
        }
    }

    /**
     * Keeps the ActionMode in step with the selection count. For example, selecting one item
     * starts the mode and selecting a second sets the title to "2" and hides two menu items.
     * Deselecting back to one shows them again, and deselecting the last item finishes the mode.
     */
    private val selectionObserver = object : SelectionTracker.SelectionObserver<Long>() {
        override fun onItemStateChanged(key: Long, selected: Boolean) {
            // Read after the change, so the count already includes or excludes key.
            val itemsSelected = totalSelectedItems()

            if (itemsSelected != 0) {
                // The title is skipped at zero because the mode is about to finish.
                actionMode?.title = itemsSelected.toString()
            }

            if (selected) {
                if (itemsSelected == 1) {

                    // onCreateActionMode sets the first title to "1" itself, because this branch
                    // does not set it.
                    actionMode = requireActivity().startActionMode(actionModeCallback)

                } else {

                    // With more than one item selected, the items at the two menu positions are
                    // hidden. Edit and duplicate only act on the first selected id.
                    hideShowMenuItems(
                        actionMode?.menu?.getItem(MENU_PRINCIPAL_ICONS_POSITION),
                        actionMode?.menu?.getItem(MENU_SECONDARY_ICONS_POSITION),
                        show = false
                    )
                }
            } else {

                if (itemsSelected == 0) {

                    // Finishing runs onDestroyActionMode, which clears the selection and shows the
                    // toolbar again.
                    actionMode?.finish()
                } else if (itemsSelected == 1) {

                    hideShowMenuItems(
                        actionMode?.menu?.getItem(MENU_PRINCIPAL_ICONS_POSITION),
                        actionMode?.menu?.getItem(MENU_SECONDARY_ICONS_POSITION),
                        show = true
                    )
                }
            }
        }
    }

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // INVISIBLE hides the default toolbar but keeps its space while the mode's bar is
            // shown.
            baseActivity(this@FeirinhaFragment)?.findDefaultToolbar()?.let { toolbar ->
                defineViewVisibility(toolbar, visibility = View.INVISIBLE)
            }

            mode?.menuInflater?.inflate(R.menu.menu_feirinha_action_mode, menu)
            mode?.title = "1"

            setupMenuItems(menu)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Clearing here covers every way the mode ends, including the back button, so no item
            // stays selected without a mode.
            selectionTracker?.clearSelection()
            baseActivity(this@FeirinhaFragment)?.findDefaultToolbar()?.let { toolbar ->
                defineViewVisibility(toolbar, visibility = View.VISIBLE)
            }
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // False tells the framework the menu was not changed.
            return false
        }

        // Edit and duplicate read the selection before finish is called, because finish clears the
        // tracker through onDestroyActionMode. Delete also collects its ids first.
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {

                FeirinhaActionModeEnum.DELETE.itemId -> {

                    viewModel.delete(*selectedIds())
                    mode?.finish()
                }
                FeirinhaActionModeEnum.EDIT.itemId -> {

                    editFeirinha()
                    mode?.finish()
                }
                FeirinhaActionModeEnum.DUPLICATE.itemId -> {

                    duplicate()
                    mode?.finish()
                }
            }
            // Returns false for every item, even the ones it handled.
            return false
        }
    }
    // endregion


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // openDrawer() is called here, and its return value is what gets passed as the navigation
        // listener.
        baseActivity(this)?.initializeDefaultToolbar(
            ToolbarNavigationData(
                navigationIconRes = R.drawable.ic_menu_side,
                contentDescription = R.string.ctt_description_general_options
            ),
            menu = R.menu.menu_feirinha,
            title = getString(R.string.app_name),
            onMenuItemClickListener = this,
            navigationOnClickListener = (requireActivity() as FeirinhaActivity).openDrawer()
        )

        // The adapter is created before the observers register, so submitList has a target.
        setupRecyclerView()
        initializeObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentFeirinhaBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.toolbar_action_add_feirinha -> {

                addFeirinha()
            }
        }
        // Returns true for every item, including ones it does not handle.
        return true
    }

    private fun initializeObservers() {
        observeProgress()
        observeFeirinhaList()
    }

    private fun onClickItemFeirinhaList(feirinhaCurrent: FeirinhaResumeData) {
        // Opens the details screen for the tapped item without a transition animation.
        baseActivity(this)?.let { activity ->
            activity.startActivityWithNoAnimations(
                FeirinhaDetailsActivity.intent(
                    activity,
                    feirinhaCurrent
                )
            )
        }
    }

    private fun setupRecyclerView() {

        if (adapterFeirinha == null) {
            adapterFeirinha = FeirinhaAdapter(
                this::onClickItemFeirinhaList,
                this::getSelectionTracker,
                requireContext()
            )
        }

        binding.rvFeirinha.layoutManager = LinearLayoutManager(requireContext())

        adapterFeirinha?.also { feirinhaAdapter ->
            binding.rvFeirinha.adapter = feirinhaAdapter

            // Long keys come from the adapter's key provider. Long storage lets the tracker save
            // and restore the selection.
            val newSelectionTracker = SelectionTracker.Builder<Long>(
                feirinhaListSelectionId,
                binding.rvFeirinha,
                feirinhaAdapter.feirinhaItemKeyProvider,
                itemDetailsLookup,
                StorageStrategy.createLongStorage()
            ).build()

            // The observer is added before the tracker is published to the field and the adapter.
            newSelectionTracker.addObserver(selectionObserver)
            selectionTracker = newSelectionTracker
        }
    }

    private fun showHideToolbar(show: Boolean = false) {
        // Uses GONE, unlike the action mode callback which uses INVISIBLE, so this also gives up
        // the toolbar's layout space.
        baseActivity(this)?.findDefaultToolbar()?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun observeFeirinhaList() {
        viewModel.feirinhaList().observe(viewLifecycleOwner, { feirinhaList ->
            adapterFeirinha?.submitList(feirinhaList)

            // The empty-list text is visible only when the submitted list has no items.
            if (feirinhaList.isEmpty()) {
                binding.tvEmptyList.visibility = View.VISIBLE
            } else {
                binding.tvEmptyList.visibility = View.GONE
            }
        })
    }

    private fun observeProgress() {
        viewModel.progress().observe(viewLifecycleOwner, { isShowing ->
            switchProgressBar(isShowing)
        })
    }

    private fun switchProgressBar(isShowing: Boolean) {
        binding.progressBar.visibility = if (isShowing) View.VISIBLE else View.GONE
    }

    /**
     * Forces every item to always show. Items that match a FeirinhaActionModeEnum entry and have
     * an action view also get that entry's icon and color.
     */
    private fun setupMenuItems(menu: Menu?) {
        menu?.let { itemsMenu ->
            for (index in 0 until itemsMenu.size()) {
                itemsMenu.getItem(index).apply {

                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

                    FeirinhaActionModeEnum.getByItemId(itemId)?.let { feirinhaActionModeEnum ->

                        view?.let { view ->
                            setup(
                                showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS,
                                iconRes = feirinhaActionModeEnum.icon,
                                colorRes = feirinhaActionModeEnum.color,
                                view = view
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when no tracker has been built yet.
     */
    private fun totalSelectedItems(): Int? {
        return selectionTracker?.selection?.size()
    }

    /**
     * Does nothing when the activity gives no transaction or no selected item can be resolved.
     */
    private fun duplicate() {
        baseActivity(this)?.transaction()?.also { transaction ->

            getFeirinhaResumeBySelection()?.also {
                transaction
                    .replace(
                        R.id.fcvFeirinha,
                        FeirinhaDuplicateFragment::class.java,
                        FeirinhaDuplicateFragment.bundle(it),
                        null
                    )
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /**
     * Resolves the first selected id to an adapter position, then to the item at that position.
     * For example, selection {42} gives key 42, the provider maps it to a position such as 3, and
     * the method returns currentList[3]. It needs at least one selected id, and returns null when
     * the adapter or its key provider is missing.
     */
    private fun getFeirinhaResumeBySelection(): FeirinhaResumeData? {
        return adapterFeirinha?.currentList?.get(
            adapterFeirinha?.feirinhaItemKeyProvider?.getPosition(
                selectedIds()[0].toLong()
            ) ?: return null
        )
    }

    private fun editFeirinha() {
        baseActivity(this)?.transaction()?.also { transaction ->

            getFeirinhaResumeBySelection()?.also {
                transaction
                    .replace(R.id.fcvFeirinha, FeirinhaEditFragment::class.java, FeirinhaEditFragment.bundle(it), null)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /**
     * Opens the edit screen with a default FeirinhaResumeData, so the same fragment serves for
     * both adding and editing.
     */
    private fun addFeirinha() {
        baseActivity(this)?.transaction()?.also { transaction ->

            transaction
                .replace(
                    R.id.fcvFeirinha,
                    FeirinhaEditFragment::class.java,
                    FeirinhaEditFragment.bundle(
                        FeirinhaResumeData()
                    ),
                    null
                )
                .addToBackStack(null)
                .commit()
        }
    }

    private fun selectedIds(): IntArray {
        // Long keys are narrowed to Int for the view model and the key lookup. The result is an
        // empty array when no tracker exists.
        return selectionTracker?.selection?.map { it.toInt() }?.toIntArray() ?: intArrayOf()
    }

    companion object {

        /**
         * Positions in the action-mode menu that selectionObserver hides or shows as the selection
         * count crosses one.
         */
        private const val MENU_PRINCIPAL_ICONS_POSITION = 1
        private const val MENU_SECONDARY_ICONS_POSITION = 0

        const val TAG = "FeirinhaFragment"
    }
}
