package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;

/**
 * Reports a problem with a channel: the user picks what is wrong, and a mail to the provider's
 * support address (from the config) opens with the channel and the account named.
 */
public class ReportDialog {

    public void showReport(LiveChannelModel channel, ConnectionInfoModel connection, Context context) {
        String[] problems = context.getResources().getStringArray(R.array.report_problems);
        new AlertDialog.Builder(context).setTitle(context.getString(R.string.report_title, channel.getName()))
                .setItems(problems, (dialog, which) -> {
                    String body = context.getString(R.string.report_body, problems[which], channel.getName(),
                            channel.getStream_id(), connection.getFriendly_name(), connection.getUsername());
                    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + MyApplication.getRemoteConfig().getSupport_email()))
                            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.report_title, channel.getName()))
                            .putExtra(Intent.EXTRA_TEXT, body);
                    context.startActivity(Intent.createChooser(mail, context.getString(R.string.report_send)));
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
