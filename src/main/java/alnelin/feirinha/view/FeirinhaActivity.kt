/*
 * Main screen activity built on the drawer base class. It installs a fragment factory, loads a
 * banner ad, starts the view model and adds the main fragment once. It also passes pause, resume
 * and destroy on to the ad view.
 */
package alnelin.feirinha.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.google.android.gms.ads.AdView
import alnelin.feirinha.R
import alnelin.feirinha.databinding.ActivityFeirinhaBinding
import alnelin.feirinha.utils.findAdView
import alnelin.feirinha.utils.fragmentFactory
import alnelin.feirinha.utils.hideKeyboard
import alnelin.feirinha.utils.loadAdMob
import alnelin.feirinha.utils.transaction
import alnelin.feirinha.view.fragment.factory.FeirinhaFactory
import alnelin.feirinha.view.fragment.feirinha.FeirinhaFragment
import alnelin.feirinha.viewmodel.FeirinhaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeirinhaActivity : BaseDrawerLayoutActivity<ActivityFeirinhaBinding>(R.layout.activity_feirinha) {

    private val adView: AdView? by lazy { findAdView() }

    private val feirinhaViewModel: FeirinhaViewModel by viewModel()

    companion object {
        fun intentClearTaskNewTask(context: Context): Intent {
            val intent = Intent(context, FeirinhaActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the existing task so this activity becomes
            // its root.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, because the fragment manager restores saved
        // fragments during that call and needs the factory to create them.
        fragmentFactory(FeirinhaFactory())
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        // The ad view may be null. The test flag comes from a boolean resource, so test ads can be
        // switched per build resource.
        adView?.apply { loadAdMob(resources.getBoolean(R.bool.admob_is_testing)) }
        feirinhaViewModel.start()

        // After recreation the fragment manager has already restored the fragment under this tag,
        // so adding it again would create a duplicate.
        if (supportFragmentManager.findFragmentByTag(FeirinhaFragment.TAG) == null) {
            val fragmentTransaction = transaction()
            fragmentTransaction.add(
                binding.fcvFeirinha.id, FeirinhaFragment::class.java,
                null, FeirinhaFragment.TAG
            )
            fragmentTransaction.commit()
        }
    }

    override fun onBackPressed() {
        // Hides the soft keyboard before the back press is handled.
        binding.root.hideKeyboard()
        super.onBackPressed()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        adView?.resume()
        super.onResume()
    }

}
