package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jhony.hd.mainplayer.purple.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an app (APK) from its direct link into the cache, with a progress dialog the user can
 * cancel, and hands it to the system's package installer. It starts as soon as it is made.
 */
public class UrlLoadTask extends BackgroundTask<String, File> {

    private final Context context;
    private final File file;
    private final int requestCode;
    private final boolean install;
    private ProgressDialog dialog;

    /**
     * @param silent      no progress dialog
     * @param fileName    the name to save under; null takes the link's last path segment
     * @param requestCode above 0, the installer is started for a result with this code
     * @param onCancel    told when the user cancels the download
     * @param install     open the installer when the download is done
     */
    public UrlLoadTask(Context context, String url, boolean silent, String fileName, int requestCode,
                       DialogCallbacks.OnCancelCallback onCancel, boolean install) {
        this.context = context;
        String name = fileName != null ? fileName : Uri.parse(url).getLastPathSegment();
        this.file = new File(context.getCacheDir(), name != null ? name : "download.apk");
        this.requestCode = requestCode;
        this.install = install;
        if (!silent) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.intro_downloading));
            dialog.setOnCancelListener(d -> {
                cancel(true);
                onCancel.onCancel();
            });
            dialog.show();
        }
        execute(url);
    }

    @Override
    public File doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1 && !isCancelled()) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(File result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (result == null) {
            Toast.makeText(context, R.string.intro_download_failed, Toast.LENGTH_LONG).show();
        } else if (install) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", result);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (requestCode > 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
