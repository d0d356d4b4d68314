/*
 * Stand-in for the BluePlayer SDK's view (androidx.media3.ui.BluePlayerView, not part of media3),
 * an outside SDK that no registry serves. Not the app's own code: an empty view the SDK would draw in.
 */
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BluePlayerView extends FrameLayout {

    public BluePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
