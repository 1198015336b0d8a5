/*
 * Robolectric tests cover the lists screen and the repository and validator behind it. Lists and
 * products are mostly created straight through the repository taken from Koin (newList and add).
 * They are then read back from the RecyclerView, as the text of every TextView in each row, or
 * from the database through rows(). Toolbar and action-mode items are found by walking the
 * window's view tree for shown ActionMenuItemView entries, so clicks only reach items that are on
 * screen. add waits for the default store row the first open writes before inserting products.
 */
package alnelin.feirinha

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.material.internal.NavigationMenuItemView
import com.google.android.material.textfield.TextInputLayout
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepository
import alnelin.feirinha.model.repository.local.SacolinhaLocalRepositoryQualifier
import alnelin.feirinha.model.room.entity.FeirinhaEntity
import alnelin.feirinha.utils.enums.Iso3CountryEnum
import alnelin.feirinha.view.BackupRestoreActivity
import alnelin.feirinha.view.FeirinhaDetailsActivity
import alnelin.feirinha.view.data.DuplicationSetupData
import alnelin.feirinha.view.data.FeirinhaResumeData
import alnelin.feirinha.view.data.ProductDetailsData
import alnelin.feirinha.view.validator.FeirinhaEditValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The lists screen: lists shown with their totals, new / edit / duplicate / delete, the drawer.
 */
class ListsTest : AppTest() {

    private val today = SimpleDateFormat("MM/dd/yyyy").format(Date())
    private val rangeError = "It must have from 2 to 50 characters."
    private val sameDayError = "A list with this name was already added today."

    /**
     * Takes the repository registered under the ROOM qualifier, the same one the screen reads
     * from.
     */
    private fun repo() = koin<SacolinhaLocalRepository>(named(SacolinhaLocalRepositoryQualifier.ROOM))

    /**
     * A budget above 0 also sets the enabled flag. The new id is returned as an Int, and it is -1
     * when the name is refused, as the validation test shows.
     */
    private fun newList(name: String, budget: Double = 0.0) =
        runBlocking { repo().createSacolinha(FeirinhaEntity(name = name, howMuchWantSpend = budget, isHowMuchWantSpendEnabled = budget > 0)) }.toInt()

    private fun add(list: Int, product: String, price: Double, quantity: Double = 1.0, bought: Boolean = false, store: String = "") {
        // rows() gives each result row as a list of column strings, so one row with one column "1"
        // means the default store exists.
        waitFor { rows("SELECT COUNT(*) FROM store WHERE name = 'none'") == listOf(listOf("1")) } // the first open's data
        runBlocking { repo().addProductToSacolinha(ProductDetailsData(productName = product, idFeirinha = list, storeName = store, price = price, quantity = quantity, isMarked = bought)) }
    }

    /**
     * Lists the root first, then every descendant depth-first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun Activity.rv() = v<RecyclerView>(R.id.rvFeirinha)

    /** The lists as shown (none while another fragment has the screen): bought/total items, name, date, value bought/total. */
    private fun Activity.shown() = findViewById<RecyclerView>(R.id.rvFeirinha)?.let { rv ->
        (0 until rv.childCount).map { i -> views(rv.getChildAt(i)).filterIsInstance<TextView>().map { it.text.toString() } }
    } ?: emptyList()

    /** Each list shown as "bought/total name". */
    private fun Activity.lists() = shown().map { it[0] + " " + it[1] }

    /** The ids of the toolbar's or the action mode's items on screen. */
    private fun Activity.menu() = views(window.decorView).filterIsInstance<ActionMenuItemView>().filter { it.isShown }.map { it.itemData.itemId }

    /**
     * single throws unless exactly one shown item has this id, so hidden or missing actions fail
     * here.
     */
    private fun Activity.click(item: Int) = views(window.decorView).filterIsInstance<ActionMenuItemView>().single { it.isShown && it.itemData.itemId == item }.performClick().also { idle() }

    private fun Activity.type(field: Int, text: String) = v<EditText>(field).setText(text).also { idle() }

    private fun Activity.error(field: Int) = v<TextInputLayout>(field).error?.toString()

    private fun Activity.title() = v<Toolbar>(R.id.toolbar).title.toString()

    /**
     * Expects exactly one context bar, meaning selection mode is active.
     */
    private fun Activity.actionModeTitle() = views(window.decorView).filterIsInstance<ActionBarContextView>().single().title.toString()

    /**
     * The index is a child index among laid-out views, not an adapter position.
     */
    private fun Activity.row(i: Int) = rv().getChildAt(i)

