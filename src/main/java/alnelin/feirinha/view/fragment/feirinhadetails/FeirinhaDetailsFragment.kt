/*
 * Shows the products of one list, grouped, with selected/total price and item counts and a
 * spending-limit alert, all fed by a view model shared with the activity. Each products emission
 * is copied into allProducts. If the activity holds a last search, that search is applied again;
 * otherwise the list goes straight to the adapter. A search keeps every group that has at least
 * one item whose product, category or store name contains the query, compared without case and
 * after removeAccents. Adapter callbacks either change data through the view model or add an edit
 * screen over fcvFeirinhaDetails as a back-stack entry. onCreateView must set binding before
 * onActivityCreated wires the toolbar, list, observers and click listeners.
 */
package alnelin.feirinha.view.fragment.feirinhadetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import alnelin.feirinha.R
import alnelin.feirinha.databinding.FragmentFeirinhaDetailsBinding
import alnelin.feirinha.utils.*
import alnelin.feirinha.view.adapter.FeirinhaDetailsAdapter
import alnelin.feirinha.view.custom.DECIMAL_PLACES_MONEY
import alnelin.feirinha.view.custom.SearchToolbarView
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.data.ProductDetailsData
import alnelin.feirinha.view.data.ToolbarNavigationData
import alnelin.feirinha.view.data.enums.FeirinhaDetailsFragmentEnum
import alnelin.feirinha.view.data.enums.FeirinhaDetailsSearchOptionsEnum
import alnelin.feirinha.viewmodel.FeirinhaDetailsViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements Toolbar.OnMenuItemClickListener so that it can pass itself as the menu listener to
 * initializeDefaultToolbar.
 */
class FeirinhaDetailsFragment : Fragment(), Toolbar.OnMenuItemClickListener {

    /**
     * Koin's sharedViewModel resolves the instance scoped to the host activity, so the edit and
     * limit screens added on top work on this same view model.
     */
    private val detailsViewModel: FeirinhaDetailsViewModel by sharedViewModel()

