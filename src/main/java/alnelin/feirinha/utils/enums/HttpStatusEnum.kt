package alnelin.feirinha.utils.enums

enum class HttpStatusEnum(val code: Int) {
    OK(200),
    CREATED(201),
    PARTIAL_CONTENT(206),
    RESUME_INCOMPLETE(308),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    NOT_FOUND(404),
    INTERNAL_SERVER_ERROR(500);

    companion object {
        // A code not listed here is treated as a failed request.
        fun getByCode(code: Int): HttpStatusEnum {
            return HttpStatusEnum.values().firstOrNull {
                it.code == code
            } ?: INTERNAL_SERVER_ERROR
        }
    }
}
