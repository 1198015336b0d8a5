/*
 * Robolectric tests drive the list-details screen end to end. openDetails starts the app, creates
 * a list named FEIRA through the lists screen's menu, and opens the details activity from the
 * intent that screen started. Small extension helpers press toolbar items, type, click and read
 * views by id, and each action is followed by idle(). expect polls because Room and the list
 * differ finish their work on other threads. shown() turns the adapter's current list into compact
 * strings so whole lists can be compared, and add() drives the add-product sub-screen until the
 * fragment back stack is empty again.
 */
package alnelin.feirinha

import alnelin.feirinha.model.room.entity.ProductEntity
import alnelin.feirinha.model.room.entity.StoreEntity
import alnelin.feirinha.utils.reduceDouble
import alnelin.feirinha.view.FeirinhaActivity
import alnelin.feirinha.view.FeirinhaDetailsActivity
import alnelin.feirinha.view.adapter.FeirinhaDetailsAdapter
import alnelin.feirinha.view.data.ProductTypeAdapterData
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The details of a list (FeirinhaDetailsActivity and its fragments), reached from the app's start by creating a list.
 */
class DetailsTest : AppTest() {

    /** Idles (and lets Room's and the list differ's threads work) until [actual] gives [expected]. */
    fun <T> expect(expected: T, actual: () -> T) {
        // Makes up to 150 tries with 20 ms sleeps between them and returns as soon as the value
        // matches; otherwise the final assertEquals reports the last value seen.
        repeat(150) { idle(); if (actual() == expected) return; Thread.sleep(20) }
        assertEquals(expected, actual())
    }

