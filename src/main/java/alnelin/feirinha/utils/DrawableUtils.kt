package alnelin.feirinha.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

fun Drawable.setDrawableTint(context: Context, colorResId: Int) {
    setTint(ContextCompat.getColor(context, colorResId))
}
