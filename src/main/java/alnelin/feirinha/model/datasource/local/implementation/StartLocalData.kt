/*
 * Keeps the first-start flag in a private SharedPreferences file that is opened eagerly in init,
 * where the key string is also resolved. Writes use apply, so they are queued rather than awaited.
 */
package alnelin.feirinha.model.datasource.local.implementation

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import alnelin.feirinha.R
import alnelin.feirinha.model.datasource.local.StartLocalDataSource

class StartLocalData(applicationContext: Application) : StartLocalDataSource {

    private val keyFirstInstall: String

    private val startPreferences: SharedPreferences

    init {
        applicationContext.let {
            startPreferences = it.getSharedPreferences(
                it.getString(R.string.sp_start),
                Context.MODE_PRIVATE
            )

            keyFirstInstall = it.getString(R.string.key_first_install)
        }
    }

    /**
     * An absent key reads as true, so markAsFirstStart only has to remove the key to restore that
     * default.
     */
    override fun isFirstStart() =
        startPreferences.getBoolean(keyFirstInstall, true)

    override fun markAsFirstStart() {
        startPreferences.edit().remove(keyFirstInstall).apply()
    }

    override fun markAsNotFirstStart() {
        startPreferences.edit().putBoolean(keyFirstInstall, false).apply()
    }
}
