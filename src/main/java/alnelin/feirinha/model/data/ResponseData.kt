/*
 * Bundles a payload with its HTTP status, response headers and success flag.
 */
package alnelin.feirinha.model.data

import alnelin.feirinha.utils.enums.HttpStatusEnum
import okhttp3.Headers

data class ResponseData<T>(
    val payload: T,
    val status: HttpStatusEnum,
    val headers: Headers,
    val isSuccessful: Boolean
)
