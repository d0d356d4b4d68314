/*
 * Shows a screen whose text puts this device's id into the active_device_hint string, and logs the
 * screen view. A back button returns to the previous back stack entry.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jhony.hd.mainplayer.purple.R
import unnamed.AnalyticsTracker
import unnamed.DeviceIdProvider

/**
 * The provider code asks for an activated device: shows this device's id, which the user registers with the provider, then goes back to the code.
 */
class LoginWithActiveDeviceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_login_with_active_device, container, false)
        root.findViewById<TextView>(R.id.txt_active_device).text = getString(R.string.active_device_hint, DeviceIdProvider.getDeviceId())
        // Pops the parent fragment manager's stack; if this fragment was not added to the back
        // stack, there is nothing to pop.
        root.findViewById<View>(R.id.btn_back).setOnClickListener { parentFragmentManager.popBackStack() }
        AnalyticsTracker.getInstance().trackScreen("LOGIN ", "Login With Active Device")
        return root
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoginWithActiveDeviceFragment().apply {
                // Both strings go into the arguments under the keys param1 and param2, so they
                // survive recreation.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
