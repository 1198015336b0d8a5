/*
 * Records which stores offer which product, as rows that hold only the pair of ids.
 */
package alnelin.feirinha.model.room.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "product_store",
    indices = [
        Index(
            name = "idx_product_store-id_product",
            value = ["id_product"]
        ),
        Index(
            name = "idx_product_store-id_store",
            value = ["id_store"]
        )
    ],
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["id"],
            childColumns = ["id_product"]
        ),
        ForeignKey(
            entity = StoreEntity::class,
            parentColumns = ["id"],
            childColumns = ["id_store"]
        )
    ]
)
/**
 * Marking the embedded field as the primary key makes id_product and id_store together the key, so
 * each pair appears once. Each id must match an existing product or store row.
 */
data class ProductStoreEntity(
    @PrimaryKey
    @Embedded val idProductStore: IdProductStore
)
