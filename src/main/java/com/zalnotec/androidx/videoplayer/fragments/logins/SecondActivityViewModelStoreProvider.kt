/*
 * Returns the host activity's ViewModelStore, so resulting ViewModels live as long as that
 * activity.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SecondActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
