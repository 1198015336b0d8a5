package alnelin.feirinha.model.exception

/**
 * Google Exceptions.
 */
class GoogleSacolinhaException(message: String? = null): Exception(message)
