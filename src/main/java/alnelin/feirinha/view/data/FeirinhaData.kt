package alnelin.feirinha.view.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class to a Feirinha
 */
@Parcelize
data class FeirinhaData(
    val id: Int,
    var name: String = "",
    var howMuchWantSpend: Double = 0.0,
    var turnOnHowMuchWantSpend: Boolean = false
) : Parcelable
