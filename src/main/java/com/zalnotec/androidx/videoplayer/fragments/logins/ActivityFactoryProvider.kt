/*
 * Lazily returns the host activity's default ViewModel factory; requireActivity throws
 * IllegalStateException if the fragment is detached when invoked.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
