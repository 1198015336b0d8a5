/*
 * Defines the Room table "feirinha", with one row per list holding its name, creation and update
 * timestamps, a closed flag, and a spending amount with a separate flag that turns that amount on.
 */
package alnelin.feirinha.model.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "feirinha"
)
data class FeirinhaEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(index = true)
    var name: String,

    @ColumnInfo(name = "date_created", index = true)
    var dateCreated: Long = 0,
    @ColumnInfo(name = "date_updated", index = true)
    var dateUpdated: Long = 0,

    @ColumnInfo(name = "is_closed")
    var isClosed: Boolean = false,

    @ColumnInfo(name = "how_much_want_spend")
    var howMuchWantSpend: Double = 0.0,
    @ColumnInfo(name = "is_how_much_want_spend_enabled")
    var isHowMuchWantSpendEnabled: Boolean = false
)
