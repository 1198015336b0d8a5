/*
 * Creates the details-screen fragments by matching the requested class name against three fragment
 * types and calling each type's no-argument constructor. Any other name falls back to
 * FragmentFactory's default reflective instantiation, so fragments not listed here are still
 * created normally.
 */
package alnelin.feirinha.view.fragment.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import alnelin.feirinha.view.fragment.feirinhadetails.FeirinhaDetailsEditFragment
import alnelin.feirinha.view.fragment.feirinhadetails.FeirinhaDetailsFragment
import alnelin.feirinha.view.fragment.feirinhadetails.FeirinhaDetailsHowMuchWantSpendFragment

class FeirinhaDetailsFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            FeirinhaDetailsEditFragment::class.java.name -> FeirinhaDetailsEditFragment()
            FeirinhaDetailsFragment::class.java.name -> FeirinhaDetailsFragment()
            FeirinhaDetailsHowMuchWantSpendFragment::class.java.name -> FeirinhaDetailsHowMuchWantSpendFragment()
            else -> super.instantiate(classLoader, className)
        }
    }
}
