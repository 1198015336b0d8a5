package alnelin.feirinha.view.helper

import android.view.View
import androidx.lifecycle.Observer
import alnelin.feirinha.view.BackupRestoreActivity

/**
 * Classe usada para observar o carregamento da busca pelo último backup.
 */
class BackupRestoreActivityHelperLoadingSearchLastBackupObserverClosure1x1(
    private val activity: BackupRestoreActivity
) : Observer<Boolean> {
    override fun onChanged(isSearching: Boolean) {
        // The loader is visible only while searching; otherwise it is GONE and takes no layout
        // space.
        activity.binding.pbLoading.visibility =
            if (isSearching) View.VISIBLE else View.GONE
    }
}
