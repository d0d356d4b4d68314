/*
 * Shows this device's id inside the mac_key_hint string and logs the screen view. A back button
 * pops the parent fragment manager's back stack. It takes the id from the same DeviceIdProvider
 * call as the active-device screen; only the layout, the text and the analytics label differ.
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
 * The provider code asks for a portal (MAC) login: shows this device's key, which the user gives the provider, then goes back to the code.
 */
class LoginWithMacKeyFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_login_with_mac_key, container, false)
        root.findViewById<TextView>(R.id.txt_mac_key).text = getString(R.string.mac_key_hint, DeviceIdProvider.getDeviceId())
        root.findViewById<View>(R.id.btn_back).setOnClickListener { parentFragmentManager.popBackStack() }
        AnalyticsTracker.getInstance().trackScreen("LOGIN ", "Login With Mac Key")
        return root
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoginWithMacKeyFragment().apply {
                // Both strings go into the arguments under the keys param1 and param2, so they
                // survive recreation.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
