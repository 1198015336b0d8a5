package alnelin.feirinha.model.room.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
   tableName = "store",
   indices = [
      Index(
         name = "idx_store-name",
         value = ["name"],
         unique = true
      )
   ]
)
/**
 * The id defaults to 0 so that Room generates the key on insert, and store names must be unique.
 */
data class StoreEntity(
   @PrimaryKey(autoGenerate = true)
   var id: Int = 0,
   var name: String
)

const val STORE_DEFAULT_NAME = "none"
