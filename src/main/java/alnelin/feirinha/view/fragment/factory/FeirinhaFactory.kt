/*
 * Maps three fragment class names to direct constructor calls for their fragments. Every other
 * class name goes to FragmentFactory's default instantiation, so the fragments listed here are
 * built without reflection.
 */
package alnelin.feirinha.view.fragment.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import alnelin.feirinha.view.fragment.feirinha.FeirinhaDuplicateFragment
import alnelin.feirinha.view.fragment.feirinha.FeirinhaEditFragment
import alnelin.feirinha.view.fragment.feirinha.FeirinhaFragment

class FeirinhaFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            FeirinhaFragment::class.java.name -> FeirinhaFragment()
            FeirinhaDuplicateFragment::class.java.name -> FeirinhaDuplicateFragment()
            FeirinhaEditFragment::class.java.name -> FeirinhaEditFragment()
            else -> super.instantiate(classLoader, className)
        }
    }
}
