package com.zalnotec.androidx.videoplayer.fragments.logins

import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

fun DnsCodeLoginFragment.persistConnection(connectionInfoModel: ConnectionInfoModel) {
    // Insert first, then mark it current, so the saved uid points at a stored row.
    AppDatabase.getInstance(mContext).insertConnection(connectionInfoModel)
    // The insert does not hand back the generated uid: read it from the stored row.
    connectionInfoModel.uid = AppDatabase.getInstance(mContext).connectionDao().getUid(connectionInfoModel.friendly_name, connectionInfoModel.domain_url)
    MyApplication.getInstance().prefManager.setActiveUid(connectionInfoModel.uid)
}
