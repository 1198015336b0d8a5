/*
 * Provides a search toolbar that sends the typed query and the ticked option checkboxes, as a
 * SearchSetupData, to a callback given through setup. Searches reach no one until setup runs,
 * because setup stores the callback, labels up to four tagged checkboxes, restores any saved
 * query, shows the view and records the toolbar to reveal on close. Typing, toggling an option
 * while text is present, and closing each rebuild the data from the current field and checkboxes.
 * A visibility change to GONE calls reset, so every reopening starts from an empty, expanded
 * state.
 */
package alnelin.feirinha.view.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import alnelin.feirinha.R
import alnelin.feirinha.databinding.ToolbarSearchBinding
import alnelin.feirinha.utils.defineViewVisibility
import alnelin.feirinha.utils.hideKeyboard
import alnelin.feirinha.utils.setViewVisible
import alnelin.feirinha.utils.showKeyboard

/*
    Toolbar is shown in place of the default Toolbar when 'setup' is called
     and hands the default Toolbar back when it is closed.
 */

class SearchToolbarView : Toolbar {
    private val binding: ToolbarSearchBinding
    private var defaultToolbar: Toolbar? = null
    /**
     * Checkboxes are found by tags "0" to "3", so options at index 4 or above are skipped.
     */
    private val maximumOptionsQuantity = 4
    /**
     * Maps each option label to its checkbox. Because it is a HashMap, getCheckedOptions returns
     * labels in hash order, not in the order given to setup.
     */
    private var searchByOptionsMap = hashMapOf<String, CheckBox>()
    private var searchMethod: ((SearchSetupData) -> Unit)? = null
    /**
     * This is true while the options panel is expanded. reset returns it to true.
     */
    private var showSearchOptions = true

    /**
     * The layout is inflated straight into this toolbar, and the content insets are zeroed so it
     * fills the bar's full width.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ToolbarSearchBinding.inflate(LayoutInflater.from(context), this, true)
        setContentInsetsAbsolute(0, 0)
        setupChildrenBehaviour()
    }

    /**
     * This is for hosts that track whether the search toolbar is open. The default
     * closesSearchToolbar hides the view, requests a restored list and clears both host fields.
     */
    interface ViewBackPress {
        var isSearchToolbarShowing: Boolean
        var lastSearchSetup: SearchSetupData?

        fun closesSearchToolbar(
            viewBackPress: ViewBackPress,
            searchToolbarView: SearchToolbarView?
        ) {

            searchToolbarView?.setViewVisible(false)
            searchToolbarView?.restoreList()
            viewBackPress.isSearchToolbarShowing = false
            viewBackPress.lastSearchSetup = null
        }
    }

    /**
     * search sets at most one of restoreList and clearList per call.
     */
    data class SearchSetupData(
        val search: String,
        val options: List<String>,
        val restoreList: Boolean = false,
        val clearList: Boolean = false
    )

    /**
     * Only DONE is consumed, returning true. It hides the keyboard and collapses the options if
     * they are expanded.
     */
    private fun acSearchImeOptionsHandle() {
        binding.acSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    this.hideKeyboard()
                    if (showSearchOptions) {
                        shrinkExpandClickBehaviour()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun defineAcSearchQueryProcess() {
        binding.acSearch.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    when {
                        // Deleting the last character leaves "" and sends a clearList search. That
                        // only happens while this view is VISIBLE, so the text cleared by reset
                        // after closing sends nothing.
                        text.isNullOrBlank().not() -> {
                            search()
                        }
                        text != null && text.isBlank() && visibility == VISIBLE -> {
                            search(clearList = true)
                        }
                    }
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            }
        )
    }

    /**
     * With no saved setup, a clearList search starts the callback from empty. Saved option names
     * without a mapped checkbox are ignored. setText fires the text watcher, so a non-blank saved
     * query searches with the restored checks already in place.
     */
    private fun defineSavedState(searchSetup: SearchSetupData?) {
        when (searchSetup) {
            null -> search(clearList = true)
            else -> {
                for (searchOption in searchSetup.options) {
                    searchByOptionsMap[searchOption]?.isChecked = true
                }

                binding.acSearch.setText(searchSetup.search)
                binding.acSearch.setSelection(searchSetup.search.length)
            }
        }
    }

    private fun defineSearchMethod(searchMethod: (SearchSetupData) -> Unit) {
        this.searchMethod = searchMethod
    }

    /**
     * For example, five options fill tags "0" to "3" and the fifth is skipped because 4 > 3.
     */
    private fun defineSearchOptions(vararg options: String) {
        for ((index, option) in options.withIndex()) {
            if (index > maximumOptionsQuantity - 1) continue

            findViewWithTag<CheckBox>(index.toString())?.let {
                it.text = option
                it.visibility = VISIBLE
                optionsListener(it)
                searchByOptionsMap[option] = it
            }
        }
    }

