/*
 * Declares a first-start flag that can be read, set or cleared.
 */
package alnelin.feirinha.model.datasource.local

interface StartLocalDataSource {
    fun isFirstStart(): Boolean

    fun markAsFirstStart()

    fun markAsNotFirstStart()
}
