package alnelin.feirinha.model.data

import alnelin.feirinha.utils.enums.HttpStatusEnum
import k.x

data class ResponseData<T>(
    val payload: T,
    val status: HttpStatusEnum,
    val headers: x,
    val isSuccessful: Boolean
)