    private lateinit var binding: FragmentFeirinhaDetailsBinding
    private val toolbar: Toolbar? by lazy {
        initializeToolbar()
    }
    private var adapterFeirinhaDetails: FeirinhaDetailsAdapter? = null
    private var navigationListener: (() -> View.OnClickListener)? = null
    /**
     * Unfiltered copy of the latest products emission. Each inner list is one group, and a search
     * keeps or drops a group as a whole.
     */
    private var allProducts: MutableList<List<ProductDetailsData>> = mutableListOf()
    /**
     * Lazy because getString needs an attached context. These localized labels are the values that
     * computeConditionSearchWithOptions later compares options against.
     */
    private val searchByOptions by lazy {
        FeirinhaDetailsSearchOptionsEnum.getSearchOptionsNames().map {
            getString(it)
        }.toTypedArray()
    }
    /**
     * Attaching or detaching rows changes how far the list can scroll, so the scroll-up button's
     * visibility is checked again on both events.
     */
    private val recyclerViewAttachChildListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (canRecyclerViewScrollUp()) {
                showHiddenFabScrollUp(true)
            } else {
                showHiddenFabScrollUp(false)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            if (canRecyclerViewScrollUp()) {
                showHiddenFabScrollUp(true)
            } else {
                showHiddenFabScrollUp(false)
            }
        }
    }
    private val recyclerViewscrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only checked once scrolling stops, so the button is not toggled on every scroll
            // frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (canRecyclerViewScrollUp()) {
                    showHiddenFabScrollUp(true)
                } else {
                    showHiddenFabScrollUp(false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeirinhaDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initializeToolbar()
        // back on this screen from a sub-screen (they replace the toolbar): its toolbar again
        parentFragmentManager.addOnBackStackChangedListener { if (parentFragmentManager.backStackEntryCount == 0) initializeToolbar() }
        // Must run before dataObservers. The observers call submitList through a null-safe adapter
        // reference, so an emission delivered before the adapter exists would be dropped.
        setupRecycleView()
        dataObservers()
        fabScrollUpClick()
        tvAlertClick()
    }

    /**
     * Returns true for every item, including ids it does not handle, so each click counts as
     * consumed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_add_product -> actionAddProduct()
            R.id.action_total_price_alert -> actionTotalPriceAlert()
            R.id.action_search -> actionSearch()
        }
        return true
    }

    /**
     * Returns null without touching the toolbar when baseActivity finds no host. The title falls
     * back to an empty string when the name extra is absent. requireArguments throws if the
     * fragment was created without arguments.
     */
    private fun initializeToolbar(): Toolbar? {
        val baseActivity = baseActivity(this) ?: return null
        val extraName = requireArguments().getString(EXTRA_FEIRINHA_NAME, "")

        return baseActivity.initializeDefaultToolbar(
            ToolbarNavigationData(
                R.drawable.ic_arrow_back,
                R.string.ctt_description_back
            ),
            R.menu.menu_feirinha_details,
            extraName,
            this,
            navigationListener?.invoke()
        )
    }

    private fun changeMenuItemTitleColor(item: MenuItem, @ColorRes color: Int = R.color.primary) {
        // Rebuilds the title as a colored string through changeColor. Without an argument the
        // color is R.color.primary.
        item.title = item.title.toString().changeColor(requireContext().getColor(color))
    }

    private fun setupRecycleView() {
        // The adapter is created once per fragment instance and reused if the view is recreated.
        // The layout manager and listeners are attached to each new RecyclerView.
        if (adapterFeirinhaDetails == null) {
            adapterFeirinhaDetails = FeirinhaDetailsAdapter(
                ::checkboxCallback,
                ::addButtonCallback,
                ::optionsProductStoreCallback,
                ::optionsProductCallback,
                requireContext()
            )
        }
        binding.rvFeirinhaDetails.run {
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(recyclerViewscrollListener)
            addOnChildAttachStateChangeListener(recyclerViewAttachChildListener)
            adapter = adapterFeirinhaDetails
        }
    }

    /**
     * Called with null to open an empty search. Called with a stored setup to reopen the toolbar
     * with that search.
     */
    private fun showSearchToolbar(data: SearchToolbarView.SearchSetupData? = null) {
        baseActivity(this)?.showSearchToolbar(
            searchByOptions,
            searchMethod = ::searchOnProductList,
            searchSetupData = data
        )
    }

    private fun hideSearchToolbar() {
        val baseActivity = baseActivity(this) ?: return
        baseActivity.findToolbarSearchView()?.setViewVisible(false)
    }

    /**
     * Stores the setup on the activity so that later product emissions apply it again. The cast
     * throws if the host activity does not implement SearchToolbarView.ViewBackPress.
     */
    private fun searchOnProductList(data: SearchToolbarView.SearchSetupData) {
        (activity as SearchToolbarView.ViewBackPress).lastSearchSetup = data

        // Restoring shows the full sorted list and clears the stored search, so the next emission
        // takes the unfiltered path in feirinhaProductsObserver.
        if (data.restoreList) {
            adapterFeirinhaDetails?.submitList(
                detailsViewModel.sortListByNotMarkedAndName(allProducts)
            )
            (activity as SearchToolbarView.ViewBackPress).lastSearchSetup = null
            (activity as SearchToolbarView.ViewBackPress).isSearchToolbarShowing = false
        } else if (data.clearList) {
            // clearList empties the visible list and reports zero results, but it keeps the stored
            // search.
            adapterFeirinhaDetails?.submitList(listOf())
            setSearchResultSize(0)
        } else {
            val resultList = computeResultSearch(
                data.search,
                data.options
            )
            val sortedList = detailsViewModel.sortListByNotMarkedAndName(resultList)

            adapterFeirinhaDetails?.submitList(sortedList)
            setSearchResultSize(sortedList.size)
        }
    }

    private fun setSearchResultSize(size: Int) {
        baseActivity(this)?.findToolbarSearchView()?.run {
            setSearchResultQuantity(size)
        }
    }

    /**
     * Only the query is trimmed; both sides go through removeAccents, and contains ignores case. A
     * group is kept as soon as any of its items matches. For example, if a group has two items
     * from stores A and B and only B matches, both items stay. An empty query is contained in
     * every field, so every non-empty group is kept; empty groups are never kept.
     */
    private fun computeResultSearch(search: String, options: List<String>): MutableList<List<ProductDetailsData>> {
        val normalizedSearch = search.trim().removeAccents()
        val resultList: MutableList<List<ProductDetailsData>> = mutableListOf()

        allProducts.forEach {
            // Created once per group, not once per item, so results from earlier items stay in it.
            // Because the outer any stops at the first true, this does not change the outcome.
            val comparisonList = mutableListOf<Boolean>()
            val isContains = it.any { data ->
                if (options.isNotEmpty()) {
                    // With several options, each option adds one boolean, so an item matches if
                    // any selected field contains the query.
                    options.forEach { option ->
                        computeConditionSearchWithOptions(option, normalizedSearch, data, comparisonList)
                    }
                } else {
                    computeConditionSearchWithoutOptions(normalizedSearch, data, comparisonList)
                }

                comparisonList.any { condition -> condition }
            }

            if (isContains) {
                resultList.add(it)
            }
        }

        return resultList
    }

    private fun computeConditionSearchWithOptions(
        option: String,
        search: String,
        data: ProductDetailsData,
        list: MutableList<Boolean>
    ) {
        // Options are matched by their localized label text, so they must come from the same
        // string resources as searchByOptions. An unknown option adds nothing and cannot match.
        if (option == getString(FeirinhaDetailsSearchOptionsEnum.PRODUCT.stringRes)) {
            computeConditionSearch(search, data.productName, list)
        } else if (option == getString(FeirinhaDetailsSearchOptionsEnum.CATEGORY.stringRes)) {
            computeConditionSearch(search, data.productTypeName, list)
        } else if (option == getString(FeirinhaDetailsSearchOptionsEnum.STORE.stringRes)) {
            computeConditionSearch(search, data.storeName, list)
        }
    }

    private fun computeConditionSearchWithoutOptions(
        search: String,
        data: ProductDetailsData,
        list: MutableList<Boolean>
    ) {
        // With no options selected, product, category and store names are all searched.
        list.add(
            data.productName.removeAccents().contains(search, ignoreCase = true) ||
                    data.productTypeName.removeAccents()
                        .contains(search, ignoreCase = true) ||
                    data.storeName.removeAccents().contains(search, ignoreCase = true)
        )
    }

    private fun computeConditionSearch(
        search: String,
        field: String,
        list: MutableList<Boolean>
    ) {
        list.add(field.removeAccents().contains(search, ignoreCase = true))
    }

    //#region init observers
    private fun dataObservers() {
        feirinhaResumeObserver()
        feirinhaProductsObserver()
    }

    private fun feirinhaResumeObserver() {
        detailsViewModel.feirinhaResume().observe(viewLifecycleOwner) {
            val currencyTotalSelectedValue = requireContext().toCurrencyFormat(it.totalSelectedValue)
            val currencyTotalValue = requireContext().toCurrencyFormat(it.totalValue)

            // Updates the alert from the same resume that fills the totals below.
            verifyAlert(it)
            binding.tvTotalPrice.text = requireContext().styleString(
                R.string.info_ctt_one_by_another_breakline,
                currencyTotalSelectedValue,
                currencyTotalValue
            )
            // Shows the number of selected items against the total number of items, using the same
            // two-line format as the price.
            binding.tvTotalItems.text = requireContext().styleString(
                R.string.info_ctt_one_by_another_breakline,
                it.totalSelected.toString(),
                it.totalItems.toString()
            )
        }
    }

    private fun feirinhaProductsObserver() {
        detailsViewModel.feirinhaProducts().observe(viewLifecycleOwner) {
            // Clearing and refilling keeps the same list instance, so a search always runs on the
            // newest emission.
            allProducts.clear()
            allProducts.addAll(it)

            (activity as SearchToolbarView.ViewBackPress).lastSearchSetup?.let { search ->
                val toolbarSearchView = baseActivity(this)?.findToolbarSearchView()
                // If the search toolbar exists but is hidden, as the edit screens do before
                // opening, it is reopened with the stored search. Otherwise the search is applied
                // directly to the new data.
                if (toolbarSearchView != null && toolbarSearchView.visibility != View.VISIBLE) {
                    showSearchToolbar(search)
                } else {
                    searchOnProductList(search)
                }
            } ?: run {
                // The unfiltered path submits the emission as is, without the sorting the search
                // path applies. Only this path updates the empty-list message.
                adapterFeirinhaDetails?.submitList(it)

                if (it.isEmpty()) {
                    binding.tvEmptyList.visibility = View.VISIBLE
                } else {
                    binding.tvEmptyList.visibility = View.GONE
                }
            }
        }
    }
    //#endregion

    //#region Add product actions
    private fun actionAddProduct() {
        // A blank ProductDetailsData in NEW_PRODUCT mode opens the edit screen for creating a
        // product.
        val args = FeirinhaDetailsEditFragment.bundle(
            ProductDetailsData(),
            FeirinhaDetailsFragmentEnum.NEW_PRODUCT
        )

        // Uses add, not replace, so this fragment stays underneath. The back-stack entry lets Back
        // remove the screen, and the listener in onActivityCreated restores the toolbar once the
        // count is 0 again.
        baseActivity(this)?.transaction()?.run {
            add(R.id.fcvFeirinhaDetails, FeirinhaDetailsEditFragment::class.java, args)
            addToBackStack(null)
            commit()
        }
    }
    //#endregion

    //#region Search
    private fun actionSearch() {
        showSearchToolbar()
    }
    //#endregion

    //#region Alert with limit price
    private fun verifyAlert(resumeData: FeirinhaResumeData) {
        // The alert shows when the limit is enabled and the selected total reaches or passes it.
        // For example, with a limit of 50.00, a selected total of 50.00 already shows it. The
        // limit is rounded up to DECIMAL_PLACES_MONEY before it is formatted.
        if (resumeData.isHowMuchWantSpendEnabled &&
            resumeData.totalSelectedValue >= resumeData.howMuchWantSpend
        ) {
            val currencyHowMuch = requireContext().toCurrencyFormat(
                resumeData.howMuchWantSpend.ceilToDecimalPlaces(
                    DECIMAL_PLACES_MONEY
                )
            )

            binding.tvAlert.text = getString(
                R.string.info_howmuch_want_spend_reached_limit,
                currencyHowMuch
            )
            binding.tvAlert.visibility = View.VISIBLE
        } else {
            binding.tvAlert.visibility = View.GONE
        }
    }

    private fun actionTotalPriceAlert() {
        // The screen receives the view model's current feirinhaData through its bundle.
        val bundle = FeirinhaDetailsHowMuchWantSpendFragment.bundle(detailsViewModel.feirinhaData)

        baseActivity(this)?.transaction()?.run {
            add(R.id.fcvFeirinhaDetails, FeirinhaDetailsHowMuchWantSpendFragment::class.java, bundle)
            addToBackStack(null)
            commit()
        }
    }
    //#endregion

    //#region FeirinhaDetailsAdapter callbacks
    private fun checkboxCallback(data: ProductDetailsData) {
        // The adapter passes the item with its new checked state, and the view model persists it;
        // the change then returns through the observers.
        detailsViewModel.updateFeirinhaProductStore(data)
    }

    private fun addButtonCallback(data: ProductDetailsData) {
        val args = FeirinhaDetailsEditFragment.bundle(
            data,
            FeirinhaDetailsFragmentEnum.NEW_PRODUCT_STORE
        )

        baseActivity(this)?.transaction()?.run {
            // Inside run, so the search toolbar is hidden only when a transaction was obtained.
            // The stored search remains, so feirinhaProductsObserver can reopen the toolbar later.
            hideSearchToolbar()
            add(R.id.fcvFeirinhaDetails, FeirinhaDetailsEditFragment::class.java, args)
            addToBackStack(null)
            commit()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun optionsProductCallback(data: ProductDetailsData, anchor: View) {
        // Each call builds a new popup bound to the row's anchor view and its data.
        val optionsProductPopupMenu = PopupMenu(requireContext(), anchor)
        optionsProductPopupMenu.menuInflater.inflate(
            R.menu.menu_feirinha_details_product,
            optionsProductPopupMenu.menu
        )

        optionsProductMenuListener(optionsProductPopupMenu, data)
        // Every item title in the product menu is recolored before the popup is shown.
        with(optionsProductPopupMenu.menu) {
            for (i in 0 until size()) {
                changeMenuItemTitleColor(getItem(i))
            }
        }
        // Shows the popup through a helper so that menu icons are displayed
        val menuPopupHelper = MenuPopupHelper(
            requireContext(),
            optionsProductPopupMenu.menu as MenuBuilder,
            anchor,
            false,
            R.attr.popupMenuStyle,
            0
        )
        menuPopupHelper.setForceShowIcon(true)
        menuPopupHelper.show()
    }

    /**
     * Delete removes the product by its ids, and edit opens the edit screen in EDIT_PRODUCT mode.
     */
    private fun optionsProductMenuListener(optionsProductPopupMenu: PopupMenu, productDetailsData: ProductDetailsData) {
        optionsProductPopupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_delete -> deleteProduct(productDetailsData)
                R.id.action_edit -> editProduct(productDetailsData)
            }
            true
        }
    }

    @SuppressLint("RestrictedApi")
    private fun optionsProductStoreCallback(data: ProductDetailsData, anchor: View) {
        val optionsProductStorePopupMenu = PopupMenu(requireContext(), anchor)
        optionsProductStorePopupMenu.menuInflater.inflate(
            R.menu.menu_feirinha_details_product_store,
            optionsProductStorePopupMenu.menu
        )
        // Wires the four item actions before the popup is shown.
        optionsProductStoreMenuListener(optionsProductStorePopupMenu, data)
        // Shows the popup through a helper so that menu icons are displayed
        val menuPopupHelper = MenuPopupHelper(
            requireContext(),
            optionsProductStorePopupMenu.menu as MenuBuilder,
            anchor,
            false,
            R.attr.popupMenuStyle,
            0
        )
        menuPopupHelper.setForceShowIcon(true)
        menuPopupHelper.show()
    }

    private fun optionsProductStoreMenuListener(optionsProduct: PopupMenu, productDetailsData: ProductDetailsData) {
        optionsProduct.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_add_one -> addOneToProductStore(productDetailsData)
                R.id.action_less_one -> lessOneFromProductStore(productDetailsData)
                R.id.action_edit -> editProductStore(productDetailsData)
                R.id.action_delete -> deleteProductStore(productDetailsData)
            }
            true
        }
    }
    //#endregion

    private fun addOneToProductStore(productDetailsData: ProductDetailsData) {
        // Changes the adapter's own item object in place before the view model persists it.
        productDetailsData.quantity++
        detailsViewModel.updateFeirinhaProductStore(productDetailsData)
    }

    private fun lessOneFromProductStore(productDetailsData: ProductDetailsData) {
        val newQuantity = productDetailsData.quantity - 1
        // The quantity never goes below 0. At 0 the action does nothing, and no update reaches the
        // view model.
        if (newQuantity >= 0) {
            productDetailsData.quantity = newQuantity
            detailsViewModel.updateFeirinhaProductStore(productDetailsData)
        }
    }

    private fun deleteProductStore(productDetailsData: ProductDetailsData) {
        detailsViewModel.deleteFeirinhaProductStore(productDetailsData)
    }

    private fun deleteProduct(productDetailsData: ProductDetailsData) {
        // Passes only idFeirinha and idProduct, whereas deleteProductStore passes the whole item.
        detailsViewModel.deleteFeirinhaProductStoreByIdFeirinhaIdProduct(
            productDetailsData.idFeirinha,
            productDetailsData.idProduct
        )
    }

    private fun editProduct(productDetailsData: ProductDetailsData) {
        val bundle = FeirinhaDetailsEditFragment.bundle(
            productDetailsData,
            FeirinhaDetailsFragmentEnum.EDIT_PRODUCT
        )

        baseActivity(this)?.transaction()?.run {
            hideSearchToolbar()
            add(R.id.fcvFeirinhaDetails, FeirinhaDetailsEditFragment::class.java, bundle)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Same flow as editProduct, but in EDIT_PRODUCT_STORE mode.
     */
    private fun editProductStore(productDetailsData: ProductDetailsData) {
        val bundle = FeirinhaDetailsEditFragment.bundle(
            productDetailsData,
            FeirinhaDetailsFragmentEnum.EDIT_PRODUCT_STORE
        )

        baseActivity(this)?.transaction()?.run {
            hideSearchToolbar()
            add(R.id.fcvFeirinhaDetails, FeirinhaDetailsEditFragment::class.java, bundle)
            addToBackStack(null)
            commit()
        }
    }

    private fun fabScrollUpClick() {
        binding.fabScrollUp.setOnClickListener {
            // Jumps straight to the first row without animation. The scroll and attach listeners
            // then hide the button.
            binding.rvFeirinhaDetails.scrollToPosition(0)
        }
    }

    private fun tvAlertClick() {
        binding.tvAlert.setOnClickListener {
            // Hides the alert at once and turns the limit off in the view model. verifyAlert keeps
            // the alert hidden while a resume reports the limit as disabled.
            binding.tvAlert.visibility = View.GONE
            detailsViewModel.disableHowMuchWantSpend()
        }
    }

    private fun canRecyclerViewScrollUp(): Boolean {
        // Direction -1 checks upward scrolling, so this returns false when the first row is at the
        // top.
        return binding.rvFeirinhaDetails.canScrollVertically(-1)
    }

    private fun showHiddenFabScrollUp(show: Boolean) {
        if (show) {
            binding.fabScrollUp.visibility = View.VISIBLE
        } else {
            binding.fabScrollUp.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Key that initializeToolbar reads to set the toolbar title.
         */
        const val EXTRA_FEIRINHA_NAME = "efn"
        const val TAG = "FeirinhaDetailsFragment"

        /**
         * Builds the arguments this fragment expects. Without them, initializeToolbar's
         * requireArguments call throws.
         */
        fun bundle(
            feirinhaName: String
        ) = Bundle().apply {
            putString(EXTRA_FEIRINHA_NAME, feirinhaName)
        }
    }
}
