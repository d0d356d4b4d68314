package com.google.android.ump;

import androidx.annotation.NonNull;

/**
 * Listener that is invoked when the consent form is dismissed.
 */
public interface OnConsentFormDismissedListener {
  /** Called when the consent form is dismissed. */
  void onConsentFormDismissed(@NonNull FormError formError);
}
