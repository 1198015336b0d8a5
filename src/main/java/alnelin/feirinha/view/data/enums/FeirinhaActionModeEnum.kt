/*
 * Maps toolbar action-mode menu items to an icon and tint color, so a tapped menu item id can be
 * resolved back to its action.
 */
package alnelin.feirinha.view.data.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import alnelin.feirinha.R

enum class FeirinhaActionModeEnum(
        @IdRes val itemId: Int,
        @DrawableRes val icon: Int,
        @ColorRes val color: Int = R.color.toolbar_icon
) {
    DUPLICATE(R.id.action_duplicated, R.drawable.ic_copy),
    EDIT(R.id.action_edit, R.drawable.ic_edit),
    DELETE(R.id.action_delete, R.drawable.ic_delete);

    companion object {
        /**
         * Scans entries in declaration order and returns the first whose itemId matches; an id
         * matching none, such as an unrelated menu item, yields null.
         */
        fun getByItemId(@IdRes itemId: Int): FeirinhaActionModeEnum? {
            values().forEach { if (it.itemId == itemId) return it }
            return null
        }
    }
}
