package com.zalnotec.androidx.videoplayer.models.mode_code;

/** The series (shows) section's server of a code login. */
public class Show extends ServerInfo.Section {
}
