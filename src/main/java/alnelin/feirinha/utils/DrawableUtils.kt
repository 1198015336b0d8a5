/*
 * Tints drawables with a color resource, resolving the color through the given context.
 */
package alnelin.feirinha.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import androidx.core.content.ContextCompat

fun Drawable.setDrawableTint(context: Context, colorResId: Int) {
    setTint(ContextCompat.getColor(context, colorResId))
}

/**
 * mutate gives this drawable its own state, so the tint does not spread to other drawables loaded
 * from the same resource.
 */
fun View.createDrawableWithColor(@DrawableRes drawable: Int, @ColorRes color: Int): Drawable? =
    ContextCompat.getDrawable(context, drawable)?.mutate()?.apply { setDrawableTint(context, color) }
