/*
 * Id pair embedded as the id_product and id_store columns.
 */
package alnelin.feirinha.model.room.entity

import androidx.room.ColumnInfo

data class IdProductStore(
    @ColumnInfo(name = "id_product")
    var idProduct: Int,

    @ColumnInfo(name = "id_store")
    var idStore: Int
)
