/*
 * Shows a form that adds or edits a feirinha item in one of four modes read from the arguments:
 * adding a product to another store, editing a product-store entry, adding a new product, or
 * editing only a product. onCreateView inflates the binding. onActivityCreated then builds the
 * toolbar, and setupFragment fills a FeirinhaDetailsEditObservable from the passed
 * ProductDetailsData and hides, locks or wires the fields for the mode. Saving, from the toolbar
 * done item or the price field's IME done key, runs the validator and then the view model call for
 * the mode. Observers on the activity-shared view model close the screen or show database errors.
 */
package alnelin.feirinha.view.fragment.feirinhadetails

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import alnelin.feirinha.R
import alnelin.feirinha.databinding.FragmentFeirinhaDetailsEditBinding
import alnelin.feirinha.model.room.entity.ProductEntity
import alnelin.feirinha.model.room.entity.StoreEntity
import alnelin.feirinha.utils.baseActivity
import alnelin.feirinha.utils.catchedException
import alnelin.feirinha.utils.findDefaultToolbar
import alnelin.feirinha.utils.getIso3Country
import alnelin.feirinha.utils.getLocale
import alnelin.feirinha.utils.hasSignificantDecimalPartAfterCeilTo
import alnelin.feirinha.utils.hideKeyboard
import alnelin.feirinha.utils.initializeDefaultToolbar
import alnelin.feirinha.utils.setDrawableTint
import alnelin.feirinha.utils.setViewVisible
import alnelin.feirinha.utils.showKeyboard
import alnelin.feirinha.utils.showSnackbar
import alnelin.feirinha.view.adapter.AutoCompleteProductsNamesAdapter
import alnelin.feirinha.view.adapter.AutocompleteStoresAdapter
import alnelin.feirinha.view.adapter.SpinnerProductTypeAdapter
import alnelin.feirinha.view.custom.DECIMAL_PLACES_INTEGER
import alnelin.feirinha.view.custom.DECIMAL_PLACES_QUANTITY
import alnelin.feirinha.view.data.ProductDetailsData
import alnelin.feirinha.view.data.ProductTypeAdapterData
import alnelin.feirinha.view.data.ToolbarNavigationData
import alnelin.feirinha.view.data.enums.FeirinhaDetailsFragmentEnum
import alnelin.feirinha.view.data.enums.SqliteExtendedCodeExceptionEnum
import alnelin.feirinha.view.databinding.observable.FeirinhaDetailsEditObservable
import alnelin.feirinha.view.validator.EditFeirinhaProductValidator
import alnelin.feirinha.viewmodel.FeirinhaDetailsViewModel
import java.util.LinkedList
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FeirinhaDetailsEditFragment: Fragment(), Toolbar.OnMenuItemClickListener {
	
	companion object {
		private const val EXTRA_PRODUCT_DETAILS = "efd"
		private const val EXTRA_FEIRINHA_DETAILS_FRAGMENT_ENUM = "efdfe"
		
		/**
		 * Builds the arguments this fragment needs: both values are read lazily through
		 * requireArguments, which throws when the fragment has no arguments bundle at all.
		 */
		fun bundle(productDetailsData: ProductDetailsData,
		           feirinhaDetailsFragmentEnum: FeirinhaDetailsFragmentEnum): Bundle {
			return Bundle().apply {
				putParcelable(EXTRA_PRODUCT_DETAILS, productDetailsData)
				putSerializable(EXTRA_FEIRINHA_DETAILS_FRAGMENT_ENUM, feirinhaDetailsFragmentEnum)
			}
		}
	}
	
	private lateinit var binding: FragmentFeirinhaDetailsEditBinding
	private val feirinhaDetailsViewModel by sharedViewModel<FeirinhaDetailsViewModel>()
	
	/**
	 * Resolved on the first call to enableDisableSaveButton, so the toolbar menu must already be
	 * inflated by initializeToolbar. A null result from a missing activity, toolbar or item is
	 * cached too, and every later enable or disable is then skipped.
	 */
	private val toolbarMenuActionDone by lazy {
		baseActivity(this)?.findDefaultToolbar()?.menu?.findItem(R.id.action_done)
	}
	
	private val editFeirinhaProductValidator by lazy {
		EditFeirinhaProductValidator(binding)
	}
	
	/**
	 * getSerializable returns a Serializable?, so this is compared against the enum constants
	 * rather than typed. A value matching no mode gives a null title and no mode setup.
	 */
	private val extraFeirinhaDetailsFragmentEnum by lazy {
		requireArguments().getSerializable(EXTRA_FEIRINHA_DETAILS_FRAGMENT_ENUM)
	}
	
	/**
	 * Falls back to a default ProductDetailsData when the parcel is absent, so the setup methods
	 * read its fields without null checks.
	 */
	private val productDetailsData: ProductDetailsData by lazy {
		requireArguments().getParcelable(EXTRA_PRODUCT_DETAILS)
			?: ProductDetailsData()
	}
	
	/**
	 * Runs before each validation so messages from an earlier attempt, including the duplicate
	 * message set by verifyError, do not linger.
	 */
	private fun clearProductStoreError() {
		binding.tilStore.error = null
		binding.tilName.error = null
	}
	
	private fun closeFragment() {
		baseActivity(this)?.onBackPressed()
	}
	
	/**
	 * The IME next action on the product name hides the keyboard and opens the type spinner
	 * through performClick. Returning true consumes the action so focus does not also move on. Any
	 * other action is left to the default handling.
	 */
	private fun defineAcProductNameEditorListener() {
		binding
			.acProductName
			.setOnEditorActionListener(object : TextView.OnEditorActionListener {
				override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
					return when (actionId) {
						EditorInfo.IME_ACTION_NEXT -> {
							v.hideKeyboard()
							binding
								.spinnerType
								.performClick()
							true
						}
						else -> false
					}
				}
			})
	}
	
	/**
	 * Switches the quantity field between DECIMAL_PLACES_QUANTITY and DECIMAL_PLACES_INTEGER
	 * decimal places. Because setupFragment sets this listener before the mode setup, setting
	 * isChecked in code fires it too.
	 */
	private fun defineSwQuantityListener() {
		binding
			.swQuantity
			.setOnCheckedChangeListener { buttonView, isChecked ->
				if (isChecked) {
					binding
						.tietQuantity
						.decimalPlaces = DECIMAL_PLACES_QUANTITY
				} else {
					binding
						.tietQuantity
						.decimalPlaces = DECIMAL_PLACES_INTEGER
				}
			}
	}
	
	/**
	 * The IME done key on price saves exactly as the toolbar done item does.
	 */
	private fun defineTietPriceEditorListener() {
		binding
			.tietPrice
			.setOnEditorActionListener(object : TextView.OnEditorActionListener {
				override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?)
					= handleActionDoneEvent(actionId)
			})
	}
	
	/**
	 * With no argument it disables the item. The tint shows the state, and icon!! throws if the
	 * done item has no icon.
	 */
	private fun enableDisableSaveButton(isToEnable: Boolean = false) {
		toolbarMenuActionDone?.apply {
			this.isEnabled = isToEnable
			val tintColor =
				if (isToEnable)
					R.color.toolbar_icon
				else
					R.color.clicked_selected
			icon!!.setDrawableTint(requireContext(), tintColor)
		}
	}
	
	/**
	 * Only registered in the two "new" modes; the edit modes do not observe error().
	 */
	private fun errorObserver() {
		feirinhaDetailsViewModel
			.error()
			.observe(viewLifecycleOwner, Observer<SqliteExtendedCodeExceptionEnum> {
				verifyError(it)
			})
	}
	
	private fun handleActionDoneEvent(actionId: Int) = when(actionId) {
		EditorInfo.IME_ACTION_DONE -> {
			toolbarActionDone()
			true
		}
		else -> false
	}
	
	private fun initializeToolbar() {
		val title = when (extraFeirinhaDetailsFragmentEnum) {
			FeirinhaDetailsFragmentEnum.NEW_PRODUCT_STORE -> getString(R.string.lbl_from_another_store)
			FeirinhaDetailsFragmentEnum.EDIT_PRODUCT_STORE -> getString(R.string.lbl_edit_product_store)
			FeirinhaDetailsFragmentEnum.NEW_PRODUCT -> getString(R.string.lbl_new_feirinha_product)
			FeirinhaDetailsFragmentEnum.EDIT_PRODUCT -> getString(R.string.lbl_edit_product)
			else -> null
		}
		
		baseActivity(this)
			?.initializeDefaultToolbar(ToolbarNavigationData(
				navigationIconRes = R.drawable.ic_arrow_back,
				contentDescription = R.string.ctt_description_back
			), R.menu.menu_feirinha_details_edit, title, this, null)
			?.apply { setViewVisible(true) }
	}
	
	/**
	 * Any emitted value closes the screen; the Boolean itself is not inspected.
	 */
	private fun newFeirinhaProductStoreInsertedObserver() {
		feirinhaDetailsViewModel
				.newFeirinhaProductStoreInserted()
				.observe(viewLifecycleOwner, Observer<Boolean> {
					closeFragment()
				})
	}
	
	/**
	 * Each products() emission replaces the name autocomplete adapter with one built on the new
	 * list.
	 */
	private fun productNamesObserver() {
		feirinhaDetailsViewModel
			.products()
			.observe(viewLifecycleOwner, Observer<List<ProductEntity>> {
				binding.acProductName.setAdapter(
					AutoCompleteProductsNamesAdapter(
						it,
						requireContext()
					)
				)
			})
	}
	
	private fun productStoreEditedObserver() {
		feirinhaDetailsViewModel
				.productStoreUpdated()
				.observe(viewLifecycleOwner, Observer<Boolean> {
					closeFragment()
				})
	}
	
	/**
	 * With isEdit the list is shown unchanged and the row whose id equals
	 * productDetailsData.idProductType is selected; indexOfFirst yields -1 when no row matches.
	 * Otherwise a placeholder built with id 0 is put first, so for example [A(3), B(5)] is shown
	 * as [placeholder(0), A(3), B(5)].
	 */
	private fun productTypesObserver(isEdit: Boolean = false, isItemsdisabled: Boolean = false) {
		feirinhaDetailsViewModel
			.productTypes()
			.observe(viewLifecycleOwner, Observer<List<ProductTypeAdapterData>> {
				if(isEdit) {
					val productTypeAdapterDataIndex = it
						.indexOfFirst { productTypeAdapterData ->
							productTypeAdapterData.id == productDetailsData.idProductType
						}
					
					binding
						.spinnerType
						.adapter = SpinnerProductTypeAdapter(it, requireContext(), isItemsdisabled)
					binding
						.spinnerType
						.setSelection(productTypeAdapterDataIndex)
				} else {
					// Copied into a LinkedList so the placeholder can be prepended without
					// changing the observed list.
					val itens = LinkedList(it)
					itens
						.addFirst(
							ProductTypeAdapterData(
								0,
								"ic_category",
								getString(R.string.lbl_select_category)
							)
						)
					
					binding
						.spinnerType
						.adapter = SpinnerProductTypeAdapter(itens, requireContext())
				}
			})
	}
	
	/**
	 * The Int emitted by productUpdated is ignored; any emission closes the screen.
	 */
	private fun productUpdatedObserver() {
		feirinhaDetailsViewModel
				.productUpdated()
				.observe(viewLifecycleOwner, Observer<Int> {
					closeFragment()
				})
	}
	
	/**
	 * Requests all products, then observes products(), so the adapter is filled only when the view
	 * model emits.
	 */
	private fun setupAcProductName() {
		binding
			.acProductName
			.setTextColor(requireContext()
				.getColor(R.color.text_secondary))
		feirinhaDetailsViewModel.getAllProducts()
		productNamesObserver()
		defineAcProductNameEditorListener()
	}
	
	private fun setupAcStore() {
		binding
			.acStore
			.setTextColor(requireContext()
				.getColor(R.color.text_secondary))
		feirinhaDetailsViewModel.getStoresByPartOfName("")
		storesObserver()
	}
	
	/**
	 * Only name and type can change here: store, quantity, price and bought are hidden, and the
	 * observable gets just the product id, type and uppercased name, which toolbarActionDone turns
	 * into a ProductEntity.
	 */
	private fun setupEditProduct(editFeirinhaProductObservable: FeirinhaDetailsEditObservable) {
		productUpdatedObserver()
		setupSpinnerType(true)
		
		binding.tilStore.visibility = View.GONE
		binding.tilQuantity.visibility = View.GONE
		binding.swQuantity.visibility = View.GONE
		binding.tilPrice.visibility = View.GONE
		binding.cbBought.visibility = View.GONE
		
		binding
			.acProductName
			.requestFocus()
		
		defineAcProductNameEditorListener()
		
		editFeirinhaProductObservable.apply {
			idProduct = productDetailsData.idProduct
			idType = productDetailsData.idProductType
			name = productDetailsData
				.productName
				.uppercase(requireContext().getLocale())
		}
	}
	
	/**
	 * Name, type and store are locked and greyed, so only quantity, price and bought stay
	 * editable, and focus starts on quantity.
	 */
	private fun setupEditProductStore(editFeirinhaProductObservable: FeirinhaDetailsEditObservable) {
		binding.tilName.isEnabled = false
		binding.spinnerType.isEnabled = false
		setupSpinnerType(true, true)
		
		binding
			.acProductName
			.setTextColor(requireContext()
				.getColor(R.color.text_disabled))
		
		binding.tilStore.isEnabled = false
		binding
			.acStore
			.setTextColor(requireContext()
				.getColor(R.color.text_disabled))
		
		val storeName = productDetailsData
			.storeName
			.uppercase(requireContext().getLocale())

		// When hasSignificantDecimalPartAfterCeilTo holds for the stored quantity, checking the
		// switch sets DECIMAL_PLACES_QUANTITY through the listener before setupFragment binds the
		// observable.
		if(productDetailsData.quantity.hasSignificantDecimalPartAfterCeilTo())
			binding
				.swQuantity
				.isChecked = true
		
		editFeirinhaProductObservable.apply {
			idProduct = productDetailsData.idProduct
			idType = productDetailsData.idProductType
			name = productDetailsData
				.productName
				.uppercase(requireContext().getLocale())
			quantity = productDetailsData.quantity
			price = productDetailsData.price
			checked = productDetailsData.isMarked
			idStore = productDetailsData.idStore
			store = storeName
		}
		
		binding
			.tietQuantity
			.requestFocus()
		
		productStoreEditedObserver()
	}
	
	/**
	 * Mode setup only writes into the observable, and the observable is bound to the layout last,
	 * so the fields show the values written by the mode setup.
	 */
	private fun setupFragment() {
		val iso3Country = requireContext().getIso3Country()
		
		val editFeirinhaProductObservable = FeirinhaDetailsEditObservable()
		
		editFeirinhaProductObservable.apply {
			this.iso3Country = iso3Country.name
			idFeirinha = productDetailsData.idFeirinha
		}
		
		// The price key and quantity switch exist only in modes that show those fields;
		// EDIT_PRODUCT hides them.
		if(extraFeirinhaDetailsFragmentEnum != FeirinhaDetailsFragmentEnum.EDIT_PRODUCT) {
			defineTietPriceEditorListener()
			defineSwQuantityListener()
		}
		
		if(extraFeirinhaDetailsFragmentEnum == FeirinhaDetailsFragmentEnum.NEW_PRODUCT_STORE)
			setupNewProductStore(editFeirinhaProductObservable)
		else if(extraFeirinhaDetailsFragmentEnum == FeirinhaDetailsFragmentEnum.EDIT_PRODUCT_STORE)
			setupEditProductStore(editFeirinhaProductObservable)
		else if(extraFeirinhaDetailsFragmentEnum == FeirinhaDetailsFragmentEnum.NEW_PRODUCT)
			setupNewProduct()
		else if(extraFeirinhaDetailsFragmentEnum == FeirinhaDetailsFragmentEnum.EDIT_PRODUCT)
			setupEditProduct(editFeirinhaProductObservable)
		
		binding.editFeirinhaProduct = editFeirinhaProductObservable
	}
	
	/**
	 * Every field stays editable, the keyboard opens on the name, and both autocompletes are fed
	 * from the view model.
	 */
	private fun setupNewProduct() {
		binding.acProductName.showKeyboard()
		newFeirinhaProductStoreInsertedObserver()
		errorObserver()
		setupAcProductName()
		setupAcStore()
		setupSpinnerType()
	}
	
	/**
	 * The product is fixed and greyed; the user picks a store, which gets the keyboard.
	 */
	private fun setupNewProductStore(editFeirinhaProductObservable: FeirinhaDetailsEditObservable) {
		binding.tilName.isEnabled = false
		binding.spinnerType.isEnabled = false
		setupSpinnerType(true, true)
		
		binding
			.acProductName
			.setTextColor(requireContext()
				.getColor(R.color.text_disabled))
		feirinhaDetailsViewModel.getStoresByPartOfName("")
		
		editFeirinhaProductObservable.apply {
			idProduct = productDetailsData.idProduct
			idType = productDetailsData.idProductType
			name = productDetailsData
				.productName
				.uppercase(requireContext().getLocale())
		}
		
		setupAcStore()
		binding.acStore.showKeyboard()
		newFeirinhaProductStoreInsertedObserver()
		errorObserver()
	}
	
	private fun setupSpinnerType(isEdit: Boolean = false, isItemsdisabled: Boolean = false) {
		productTypesObserver(isEdit, isItemsdisabled)
		
		binding
			.spinnerType
			.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			// Per listener instance, so every call to setupSpinnerType starts again with the first
			// selection.
			var firstCall = true
			
			override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
				// Stores the adapter id of the chosen row as the type; the safe call skips it
				// while no observable is bound.
				binding
					.editFeirinhaProduct
					?.idType = id.toInt()
				// The first selection is fired by the spinner itself, not by the user
				if(!firstCall && !isEdit)
					binding
						.acStore
						.showKeyboard()
				
				firstCall = false
			}
			
			override fun onNothingSelected(parent: AdapterView<*>?) {}
		}
	}
	
	private fun storesObserver() {
		feirinhaDetailsViewModel
			.stores()
			.observe(viewLifecycleOwner, Observer<List<StoreEntity>> {
				binding.acStore.setAdapter(AutocompleteStoresAdapter(it, requireContext()))
			})
	}
	
	/**
	 * The save item is disabled before validating and re-enabled only on validation failure. After
	 * a request is sent, it stays disabled until verifyError runs or an observer closes the
	 * screen.
	 */
	private fun toolbarActionDone() {
		view?.hideKeyboard()
		enableDisableSaveButton(false)
		clearProductStoreError()
		if(!editFeirinhaProductValidator.validate()) {
			enableDisableSaveButton(true)
			return
		}
		
		binding.editFeirinhaProduct?.apply {
			// createProductDetails is called on the observable, the apply receiver, and its result
			// is used by three of the four modes.
			val productDetails = createProductDetails()
			
			// Used as a statement, so a mode value matching no branch sends nothing.
			when(extraFeirinhaDetailsFragmentEnum) {
				FeirinhaDetailsFragmentEnum.NEW_PRODUCT_STORE,
				FeirinhaDetailsFragmentEnum.NEW_PRODUCT ->
					feirinhaDetailsViewModel.newProductStore(productDetails)
				FeirinhaDetailsFragmentEnum.EDIT_PRODUCT_STORE ->
					feirinhaDetailsViewModel.updateFeirinhaProductStore(productDetails, true)
				FeirinhaDetailsFragmentEnum.EDIT_PRODUCT ->
					feirinhaDetailsViewModel.updateProduct(
						ProductEntity(idProduct, name, idType)
					)
			}
		}
	}
	
	/**
	 * Primary key and unique violations both put the duplicate message on the store field and
	 * reopen its keyboard. SQL_UNKNOWN shows a snackbar and reports through catchedException.
	 * Every case, including null, re-enables saving.
	 */
	private fun verifyError(error: SqliteExtendedCodeExceptionEnum?) {
		when (error) {
			SqliteExtendedCodeExceptionEnum.SQL_CONSTRAINT_PRIMARY_KEY, // the list's (feirinha, product, store) key
			SqliteExtendedCodeExceptionEnum.SQL_CONSTRAINT_UNIQUE -> {
				binding
					.tilStore
					.error = getString(R.string.error_product_store_exists)
				binding
					.acStore
					.showKeyboard()
			}
			
			SqliteExtendedCodeExceptionEnum.SQL_UNKNOWN -> {
				view?.showSnackbar(R.string.error_unknown, Snackbar.LENGTH_LONG)
				// The report message is prefixed with the binding class name so its origin can be
				// told apart.
				catchedException(Exception("${binding::class.java.name}.verifyError() SQL_UNKNOWN:" + getString(R.string.error_unknown)))
			}
			else -> {}
		}
		enableDisableSaveButton(true)
	}
	
	/**
	 * Runs after onCreateView, so binding exists. The toolbar is built first so the done item
	 * exists when the form first enables or disables it.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		initializeToolbar()
		setupFragment()
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		// Not attached here; the fragment manager adds the returned root to the container.
		binding = FragmentFeirinhaDetailsEditBinding.inflate(
			inflater, container, false
		)
		return binding.root
	}
	
	/**
	 * Receives toolbar clicks because initializeToolbar passes this fragment as the menu listener;
	 * only the done item is handled.
	 */
	override fun onMenuItemClick(item: MenuItem?): Boolean {
		return when (item?.itemId) {
			R.id.action_done -> {
				toolbarActionDone()
				true
			}
			else -> false
		}
	}
}