    /**
     * Runs the toolbar item by id as if it were tapped, without needing its view on screen, then
     * idles so the fragment change it starts can complete.
     */
    fun Activity.menu(id: Int) { findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(id, 0); idle() }
    /**
     * setText fires the field's text watchers, so formatting fields rewrite the value at once; in
     * weight mode the typed digits "1250" are read back as "1.250".
     */
    fun Activity.type(id: Int, value: String) { findViewById<EditText>(id)!!.setText(value); idle() }
    fun Activity.click(id: Int) { findViewById<View>(id)!!.performClick(); idle() }
    fun View.click(id: Int) { findViewById<View>(id)!!.performClick(); idle() }
    fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Gives null when the field shows no error, which the assertions compare against directly.
     */
    fun Activity.error(id: Int) = findViewById<TextInputLayout>(id)!!.error?.toString()
    fun Activity.visible(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE
    val Activity.bar get() = findViewById<Toolbar>(R.id.toolbar)!!.title.toString()
    /**
     * Counts back-stack entries: 0 means the add or edit sub-screen has closed, and 1 means it is
     * still open, for example after a rejected save.
     */
    val Activity.subScreens get() = (this as FeirinhaDetailsActivity).supportFragmentManager.backStackEntryCount

    fun openDetails(): FeirinhaDetailsActivity {
        val lists = startApp()
        lists.menu(R.id.toolbar_action_add_feirinha)
        lists.type(R.id.tietName, "FEIRA")
        lists.menu(R.id.action_done)
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept on the same
        // call that first sees it; a second call would give null.
        expect(true) { shadowOf(lists).nextStartedActivity?.also { intent = it } != null }
        return open<FeirinhaDetailsActivity>(intent!!).also { idle() }
    }

    val Activity.rv get() = findViewById<RecyclerView>(R.id.rvFeirinhaDetails)!!

    /** The list as the adapter holds it: per product "name|store quantity*price [bought]|..." */
    fun Activity.shown() = (rv.adapter as FeirinhaDetailsAdapter).currentList.map { p ->
        p[0].productName + p.joinToString("") { "|${it.storeName} ${it.quantity}*${it.price}" + if (it.isMarked) " bought" else "" }
    }

    /**
     * findViewHolderForAdapterPosition gives null for items that are not laid out, so the !! fails
     * for positions off screen; callers only use cards near the top, after expect has seen the
     * list settle.
     */
    fun Activity.card(product: Int): View = rv.findViewHolderForAdapterPosition(product)!!.itemView
    /**
     * Store rows are the children of the card's llStores, in the same order as the "|store" parts
     * of shown().
     */
    fun Activity.row(product: Int, store: Int = 0): View = card(product).findViewById<ViewGroup>(R.id.llStores)!!.getChildAt(store)

    /** Taps [anchor] (an options button) and then the item [itemId] of the popup menu it shows. */
    fun popup(anchor: View, itemId: Int) {
        // The click shows a popup window; the latest one is then searched depth-first, and the
        // first ListView inside it holds the menu entries.
        anchor.performClick(); idle()
        fun find(v: View): ListView? = v as? ListView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(shadowOf(app).latestPopupWindow.contentView)!!
        // first throws if no entry has the requested item id, so an option that is missing from
        // the menu fails the test here.
        val pos = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(null, pos, list.adapter.getItemId(pos)); idle()
    }

    fun Activity.category(name: String) {
        val spinner = findViewById<Spinner>(R.id.spinnerType)!!
        // Matches the translated label, so the names passed in depend on the device locale; the
        // Portuguese test passes "Grãos".
        spinner.setSelection((0 until spinner.count).first { (spinner.getItemAtPosition(it) as ProductTypeAdapterData).translation == name })
        idle()
    }

    /** Adds a product through the "add product" screen; [saved]: waits until it closes. */
    fun Activity.add(name: String, store: String = "", qty: String = "1", price: String = "", category: String? = null,
                     bought: Boolean = false, saved: Boolean = true) {
        menu(R.id.action_add_product)
        // The category spinner's adapter is filled asynchronously; picking a category before it
        // exists would make first() throw.
        expect(true) { findViewById<Spinner>(R.id.spinnerType)?.adapter != null }
        category?.let { category(it) }
        type(R.id.acProductName, name); type(R.id.acStore, store); type(R.id.tietQuantity, qty); type(R.id.tietPrice, price)
        // The checkbox toggles, so clicking it once on a fresh form marks the product as bought.
        if (bought) click(R.id.cbBought)
        menu(R.id.action_done)
        // With saved = false, the screen stays open so the caller can read validation errors.
        if (saved) expect(0) { subScreens }
    }

    /**
     * Prices are typed in cents: "1000" is 10.0 and "250" is 2.5. Bought total is 2*10 = 20.00,
     * and the full total is 20 + 3*2.5 + 1*3 = 30.50. The item count is 1/2 because Banana counts
     * once across its two stores, and the product that is not bought is listed first.
     */
    @Test
    fun listShowsTotalsAndOneRowPerStoreNotBoughtFirst() {
        val d = openDetails()
        assertEquals("FEIRA", d.bar)
        // An empty list shows the placeholder, and each total shows "bought/all" on two lines.
        assertEquals(listOf(true, "$0.00\n/$0.00", "0\n/0"), listOf(d.visible(R.id.tvEmptyList), d.text(R.id.tvTotalPrice), d.text(R.id.tvTotalItems)))

        d.add("Maçã", qty = "2", price = "1000", bought = true)
        d.add("Banana", "Mercado", "3", "250")
        d.add("Banana", "Feira", "1", "300")
        expect(listOf("Banana|Mercado 3.0*2.5|Feira 1.0*3.0", "Maçã|No store 2.0*10.0 bought")) { d.shown() }
        expect(listOf(false, "$20.00\n/$30.50", "1\n/2")) { listOf(d.visible(R.id.tvEmptyList), d.text(R.id.tvTotalPrice), d.text(R.id.tvTotalItems)) }
        // The row shows quantity 3.0 as "3 ×" and price 2.5 as "$2.50".
        assertEquals(listOf("Banana", "Mercado", "3 ×", "$2.50", "Feira"), listOf(d.card(0).text(R.id.tvProductName),
            d.row(0, 0).text(R.id.tvStoreName), d.row(0, 0).text(R.id.tvQuantity), d.row(0, 0).text(R.id.tvPrice), d.row(0, 1).text(R.id.tvStoreName)))
        // a quantity that rounds up to a whole number shows that number
        assertEquals("3", 2.9999.reduceDouble(Locale.US))

        // scroll-up button: shown once the list is scrolled down, scrolls back to the top
        listOf("Café", "Leite", "Pão", "Queijo").forEach { d.add(it) }
        // Six products are enough for the list to scroll.
        expect(6) { d.shown().size }
        assertFalse(d.visible(R.id.fabScrollUp))
        // Scrolling 2000 px down moves the top out of view, which is what shows the button.
        d.rv.smoothScrollBy(0, 2000); idle()
        assertEquals(true, d.visible(R.id.fabScrollUp))
        d.click(R.id.fabScrollUp)
        // canScrollVertically(-1) false means the list is back at the top, and the button hides
        // again.
        assertEquals(listOf(false, false), listOf(d.rv.canScrollVertically(-1), d.visible(R.id.fabScrollUp)))
    }

    /**
     * Checks that the name and store fields suggest entries already saved, that the category
     * spinner lists categories, and that IME "done" on the price field saves the product.
     */
    @Test
    fun addProductSuggestsKnownNamesAndStoresAndSavesWithImeDone() {
        val d = openDetails()
        d.add("Banana", "Mercado", "3", "250")
        d.add("Maçã", "Feira")
        d.menu(R.id.action_add_product)
        assertEquals("New product", d.bar)
        val spinner = d.findViewById<Spinner>(R.id.spinnerType)!!
        expect(true) { spinner.adapter != null }
        assertEquals(listOf("Select a category", "Alcoholic drinks", "Automotive"),
            (0..2).map { (spinner.getItemAtPosition(it) as ProductTypeAdapterData).translation })

        // one harmless mistake: no name
        d.type(R.id.tietPrice, "399")
        // IME "done" on the price field acts as save; with no name typed, the name error appears
        // and the screen stays open.
        d.findViewById<EditText>(R.id.tietPrice)!!.onEditorAction(EditorInfo.IME_ACTION_DONE); idle()
        assertEquals("It must have from 1 to 60 characters.", d.error(R.id.tilName))

        val name = d.findViewById<AutoCompleteTextView>(R.id.acProductName)!!
        d.type(R.id.acProductName, "maca")
        // Suggestions match without regard to case or accents, so "maca" finds "Maçã".
        expect(listOf("Maçã")) { List(name.adapter.count) { (name.adapter.getItem(it) as ProductEntity).name } }
        d.type(R.id.acProductName, "Uva")
        d.category("Fruits and vegetable")
        val store = d.findViewById<AutoCompleteTextView>(R.id.acStore)!!
        d.type(R.id.acStore, "merc")
        expect(listOf("Mercado")) { List(store.adapter.count) { (store.adapter.getItem(it) as StoreEntity).name } }
        d.type(R.id.acStore, "Mercado")
        // The switch turns on weight mode with three decimals, so the typed digits "1250" are
        // stored as 1.25.
        d.click(R.id.swQuantity)   // by weight: three decimals
        d.type(R.id.tietQuantity, "1250")
        d.type(R.id.tietPrice, "399")
        d.click(R.id.cbBought)
        assertEquals("1.250", d.text(R.id.tietQuantity))
        d.findViewById<EditText>(R.id.tietPrice)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        expect(0) { d.subScreens }
        // "399" becomes 3.99, and Maçã, saved with no price, shows 0.0.
        expect(listOf("Banana|Mercado 3.0*2.5", "Maçã|Feira 1.0*0.0", "Uva|Mercado 1.25*3.99 bought")) { d.shown() }
        // The toolbar title returns to the list's name once the sub-screen closes.
        assertEquals(listOf("Fruits and vegetable", "FEIRA"), listOf(d.card(2).text(R.id.tvProductType), d.bar))
    }

    /**
     * Checks the 1 to 60 character limits on name and store, and the rejection of a product
     * already listed for the same store.
     */
    @Test
    fun addProductChecksNameAndStoreRangesAndProductsAlreadyInTheStore() {
        val d = openDetails()
        d.add("Banana", "Mercado")
        // 61 characters is one over the limit, so the screen stays open with the name error.
        d.add("B".repeat(61), "Mercado", saved = false)
        assertEquals(listOf("It must have from 1 to 60 characters.", null), listOf(d.error(R.id.tilName), d.error(R.id.tilStore)))
        // A padded lower-case name is accepted while the 61-character store still fails, so only
        // the store error shows.
        d.type(R.id.acProductName, " banana ")
        d.type(R.id.acStore, "S".repeat(61))
        d.menu(R.id.action_done)
        assertEquals(listOf(null, "It must have from 1 to 60 characters."), listOf(d.error(R.id.tilName), d.error(R.id.tilStore)))
        d.type(R.id.acStore, "mercado")   // the same product and store, in other case
        d.menu(R.id.action_done)
        // The duplicate check ignores case, and the rejected save keeps the sub-screen open.
        expect("This product is already listed for this store.") { d.error(R.id.tilStore) }
        assertEquals(1, d.subScreens)
        d.type(R.id.acStore, "")          // blank: the default store; the name joins the known product
        d.menu(R.id.action_done)
        expect(0) { d.subScreens }
        d.add("N".repeat(60), "S".repeat(60))
        // Exactly 60 characters passes both limits. " banana " was saved under the known product
        // Banana, which now has rows for "No store" and "Mercado".
        expect(listOf("Banana|No store 1.0*0.0|Mercado 1.0*0.0", "N".repeat(60) + "|" + "S".repeat(60) + " 1.0*0.0")) { d.shown() }

        // from another store, into a store that already has it
        d.row(0, 0).click(R.id.ibAddStore)
        // Adding from another store fills in the product name in upper case and disables the name
        // field.
        assertEquals(listOf("From another store", "BANANA", false), listOf(d.bar, d.text(R.id.acProductName), d.findViewById<View>(R.id.tilName)!!.isEnabled))
        d.type(R.id.acStore, "Mercado")
        d.menu(R.id.action_done)
        // Even here, a store that already holds the product is refused.
        expect("This product is already listed for this store.") { d.error(R.id.tilStore) }
        // no category chosen: "Others"
        assertEquals("Others", d.card(0).text(R.id.tvProductType))
    }

    /**
     * Runs with Brazilian Portuguese resources, so labels and the default store name come from
     * that locale.
     */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun onAPortugueseDeviceCategoriesAndTheDefaultStoreArePortuguese() {
        val d = openDetails()
        d.add("Arroz", category = "Grãos")
        d.add("Sal")
        // The default store is shown as "Sem loja" in this locale.
        expect(listOf("Arroz|Sem loja 1.0*0.0", "Sal|Sem loja 1.0*0.0")) { d.shown() }
        assertEquals(listOf("Grãos", "Outros"), (0..1).map { d.card(it).text(R.id.tvProductType) })
    }

    /**
     * Marking a store row moves its product to the end. The bought total becomes 3*2.5 = 7.50 out
     * of 7.50 + 5 = 12.50.
     */
    @Test
    fun storeRowsAreMarkedCountedEditedAddedFromAnotherStoreAndDeleted() {
        val d = openDetails()
        d.add("Banana", "Mercado", "3", "250")
        d.add("Leite", "Mercado", "1", "500")
        d.row(0).click(R.id.cbMarked)
        expect(listOf("Leite|Mercado 1.0*5.0", "Banana|Mercado 3.0*2.5 bought")) { d.shown() }
        expect("$7.50\n/$12.50") { d.text(R.id.tvTotalPrice) }

        // Leite is now first, so row(0) is its Mercado row.
        popup(d.row(0).findViewById(R.id.ibStoreOptions)!!, R.id.action_add_one)
        expect("Leite|Mercado 2.0*5.0") { d.shown()[0] }
        repeat(2) {
            popup(d.row(0).findViewById(R.id.ibStoreOptions)!!, R.id.action_less_one)
            // Pass 0 expects quantity 1.0 and pass 1 expects 0.0.
            expect("Leite|Mercado ${1 - it}.0*5.0") { d.shown()[0] }
        }
        popup(d.row(0).findViewById(R.id.ibStoreOptions)!!, R.id.action_less_one)   // never below 0

        d.row(0).click(R.id.ibAddStore)
        d.type(R.id.acStore, "Feira")
        d.type(R.id.tietQuantity, "2")
        d.type(R.id.tietPrice, "300")
        d.menu(R.id.action_done)
        // The quantity of 0 is kept, and the new store row is added after it.
        expect("Leite|Mercado 0.0*5.0|Feira 2.0*3.0") { d.shown()[0] }

        popup(d.row(0, 0).findViewById(R.id.ibStoreOptions)!!, R.id.action_edit)
        // The edit form shows names in upper case and the price formatted with two decimals.
        assertEquals(listOf("Edit product in store", "LEITE", "MERCADO", "5.00"),
            listOf(d.bar, d.text(R.id.acProductName), d.text(R.id.acStore), d.text(R.id.tietPrice)))
        d.type(R.id.tietQuantity, "4")
        d.type(R.id.tietPrice, "199")
        d.click(R.id.cbBought)
        d.menu(R.id.action_done)
        // "199" becomes 1.99, and the edited row is marked as bought.
        expect(listOf("Banana|Mercado 3.0*2.5 bought", "Leite|Mercado 4.0*1.99 bought|Feira 2.0*3.0")) { d.shown() }

        popup(d.row(1, 0).findViewById(R.id.ibStoreOptions)!!, R.id.action_delete)
        // Only the Feira row is left and it is not bought, so Leite moves first. Totals are 7.50
        // bought of 7.50 + 2*3 = 13.50, with 1 of 2 items bought.
        expect(listOf("Leite|Feira 2.0*3.0", "Banana|Mercado 3.0*2.5 bought")) { d.shown() }
        expect(listOf("$7.50\n/$13.50", "1\n/2")) { listOf(d.text(R.id.tvTotalPrice), d.text(R.id.tvTotalItems)) }
    }

    /**
     * Editing a product changes its name and category for every store row; deleting it removes all
     * of its rows.
     */
    @Test
    fun productsAreRenamedRecategorizedAndDeletedFromEveryStore() {
        val d = openDetails()
        d.add("Banana", "Mercado")
        d.add("Banana", "Feira")
        d.add("Leite", "Feira")
        expect(2) { d.shown().size }
        popup(d.card(0).findViewById(R.id.ibProductOptions)!!, R.id.action_edit)
        // Product edit hides the store field, since it applies to every store.
        assertEquals(listOf("Edit product", "BANANA", false), listOf(d.bar, d.text(R.id.acProductName), d.visible(R.id.tilStore)))
        d.type(R.id.acProductName, "")
        d.menu(R.id.action_done)
        // An empty name is refused and the sub-screen stays open.
        assertEquals(listOf("It must have from 1 to 60 characters.", 1), listOf(d.error(R.id.tilName), d.subScreens))
        d.type(R.id.acProductName, "Pera")
        d.category("Fruits and vegetable")
        d.menu(R.id.action_done)
        // The renamed product keeps both store rows and now sorts after Leite.
        expect(listOf("Leite|Feira 1.0*0.0", "Pera|Mercado 1.0*0.0|Feira 1.0*0.0")) { d.shown() }
        assertEquals("Fruits and vegetable", d.card(1).text(R.id.tvProductType))

        popup(d.card(1).findViewById(R.id.ibProductOptions)!!, R.id.action_delete)
        expect(listOf("Leite|Feira 1.0*0.0")) { d.shown() }
        // Deleting the product removes both of its rows, leaving 0 of 1 item bought.
        expect("0\n/1") { d.text(R.id.tvTotalItems) }
    }

    /**
     * Checks that search filters by product, category or store text, ignores accents, and that
     * closing the search restores the full list.
     */
    @Test
    fun searchFiltersByProductCategoryAndStoreIgnoringAccents() {
        val d = openDetails()
        d.add("Maçã", "Feira", category = "Fruits and vegetable")
        d.add("Banana", "Mercado")
        d.add("Sabão", "Mercado", category = "Cleaning products")
        expect(3) { d.shown().size }
        d.menu(R.id.action_search)
        // The search bar replaces the toolbar while it is open.
        assertEquals(listOf(true, false), listOf(d.visible(R.id.toolbar_search), d.visible(R.id.toolbar)))
        // The search options are checkboxes found by the tags "0", "1" and "2".
        val option = { tag: String -> d.findViewById<View>(R.id.toolbar_search)!!.findViewWithTag<CheckBox>(tag)!! }
        assertEquals(listOf("Product", "Category", "Store"), listOf("0", "1", "2").map { option(it).text.toString() })

        // Accents are ignored, so "MACA" finds "Maçã".
        d.type(R.id.acSearch, "MACA")
        expect(listOf("Maçã|Feira 1.0*0.0")) { d.shown() }
        assertEquals("1 found", d.text(R.id.tvSearchResult))
        d.type(R.id.acSearch, "merc")
        expect(listOf("Banana", "Sabão")) { d.shown().map { it.substringBefore("|") } }
        assertEquals("2 found", d.text(R.id.tvSearchResult))
        option("0").performClick()        // by product only: no product is named so
        expect(listOf<String>()) { d.shown() }
        option("2").performClick()        // and by store
        expect(2) { d.shown().size }
        // These toggles change the option mix before the category text is searched.
        option("0").performClick(); option("2").performClick(); option("1").performClick()
        d.type(R.id.acSearch, "clean")    // by category
        expect(listOf("Sabão")) { d.shown().map { it.substringBefore("|") } }

        // ibShrinkExpand toggles the options panel each time it is tapped.
        d.click(R.id.ibShrinkExpand)
        assertFalse(d.visible(R.id.clSearchOptions))
        d.click(R.id.ibShrinkExpand)
        assertEquals(true, d.visible(R.id.clSearchOptions))

        // Closing the search brings back the toolbar and the unfiltered list.
        d.click(R.id.ibClose)
        assertEquals(listOf(false, true), listOf(d.visible(R.id.toolbar_search), d.visible(R.id.toolbar)))
        expect(listOf("Banana", "Maçã", "Sabão")) { d.shown().map { it.substringBefore("|") } }
    }

    /**
     * Back closes, in order, the sub-screen, then the search, and only then starts the lists
     * activity.
     */
    @Test
    fun backClosesTheSubScreenThenTheSearchThenReturnsToTheLists() {
        val d = openDetails()
        d.add("Banana", "Mercado")
        d.add("Leite", "Mercado")
        d.menu(R.id.action_search)
        d.type(R.id.acSearch, "ban")
        expect(1) { d.shown().size }
        d.row(0).click(R.id.ibAddStore)
        assertEquals(listOf("From another store", false), listOf(d.bar, d.visible(R.id.toolbar_search)))

        // The first back closes only the sub-screen; the search bar was hidden while the
        // sub-screen was open.
        d.onBackPressed(); idle()
        assertEquals(listOf(0, "FEIRA"), listOf(d.subScreens, d.bar))
        // No activity has been started yet, so this back stayed within the screen.
        assertNull(shadowOf(d).nextStartedActivity)
        // The second back closes the search, and the list is shown unfiltered again.
        d.onBackPressed(); idle()
        expect(2) { d.shown().size }
        assertEquals(listOf(false, true), listOf(d.visible(R.id.toolbar_search), d.visible(R.id.toolbar)))
        assertNull(shadowOf(d).nextStartedActivity)
        // The third back starts the lists activity.
        d.onBackPressed()
        assertEquals(FeirinhaActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
    }

    /**
     * Checks that the spending alert appears once the bought value reaches the limit, and that
     * tapping it turns the alert off.
     */
    @Test
    fun spendingAlertShowsWhenTheBoughtValueReachesItAndATapTurnsItOff() {
        val d = openDetails()
        d.add("Queijo", "Mercado", "1", "3000")
        d.menu(R.id.action_total_price_alert)
        // "2500" is a limit of 25.00, and cbSpendAlert turns the alert on.
        d.type(R.id.tietHowMuchWantSpend, "2500")
        d.click(R.id.cbSpendAlert)
        d.findViewById<EditText>(R.id.tietHowMuchWantSpend)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        expect(0) { d.subScreens }
        assertFalse(d.visible(R.id.tvAlert))    // nothing bought yet

        d.row(0).click(R.id.cbMarked)
        // Marking the row brings the bought value to 30.00, which is at least 25.00, so the alert
        // shows.
        expect(true) { d.visible(R.id.tvAlert) }
        assertEquals("You reached your spending limit of $25.00.", d.text(R.id.tvAlert))
        // Tapping the alert both hides it and switches it off.
        d.click(R.id.tvAlert)
        assertFalse(d.visible(R.id.tvAlert))
        popup(d.row(0).findViewById(R.id.ibStoreOptions)!!, R.id.action_add_one)
        // One more unit brings the total to 60.00, yet the alert stays hidden because it was
        // switched off.
        expect("$60.00\n/$60.00") { d.text(R.id.tvTotalPrice) }
        assertFalse(d.visible(R.id.tvAlert))    // turned off

        d.menu(R.id.action_total_price_alert)
        // The limit is kept while its checkbox is now unchecked.
        assertEquals(listOf("25.00", false), listOf(d.text(R.id.tietHowMuchWantSpend), d.findViewById<CheckBox>(R.id.cbSpendAlert)!!.isChecked))
    }
}
