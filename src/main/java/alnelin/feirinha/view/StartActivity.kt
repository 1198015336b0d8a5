/*
 * Chooses the first screen: a welcome layout on first start, a restore screen while restoring, or
 * the default layout otherwise, with StartActivityHelper doing the work for each case. The chosen
 * layout id is kept for the lazy data bindings.
 */
package alnelin.feirinha.view

import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import alnelin.feirinha.R
import alnelin.feirinha.databinding.ScreenStartDefaultBinding
import alnelin.feirinha.databinding.ScreenStartWelcomeBinding
import alnelin.feirinha.view.helper.StartActivityHelper
import alnelin.feirinha.viewmodel.StartViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import kotlin.properties.Delegates

class StartActivity : BaseActivity() {

    private val helper: StartActivityHelper by inject {
        parametersOf(this)
    }
    val startViewModel: StartViewModel by viewModel()

    /**
     * Reading this before it is assigned throws, and the restoring branch never assigns it.
     */
    private var layoutId by Delegates.notNull<Int>()

    /**
     * The layout is inflated on first access, using whichever layoutId onCreate chose, so only the
     * binding that matches that layout should be read.
     */
    val bindingDefault: ScreenStartDefaultBinding by lazy {
        DataBindingUtil.setContentView(
            this, layoutId
        )
    }

    val bindingWelcome: ScreenStartWelcomeBinding by lazy {
        DataBindingUtil.setContentView(
            this, layoutId
        )
    }

    override fun onBackPressed() {
        // Back is ignored while the default layout (clDefault) is on screen.
        if (findViewById<ConstraintLayout>(R.id.clDefault) == null) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            helper.isFirstStart() -> {
                layoutId = R.layout.screen_start_welcome
                helper.startWelcomeScreen()
            }
            helper.isRestoring() -> helper.goToRestoreScreen()
            else -> {
                layoutId = R.layout.screen_start_default
                helper.startDefaultScreen()
            }
        }

    }

    override fun onResume() {
        // Runs only when the welcome layout is shown, each time the activity resumes.
        if (findViewById<ConstraintLayout>(R.id.clWelcome) != null) helper.defineStartButtonBehaviour()
        super.onResume()
    }

}