    /**
     * Checks that each list row shows its bought and total item counts, name, date and values, and
     * that tapping a row opens the list's details.
     */
    @Test
    fun listsScreenShowsEachListWithItsTotalsAndTapOpensItsDetails() {
        val a = startApp()
        waitFor { a.v<View>(R.id.tvEmptyList).visibility == View.VISIBLE }

        val market = newList("Market")
        newList("Bakery")
        add(market, "Rice", 3.0, quantity = 2.0, bought = true)
        add(market, "Beans", 5.0, store = "Shop")
        // Market's bought value is 2*3 = 6.00 and its total is 6 + 5 + 4 = 15.00. The item count
        // is 1/2 because Beans counts once across its two stores.
        add(market, "Beans", 4.0, store = "Fair") // one product under two stores is one item
        val expected = listOf(listOf("1/2", "Market", today, "$6.00/$15.00"), listOf("0/0", "Bakery", today, "$0.00/$0.00"))
        waitFor { a.shown() == expected }
        assertEquals(View.GONE, a.v<View>(R.id.tvEmptyList).visibility)

        // Tapping a row starts the details activity with the list in the "efr" extra.
        a.row(1).performClick()
        val details = started(a)
        assertEquals(FeirinhaDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("Bakery", details.getParcelableExtra<FeirinhaResumeData>("efr")!!.name)
    }

    /**
     * Checks that a new list is saved with its budget, opens its details, and that the same name
     * is refused on the same day.
     */
    @Test
    fun newListIsSavedWithItsBudgetAndOpensItsDetails() {
        val a = startApp()
        a.click(R.id.toolbar_action_add_feirinha)
        assertEquals("New list", a.title())
        // Saving with no name shows the 2 to 50 character error.
        a.click(R.id.action_done)
        assertEquals(rangeError, a.error(R.id.tilName))

        a.type(R.id.tietName, "Market")
        // The typed digits "2550" are saved as 25.5 with the budget flag set to 1.
        a.type(R.id.tietHowMuchWantSpend, "2550")
        // IME "done" on the budget field saves the list and opens its details.
        a.v<EditText>(R.id.tietHowMuchWantSpend).onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(FeirinhaDetailsActivity::class.java.name, intent.component!!.className)
        val details = intent.getParcelableExtra<FeirinhaResumeData>("efr")!!
        assertEquals(listOf(listOf(details.id.toString(), "Market", "25.5", "1")),
            rows("SELECT id, name, how_much_want_spend, is_how_much_want_spend_enabled FROM feirinha"))
        assertEquals("Market", details.name)

        // back on the lists screen, the same name again the same day
        a.onBackPressed()
        idle()
        // Back on the lists screen, only the add item is in the toolbar.
        assertEquals(listOf(R.id.toolbar_action_add_feirinha), a.menu())
        waitFor { a.lists() == listOf("0/0 Market") }
        a.click(R.id.toolbar_action_add_feirinha)
        a.type(R.id.tietName, "Market")
        a.click(R.id.action_done)
        waitFor { a.error(R.id.tilName) != null }
        assertEquals(sameDayError, a.error(R.id.tilName))
        // The refused save added no row, so the table still holds one list.
        assertEquals(listOf(listOf("1")), rows("SELECT COUNT(*) FROM feirinha"))
    }

    /**
     * Checks that a long press starts selection, that the actions depend on how many lists are
     * selected, and that edit renames a list and changes its budget.
     */
    @Test
    fun longPressSelectsListsAndEditRenamesOne() {
        val a = startApp()
        add(newList("Market", budget = 30.0), "Rice", 3.0)
        newList("Bakery")
        waitFor { a.lists() == listOf("0/1 Market", "0/0 Bakery") }
        val all = listOf(R.id.action_duplicated, R.id.action_edit, R.id.action_delete)

        a.row(0).performLongClick()
        idle()
        // With one list selected, the title is "1" and all three actions are offered.
        assertEquals("1" to all, a.actionModeTitle() to a.menu())
        a.row(1).performClick()
        idle()
        // With two selected, only delete remains.
        assertEquals("2" to listOf(R.id.action_delete), a.actionModeTitle() to a.menu())
        // Tapping a selected row deselects it.
        a.row(1).performClick()
        idle()
        assertEquals("1" to all, a.actionModeTitle() to a.menu())

        a.click(R.id.action_edit)
        assertEquals("Edit list", a.title())
        // The stored budget of 30.0 is shown as "30.00".
        assertEquals("Market" to "30.00", a.v<EditText>(R.id.tietName).text.toString() to a.v<EditText>(R.id.tietHowMuchWantSpend).text.toString())
        // A name that is only a space is trimmed to nothing and fails the range check.
        a.type(R.id.tietName, " ")
        a.click(R.id.action_done)
        assertEquals(rangeError, a.error(R.id.tilName))
        a.type(R.id.tietName, "Fair")
        a.type(R.id.tietHowMuchWantSpend, "1000")
        a.click(R.id.action_done)

        // The order is kept. "1000" is saved as 10, and saving ends selection mode, restoring the
        // app title and the add item.
        waitFor { a.lists() == listOf("0/1 Fair", "0/0 Bakery") }
        assertEquals(listOf(listOf("Fair", "10", "1"), listOf("Bakery", "0", "0")),
            rows("SELECT name, how_much_want_spend, is_how_much_want_spend_enabled FROM feirinha"))
        assertEquals("Sacolinha" to listOf(R.id.toolbar_action_add_feirinha), a.title() to a.menu())
    }

    /**
     * Checks that duplicate copies a list under a new name, keeping prices and bought marks only
     * as chosen.
     */
    @Test
    fun duplicateCopiesAListUnderANewNameKeepingWhatIsChosen() {
        val a = startApp()
        val market = newList("Market", budget = 30.0)
        add(market, "Rice", 3.0, quantity = 2.0, bought = true)
        add(market, "Beans", 5.0, quantity = 3.0, store = "Shop")
        waitFor { a.lists() == listOf("1/2 Market") }

        a.row(0).performLongClick()
        idle()
        a.click(R.id.action_duplicated)
        // The duplicate form is pre-filled with the source list's name.
        assertEquals("Market", a.v<EditText>(R.id.tietNewName).text.toString())
        a.click(R.id.action_done) // the same name, the same day
        waitFor { a.error(R.id.tilNewName) != null }
        assertEquals(sameDayError, a.error(R.id.tilNewName))

        a.type(R.id.tietNewName, "Copy")
        // Toggling these two checkboxes keeps the prices and bought marks in the copy, as the
        // query below shows.
        a.v<View>(R.id.cbPrice).performClick()
        a.v<View>(R.id.cbBought).performClick()
        a.click(R.id.action_done)
        // Compared as a set because only the presence of both lists is checked, not their order.
        waitFor { a.lists().toSet() == setOf("1/2 Market", "1/2 Copy") }
        // products and stores always; price and bought marks as chosen; quantity and budget not
        assertEquals(listOf(listOf("Rice", "none", "3", "1", "1"), listOf("Beans", "Shop", "5", "0", "1")),
            rows("SELECT p.name, s.name, price, is_marked, quantity FROM feirinha f JOIN feirinha_product_store ON f.id = id_feirinha " +
                    "JOIN product p ON p.id = id_product JOIN store s ON s.id = id_store WHERE f.name = 'Copy' ORDER BY p.id"))
        // The budget is not carried into the copy.
        assertEquals(listOf(listOf("0", "0")), rows("SELECT how_much_want_spend, is_how_much_want_spend_enabled FROM feirinha WHERE name = 'Copy'"))
    }

    /**
     * Checks that deleting the selected lists removes their product links, and that deleting the
     * last list shows the empty placeholder.
     */
    @Test
    fun deleteRemovesTheSelectedListsWithTheirProducts() {
        val a = startApp()
        val market = newList("Market")
        val bakery = newList("Bakery")
        newList("Fair")
        add(market, "Rice", 3.0)
        add(bakery, "Bread", 1.0)
        add(bakery, "Rice", 3.0)
        waitFor { a.lists() == listOf("0/2 Bakery", "0/1 Market", "0/0 Fair") }

        // The long press starts selection, and the tap adds the second row.
        a.row(0).performLongClick()
        a.row(1).performClick()
        idle()
        a.click(R.id.action_delete)
        waitFor { a.lists() == listOf("0/0 Fair") }
        // All product-store links of the deleted lists are gone, while both products (Rice, Bread)
        // remain in the product table.
        assertEquals(listOf(listOf("0", "2")), rows("SELECT (SELECT COUNT(*) FROM feirinha_product_store), COUNT(*) FROM product"))
        assertEquals(listOf(R.id.toolbar_action_add_feirinha), a.menu())

        a.row(0).performLongClick()
        idle()
        a.click(R.id.action_delete)
        waitFor { a.v<View>(R.id.tvEmptyList).visibility == View.VISIBLE }
    }

    /**
     * Checks the ad banner's place under the lists and the intents started by the drawer's share,
     * like, privacy policy and backup entries.
     */
    @Test
    fun drawerSharesLikesShowsThePrivacyPolicyAndOpensBackup() {
        val a = startApp()
        // the ad banner sits at the bottom, under the lists
        val ad = a.v<AdView>(R.id.adView)
        val lists = a.v<View>(R.id.fcvFeirinha)
        // The ad's top touches the bottom of the lists container, and its bottom equals the
        // content's bottom.
        assertEquals(listOf(a.v<View>(R.id.clContent).height, lists.bottom), listOf(ad.bottom, ad.top))
        assertTrue(lists.height > 0)

        // Frames are drawn onto this bitmap between idles so that the drawer's opening and closing
        // can proceed.
        val canvas = Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888))
        fun frames() = repeat(3) { idle(1); a.window.decorView.draw(canvas) }
        fun drawer(choose: () -> Unit): Intent {
            // Opens the drawer through the navigation button, found by its content description.
            views(a.v<Toolbar>(R.id.toolbar)).single { it.contentDescription?.toString() == "Open menu" }.performClick()
            frames()
            choose()
            frames()
            // nextStartedActivity consumes the intent, so each drawer action reads only its own
            // intent.
            return shadowOf(a).nextStartedActivity
        }
        fun item(id: Int) = views(a.v(R.id.navigation)).filterIsInstance<NavigationMenuItemView>().single { it.itemData.itemId == id }.performClick()
        val url = "https://play.google.com/store/apps/details?id=alnelin.feirinha"

