/*
 * Stores product types, each with a default flag and an optional drawable resource name.
 */
package alnelin.feirinha.model.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index stops two types sharing a drawable name, although SQLite lets several rows
 * leave it null.
 */
@Entity(
    tableName = "product_type",
    indices = [
        Index(
            name = "idx_product_type_drawable_res_name",
            value = ["drawable_res_name"],
            unique = true
        )
    ]
)
data class ProductTypeEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = "is_default")
    var isDefault: Boolean = false,

    @ColumnInfo(name = "drawable_res_name")
    val drawableResName: String? = null
)
