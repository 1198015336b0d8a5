/*
 * Holds a toolbar's navigation icon and its content description, both as integer ids.
 */
package alnelin.feirinha.view.data

data class ToolbarNavigationData(
        val navigationIconRes: Int,
        val contentDescription: Int
)
