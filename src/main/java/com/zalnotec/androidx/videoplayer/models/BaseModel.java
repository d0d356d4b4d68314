package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcelable;

/**
 * Common base of the items that lists and screens pass around (movies, series, channels, cached
 * config rows). Parcelable, since a BaseModel travels in intents as "media_model".
 */
public abstract class BaseModel implements Parcelable {
}
