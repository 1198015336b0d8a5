package alnelin.feirinha.view

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Dialogs and fragments can only be shown or dismissed while the activity is alive.
     */
    fun windowCanBeDismissedOrShowed(): Boolean = !isFinishing && !isDestroyed
}
