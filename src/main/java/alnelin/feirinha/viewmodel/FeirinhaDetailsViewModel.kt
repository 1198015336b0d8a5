package alnelin.feirinha.viewmodel

import androidx.lifecycle.viewModelScope
import alnelin.feirinha.model.room.entity.ProductEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeirinhaDetailsViewModel {
	fun updateProduct(product: ProductEntity) {
		viewModelScope.launch {
			// Run the update on the dispatcher, then publish the result
			val r = withContext(dispatcher) {
				return@withContext updateProductInDatabase(product)
			}
			productUpdated.value = r
		}
	}
}
