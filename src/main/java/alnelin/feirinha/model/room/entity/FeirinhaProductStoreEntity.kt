/*
 * Links a feirinha to a product-store pair and keeps that link's price, mark state, quantity and
 * timestamps. The key spans all three ids, so each product-store pair appears once per feirinha.
 */
package alnelin.feirinha.model.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a feirinha also deletes its rows here. The product_store key sets no onDelete action,
 * so removing a product_store row that is still referenced here fails while foreign keys are
 * enforced.
 */
@Entity(
    tableName = "feirinha_product_store",
    primaryKeys = ["id_feirinha", "id_product", "id_store"],
    indices = [
        Index(
            name = "idx_feirinha_product_store-id_product",
            value = ["id_product"]
        ),
        Index(
            name = "idx_feirinha_product_store-id_product-id_store",
            value = ["id_product", "id_store"]
        ),
        Index(
            name = "idx_feirinha_product_store-id_feirinha",
            value = ["id_feirinha"]
        )
    ],
    foreignKeys = [
        ForeignKey(
            entity = ProductStoreEntity::class,
            parentColumns = ["id_product", "id_store"],
            childColumns = ["id_product", "id_store"]
        ),
        ForeignKey(
            entity = FeirinhaEntity::class,
            parentColumns = ["id"],
            childColumns = ["id_feirinha"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * dateCreated and dateUpdated have no defaults, so callers must supply both.
 */
data class FeirinhaProductStoreEntity(
    @ColumnInfo(name = "id_feirinha")
    var idFeirinha: Int,

    @Embedded
    var idProductStore: IdProductStore,

    var price: Double = 0.0,

    @ColumnInfo(name = "is_marked")
    var isMarked: Boolean = false,

    @ColumnInfo(name = "date_created")
    var dateCreated: Long,
    @ColumnInfo(name = "date_updated")
    var dateUpdated: Long,

    var quantity: Double = 1.0

)
