/*
 * ViewPager that reports D-pad left and right key events as not handled before its own key
 * handling runs, and leaves all other keys to the default dispatch.
 */
package com.zalnotec.androidx.videoplayer.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager

class TVViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // D-pad left/right keys are not dispatched to the pager
        when (event?.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                return false
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                return false
            }
        }

        // Null events and every other key code take the normal ViewPager dispatch.
        return super.dispatchKeyEvent(event)
    }
}
