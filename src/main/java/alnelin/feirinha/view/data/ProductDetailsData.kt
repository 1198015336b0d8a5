/*
 * Holds a product's ids and names together with its store, type, drawable resource name, quantity,
 * marked flag and price. Room maps the columns, including those renamed by @ColumnInfo. The three
 * @Ignore fields, iso3Country, creationDate and updatingDate, are skipped by Room but still travel
 * through the Parcel. Parcel reads and writes must follow the same order, with isMarked stored as
 * an int.
 */
package alnelin.feirinha.view.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Ignore

data class ProductDetailsData(
    @ColumnInfo(name = "id_product")
    var idProduct             : Int     = 0,
    var productName           : String  = "",
    @ColumnInfo(name = "id_feirinha")
    var idFeirinha            : Int     = 0,
    @ColumnInfo(name = "id_store")
    var idStore               : Int     = 0,
    var storeName             : String  = "",
    var idProductType         : Int     = 0,
    var productTypeName       : String  = "",
    var productTypeDrawableResName: String  = "",
    var quantity              : Double  = 1.0,
    @ColumnInfo(name = "is_marked")
    var isMarked              : Boolean = false,
    var price                 : Double  = 0.0,
    @Ignore var iso3Country   : String  = "",
    @Ignore var creationDate  : Long    = 0,
    @Ignore var updatingDate  : Long    = 0
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<ProductDetailsData> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsData {
            // Arguments follow the constructor order, which matches the write order in
            // writeToParcel.
            return ProductDetailsData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ProductDetailsData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(idProduct)
            writeString(productName)
            writeInt(idFeirinha)
            writeInt(idStore)
            writeString(storeName)
            writeInt(idProductType)
            writeString(productTypeName)
            writeString(productTypeDrawableResName)
            writeDouble(quantity)
            writeInt(if (isMarked) 1 else 0)
            writeDouble(price)
            // The @Ignore fields are written after the Room-mapped ones, so appending a new field
            // must happen at the end of both methods.
            writeString(iso3Country)
            writeLong(creationDate)
            writeLong(updatingDate)
        }
    }
}
