package com.zalnotec.androidx.videoplayer.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The VPN screen's DNS mode: while this service runs, the VPN screen shows the DNS server as its
 * connection and its disconnect stops the service. Nothing in the app starts it yet.
 */
public class DNSServices extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
