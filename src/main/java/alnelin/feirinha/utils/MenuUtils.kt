/*
 * Small menu helpers that toggle visibility in bulk and apply placement and a tinted icon to one
 * item.
 */
package alnelin.feirinha.utils

import android.view.MenuItem
import android.view.View

fun hideShowMenuItems(vararg menuItems: MenuItem?, show: Boolean) {
    for (menuItem in menuItems) {
        menuItem?.isVisible = show
    }
}

fun MenuItem.setup(showAsAction: Int?, iconRes: Int, colorRes: Int, view: View) {
    // A null showAsAction leaves the item's current placement flag untouched.
    if (showAsAction != null) {
        this.setShowAsAction(showAsAction)
    }

    this.icon = view.createDrawableWithColor(iconRes, colorRes)
}
