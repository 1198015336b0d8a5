package alnelin.feirinha.model.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index rejects duplicate product names. Deleting a type that products still reference
 * fails, because the key sets no onDelete action.
 */
@Entity(
    tableName = "product",
    indices = [
        Index(
            name = "idx_product-name",
            value = ["name"],
            unique = true
        ),
        Index(
            name = "idx_product-id_type",
            value = ["id_type"]
        )
    ],
    foreignKeys = [
        ForeignKey(
            entity = ProductTypeEntity::class,
            parentColumns = ["id"],
            childColumns = ["id_type"]
        )
    ]
)
data class ProductEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String,
    @ColumnInfo(name = "id_type")
    var idType: Int
)
