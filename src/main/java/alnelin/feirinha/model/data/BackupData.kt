/*
 * Holds one backup's file metadata, an optional error and a mutable progress count, and makes it
 * Parcelable by writing each field to a Parcel and letting the nested Creator read them back.
 */
package alnelin.feirinha.model.data

import android.os.Parcel
import android.os.Parcelable

const val EXTRA_BACKUP_DATA = "ebd"
const val BACKUP_FILE_NAME = "sqlite_for_backup.tar.gz"

data class BackupData(
    val fileId: String = "",
    val fileName: String = "",
    val modifiedTime: String = "",
    val sizeInBytes: Long = 0L,
    val account: String = "",
    val kind: String = "Google Drive",
    val throwable: Throwable? = null,
    var progress: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads these eight values in exactly this order, so any change here must be
     * mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        parcel.writeString(fileName)
        parcel.writeString(modifiedTime)
        parcel.writeLong(sizeInBytes)
        parcel.writeString(account)
        parcel.writeString(kind)
        parcel.writeSerializable(throwable)
        parcel.writeInt(progress)
    }

    class Creator : Parcelable.Creator<BackupData> {

        override fun createFromParcel(parcel: Parcel): BackupData {
            // The non-null assertions hold because every string field was written non-null; only
            // the throwable can come back null.
            return BackupData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Throwable?,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BackupData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackupData> = Creator()
    }
}