    private fun defineShrinkExpandIcon() {
        when (showSearchOptions) {
            true -> binding.ibShrinkExpand.setImageResource(R.drawable.ic_arrow_up)
            false -> binding.ibShrinkExpand.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    private fun getCheckedOptions(): List<String> {
        val optionsChecked = mutableListOf<String>()
        for (searchOption in searchByOptionsMap) {
            if (searchOption.value.isChecked) {
                optionsChecked.add(searchOption.key)
            }
        }
        return optionsChecked
    }

    /**
     * Setting GONE triggers onVisibilityChanged, which runs reset before the search below. The
     * restoreList data therefore carries an empty query and no options.
     */
    private fun ibCloseClick() {
        binding.ibClose.setOnClickListener {
            hideKeyboard()
            visibility = GONE
            defaultToolbar?.setViewVisible(true)
            search(restoreList = true)
        }
    }

    private fun informDefaultToolbar(defaultToolbar: Toolbar?) {
        this.defaultToolbar = defaultToolbar
    }

    private fun llShrinkExpandClick() {
        binding.ibShrinkExpand.setOnClickListener {
            shrinkExpandClickBehaviour()
        }
    }

    private fun openKeyboardWithFocusOnAcSearch() {
        binding.acSearch.showKeyboard()
    }

    /**
     * Toggling any option searches again only when there is query text.
     */
    private fun optionsListener(checkBox: CheckBox) {
        checkBox.setOnCheckedChangeListener { _, _ ->
            if (binding.acSearch.text.isNullOrBlank().not()) {
                search()
            }
        }
    }

    /**
     * This runs on every change to GONE and clears the query, the result count and all checks.
     */
    private fun reset() {
        showSearchOptions = true
        binding.acSearch.text = null
        binding.tvSearchResult.text = null

        for (option in searchByOptionsMap) {
            option.value.isChecked = false
        }

        binding.ibShrinkExpand.setImageResource(R.drawable.ic_arrow_up)
        binding.clSearchOptions.visibility = VISIBLE
    }

    /**
     * Each call builds the data fresh from the field and the checkboxes. Before setup stores a
     * callback, it does nothing.
     */
    @Synchronized
    private fun search(restoreList: Boolean = false, clearList: Boolean = false) {
        searchMethod?.invoke(SearchSetupData(binding.acSearch.text.toString(), getCheckedOptions(),
            restoreList, clearList))
    }

    /**
     * These views are shown or hidden together by the shrink/expand toggle.
     */
    private fun searchOptionsViews(): Array<View> {
        val views = mutableListOf<View>()
        views.addAll(searchByOptionsMap.values)
        views.add(binding.tvSearchOptions)
        return views.toTypedArray()
    }

    private fun setupChildrenBehaviour() {
        ibCloseClick()
        llShrinkExpandClick()
        acSearchImeOptionsHandle()
        defineAcSearchQueryProcess()
    }

    /**
     * When collapsing, the checkboxes and the label go INVISIBLE and their container goes GONE.
     * Expanding restores both.
     */
    private fun shrinkExpandClickBehaviour() {
        showSearchOptions = !showSearchOptions
        when (showSearchOptions) {
            true -> defineViewVisibility(*searchOptionsViews(), visibility = VISIBLE)
            false -> defineViewVisibility(*searchOptionsViews(), visibility = INVISIBLE)
        }
        binding.clSearchOptions.visibility = if (!showSearchOptions) GONE else VISIBLE
        defineShrinkExpandIcon()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        when (visibility) {
            VISIBLE -> {}
            INVISIBLE -> {}
            GONE -> reset()
        }
    }

    /**
     * Requests the unfiltered list. closesSearchToolbar calls this after hiding the view.
     */
    fun restoreList() {
        search(restoreList = true)
    }

    /**
     * Formats the count into a string resource. reset clears it.
     */
    @Synchronized
    fun setSearchResultQuantity(quantity: Int) {
        binding.tvSearchResult.text =
            context.getString(R.string.info_search_result_quantity, quantity)
    }

    /**
     * Order matters here. The callback is stored before defineSavedState can search, and options
     * are labelled first so the saved checks find their checkboxes. The keyboard opens only for a
     * fresh search. The default toolbar is only recorded here, and the close button reveals it.
     */
    fun setup(
        searchByOptions: Array<String>,
        searchMethod: (SearchSetupData) -> Unit,
        searchSetup: SearchSetupData? = null,
        defaultToolbar: Toolbar? = null
    ) {

        defineSearchMethod(searchMethod)
        defineSearchOptions(*searchByOptions)
        defineSavedState(searchSetup)
        visibility = VISIBLE

        if (searchSetup == null) openKeyboardWithFocusOnAcSearch()
        informDefaultToolbar(defaultToolbar)
    }
}
