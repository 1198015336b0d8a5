/*
 * Each view model owns one Job that is combined with the Main dispatcher. Cancelling the scope in
 * onCleared stops every coroutine launched from it.
 */
package alnelin.feirinha.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Empty hook that subclasses may override.
     */
    open fun start() {}

    public override fun onCleared() {
        cancel()
        super.onCleared()
    }
}
