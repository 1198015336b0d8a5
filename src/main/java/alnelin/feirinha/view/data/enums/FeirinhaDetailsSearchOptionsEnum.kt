/*
 * Lists the search criteria a details search offers, each with its label string resource.
 */
package alnelin.feirinha.view.data.enums

import androidx.annotation.StringRes
import alnelin.feirinha.R

enum class FeirinhaDetailsSearchOptionsEnum(@StringRes val stringRes: Int) {
    PRODUCT(R.string.lbl_product),
    CATEGORY(R.string.lbl_category),
    STORE(R.string.lbl_store);

    companion object {
        /**
         * Returns resource ids, not text, in declaration order PRODUCT, CATEGORY, STORE, so
         * position i in this list corresponds to values()[i].
         */
        fun getSearchOptionsNames() = values().map { it.stringRes }
    }
}
