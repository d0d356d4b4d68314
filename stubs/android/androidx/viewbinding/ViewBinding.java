/*
 * Stand-in for androidx.viewbinding.ViewBinding (Android view binding's runtime, not served by any
 * registry here). Not the app's own code: the interface that generated binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
