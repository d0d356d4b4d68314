package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.app.Dialog;

import com.zalnotec.androidx.videoplayer.MyApplication;

import unnamed.AppHelper;
import unnamed.DialogCallbacks;
import unnamed.SessionState;

/**
 * Confirm handler for this dialog. It clears the session, turns off auto-login and blanks the
 * stored username, then switches the host activity's screen. Cancel only closes the dialog.
 */
public class XstreamAutoLoginSingleProfileFragment$7 implements DialogCallbacks.ConfirmDialogListener {
    public final XstreamAutoLoginSingleProfileFragment this$0;

    public XstreamAutoLoginSingleProfileFragment$7(final XstreamAutoLoginSingleProfileFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onConfirm(final Dialog dialog) {
        dialog.dismiss();
        SessionState.isLoggedIn = false;
        AppHelper.clearSession(XstreamAutoLoginSingleProfileFragment.getHostActivity(this.this$0));
        MyApplication.getInstance().getPrefManager().setAutoLogin(false);
        MyApplication.getInstance().getPrefManager().setLoggedIn(false, "xstreamauotologin frag dialog");
        MyApplication.getInstance().getPrefManager().setLoginUser("");
        XstreamAutoLoginSingleProfileFragment.getHostActivity(this.this$0).switchFragment(14);
    }

    @Override
    public void onCancel(final Dialog dialog) {
        dialog.dismiss();
    }
}