        val share = drawer { item(R.id.action_share) }
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // A chooser wraps a send intent whose text is the app's store page URL.
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, url), listOf(share.action, sent.action, sent.getStringExtra(Intent.EXTRA_TEXT)))

        val like = drawer { item(R.id.action_like_app) }
        assertEquals(listOf(Intent.ACTION_VIEW, url, "com.android.vending"), listOf(like.action, like.dataString, like.`package`))

        val privacy = drawer { a.v<View>(R.id.tvPrivacyPolicy).performClick() }
        // The policy opens as a custom tab, which is shown by the session extra on the view
        // intent.
        assertEquals(listOf(Intent.ACTION_VIEW, "https://example.com/sacolinha/privacy-policy", true),
            listOf(privacy.action, privacy.dataString, privacy.hasExtra(CustomTabsIntent.EXTRA_SESSION)))

        val backup = drawer { item(R.id.action_backup) }
        assertTrue(open<BackupRestoreActivity>(backup).isBackup())
    }

    /**
     * Checks the validator's 2 to 50 character rule, and that the repository refuses a list name
     * already used that day.
     */
    @Test
    fun nameMustHave2To50CharactersAndBeNewForTheDay() {
        val validator = FeirinhaEditValidator(app)
        val names = listOf("", " a ", "ab", "x".repeat(50), "x".repeat(51), "  Market ").map { FeirinhaEntity(name = it) }
        // Names are trimmed before checking, so " a " becomes one character and fails, and "
        // Market " passes and is trimmed in place.
        assertEquals(listOf(rangeError, rangeError, null, null, rangeError, null), names.map { validator.validate(it) })
        assertEquals("Market", names.last().name)

        // One day earlier, in seconds.
        val yesterday = System.currentTimeMillis() / 1000 - 86400
        runBlocking { koin<alnelin.feirinha.model.room.SacolinhaDatabase>().feirinhaDao().insert(FeirinhaEntity(name = "Market", dateCreated = yesterday)) }
        // A list from yesterday does not block the same name today. Same-day names differing only
        // in case or padding return -1.
        assertTrue(newList("market") > 0)
        assertEquals(listOf(-1, -1), listOf(newList("MARKET"), newList(" Market ")))
        // Only yesterday's list and "market" were stored.
        assertEquals(listOf(listOf("2")), rows("SELECT COUNT(*) FROM feirinha"))
    }

    /**
     * Checks through the repository that duplicate keeps quantity, price, bought marks and budget
     * only when asked, and refuses a name already used that day.
     */
    @Test
    fun duplicateKeepsQuantityPriceMarksAndBudgetOnlyWhenAsked() {
        val market = newList("Market", budget = 30.0)
        add(market, "Rice", 3.0, quantity = 2.0, bought = true)
        fun duplicate(name: String, keep: Boolean) = runBlocking {
            // All four keep flags are given the same value, so each copy keeps everything or
            // nothing.
            repo().duplicateSacolinha(DuplicationSetupData(FeirinhaEntity(market, "Market"), name, keep, keep, keep, keep, Iso3CountryEnum.USA))
        }
        val all = duplicate("All", true)
        val none = duplicate("None", false)
        // Repeating a name on the same day returns -1.
        assertEquals(-1L, duplicate("All", true))
        // Keeping everything copies the budget, price, mark and quantity 2. Keeping nothing gives
        // budget 0, price 0, not marked and quantity 1.
        assertEquals(listOf(listOf("$market", "30", "1", "3", "1", "2"), listOf("$all", "30", "1", "3", "1", "2"),
            listOf("$none", "0", "0", "0", "0", "1")),
            rows("SELECT f.id, how_much_want_spend, is_how_much_want_spend_enabled, price, is_marked, quantity FROM feirinha f " +
                    "LEFT JOIN feirinha_product_store ON f.id = id_feirinha ORDER BY f.id"))
    }
}
