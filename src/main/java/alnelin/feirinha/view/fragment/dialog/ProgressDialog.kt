/*
 * A non-cancelable dialog fragment that runs a given callback once, when it first starts, and
 * shows percentage progress reported through updateProgress. onCreateDialog inflates the binding,
 * which DialogFragment does before onActivityCreated, so setupData can then bind the copied data
 * to it. When a reported value reaches its total, the dialog waits for the configured delay and
 * dismisses itself. It skips that dismissal if instance state has been saved since the last start.
 */
package alnelin.feirinha.view.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import alnelin.feirinha.databinding.DialogProgressBinding
import alnelin.feirinha.utils.catchedException
import alnelin.feirinha.view.fragment.dialog.data.ProgressDialogData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgressDialog(
    progressDialogData: ProgressDialogData = ProgressDialogData(""),
    private val doWork: (() -> Unit)? = null,
) : DialogFragment() {
    /**
     * The copy keeps this dialog's data apart from the caller's instance.
     */
    private val data = progressDialogData.copy()
    /**
     * Makes doWork run only on the first onStart, so a restart does not repeat it.
     */
    private var doingWork = false
    /**
     * Set on each save and cleared on each start; while it is set, completion skips dismiss.
     */
    private var onSaveInstanceStateCalled = false
    private lateinit var binding: DialogProgressBinding

    companion object {
        val TAG = ProgressDialog::class.java.simpleName
    }


    private fun setupData() {
        binding.data = data
        // Only a non-null subtitle makes its view visible; an empty string still counts as
        // present.
        if (data.subtitle != null) {
            binding.tvSubTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Integer division truncates, for example total 300 and partial 151 give 15100 / 300 = 50.
     */
    private fun transformToPercentValue(total: Long, partial: Long): Int {
        val value = partial.times(100).div(total)

        return value.toInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setupData()
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogProgressBinding.inflate(LayoutInflater.from(requireContext()))

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With this set, back presses and outside taps cannot close the dialog, so it closes only
        // through dismiss.
        this.isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        onSaveInstanceStateCalled = true
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        onSaveInstanceStateCalled = false
        if (doingWork.not()) {
            doingWork = true
            // With no work supplied, the dialog dismisses itself at once.
            doWork?.invoke() ?: dismiss()
        }

        super.onStart()
    }

    fun updateProgress(total: Long, partial: Long) {
        // Only values from 0 through total are applied, so with total 10 a partial of -1 or 11 is
        // ignored.
        if (partial > -1 && partial <= total) {
            CoroutineScope(Dispatchers.IO).launch {
                binding.progressBar.progress = transformToPercentValue(total, partial)
            }.invokeOnCompletion {
                // Once the work is complete, dismiss after the optional delay unless the state was already saved
                try {
                    // Only the final update, where partial equals total, leads to dismissal.
                    if (partial == total) {
                        if (data.delayToDismissDialog > 0L) {
                            Thread.sleep(data.delayToDismissDialog)
                        }

                        if (!onSaveInstanceStateCalled) {
                            dismiss()
                        }
                    }
                } catch (e: Exception) {
                    catchedException(e)
                }
            }
        }
    }
}
