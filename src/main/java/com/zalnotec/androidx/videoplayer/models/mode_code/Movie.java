package com.zalnotec.androidx.videoplayer.models.mode_code;

/** The movie section's server of a code login. */
public class Movie extends ServerInfo.Section {
}
