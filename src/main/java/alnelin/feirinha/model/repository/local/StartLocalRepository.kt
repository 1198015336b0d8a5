/*
 * Reads a first-start flag and sets it either way.
 */
package alnelin.feirinha.model.repository.local

/*
 * First start
 */
interface StartLocalRepository {
    fun isFirstStart(): Boolean
    fun markAsFirstStart()
    fun markAsNotFirstStart()
}
