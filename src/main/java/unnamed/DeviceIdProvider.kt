package unnamed

import android.annotation.SuppressLint
import android.provider.Settings
import com.zalnotec.androidx.videoplayer.MyApplication

/** This device's id (Android's ANDROID_ID), which the cloud APIs use to tell devices apart. */
object DeviceIdProvider {

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(MyApplication.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
