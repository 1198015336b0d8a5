/*
 * Carries a record of counts, value totals, a closed flag and a spending limit, keyed by id and
 * name. Room fills it using the @ColumnInfo column names, and Android can pass it between
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order,
 * and booleans travel as the ints 1 or 0.
 */
package alnelin.feirinha.view.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo

data class FeirinhaResumeData(
    var name                     : String? = "",
    @ColumnInfo(name = "date_created")
    var dateCreated              : Long    = 0,
    var totalItems               : Int     = 0,
    var totalSelected            : Int     = 0,
    var totalSelectedValue       : Double  = 0.0,
    var totalValue               : Double  = 0.0,
    var id                       : Int     = 0,
    @ColumnInfo(name = "is_closed")
    var isClosed                 : Boolean = false,
    @ColumnInfo(name = "how_much_want_spend")
    var howMuchWantSpend         : Double  = 0.0,
    @ColumnInfo(name = "is_how_much_want_spend_enabled")
    var isHowMuchWantSpendEnabled: Boolean = false
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<FeirinhaResumeData> {
        override fun createFromParcel(parcel: Parcel): FeirinhaResumeData {
            // Reads fields in the order writeToParcel writes them. Reordering either side shifts
            // values between same-typed fields, for example swapping totalItems and totalSelected.
            return FeirinhaResumeData(
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        /**
         * The Creator contract needs this to build an array of the given size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<FeirinhaResumeData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeLong(dateCreated)
            writeInt(totalItems)
            writeInt(totalSelected)
            writeDouble(totalSelectedValue)
            writeDouble(totalValue)
            writeInt(id)
            // Booleans are written as 1 or 0. The matching readInt() != 0 turns any nonzero value
            // back into true.
            writeInt(if (isClosed) 1 else 0)
            writeDouble(howMuchWantSpend)
            writeInt(if (isHowMuchWantSpendEnabled) 1 else 0)
        }
    }
}
