package com.zalnotec.androidx.videoplayer.fragments.logins

import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

fun DnsCodeLoginFragment.persistConnection(connectionInfoModel: ConnectionInfoModel) {
    // Insert first, then mark it current, so the saved uid points at a stored row.
    AppDatabase.getInstance(mContext).insertConnection(connectionInfoModel)
    MyApplication.getInstance().prefManager.saveConnectionUid(connectionInfoModel.uid)
}
