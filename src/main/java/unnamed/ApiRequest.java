/*
 * Sends one HTTP request per execute call, on a shared cached thread pool with a shared OkHttp
 * client that has 30-second connect and read timeouts. It can show a modal progress dialog while
 * the request runs. onPreExecute, getRequest and getHeaders run on the caller's thread before the
 * work is queued. Every outcome is posted through a main-looper Handler, which first dismisses the
 * dialog. A non-2xx status gives onError with the reason phrase and code.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs one HTTP request off the main thread and reports to an ApiCallback on the main thread.
 * The mode says how: POST sends the callback's getRequest() body, GET sends none. A success gives
 * onResponse(body) first, then onSuccess(), which acts on what onResponse kept.
 */
public class ApiRequest {

    /**
     * Only POST is compared, so any other mode value sends no body and the request stays a GET.
     */
    public static final int POST = 11111;
    public static final int GET = 11011;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final int mode;
    private final String url;
    private final ApiCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showLoader;
    private ProgressDialog loader;

    public ApiRequest(Context context, int mode, String url, Object tag, ApiCallback callback) {
        this.context = context;
        this.mode = mode;
        this.url = url;
        this.callback = callback;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public void execute() {
        // The dialog appears only for an Activity that isn't finishing; a plain Context gets no
        // dialog.
        if (showLoader && context instanceof Activity && !((Activity) context).isFinishing()) {
            loader = ProgressDialog.show(context, null, "Please wait…", true);
        }
        callback.onPreExecute();
        // The body and headers are taken here on the calling thread; the worker only uses these
        // captured values.
        RequestBody body = mode == POST ? callback.getRequest() : null;
        HashMap<String, String> headers = callback.getHeaders();
        EXECUTOR.execute(() -> {
            try {
                Request.Builder request = new Request.Builder().url(url);
                if (body != null) {
                    // Without a body the builder keeps its default method, GET.
                    request.post(body);
                }
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        request.header(header.getKey(), header.getValue());
                    }
                }
                try (Response response = CLIENT.newCall(request.build()).execute()) {
                    // The body is read in full inside try-with-resources, which closes the
                    // response afterwards; a response with no body becomes empty text.
                    String text = response.body() != null ? response.body().string() : "";
                    if (response.isSuccessful()) {
                        deliver(() -> {
                            callback.onResponse(text);
                            callback.onSuccess();
                        });
                    } else {
                        // For example, a 404 reply gives onError with the reason phrase and 404;
                        // the body text that was read is not passed on.
                        deliver(() -> callback.onError(response.message(), response.code()));
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                // IllegalArgumentException covers a malformed URL given to Request.Builder.url.
                // Code 0 marks that no HTTP status arrived, and a null message becomes the text
                // "null".
                deliver(() -> callback.onError(String.valueOf(e.getMessage()), 0));
            }
        });
    }

    private void deliver(Runnable result) {
        // Posting to the main looper keeps the dismissal and every callback on the UI thread, in
        // the order they were posted.
        handler.post(() -> {
            if (loader != null && loader.isShowing()) {
                loader.dismiss();
            }
            result.run();
        });
    }
}
