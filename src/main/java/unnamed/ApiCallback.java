package unnamed;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * What an ApiRequest reports back, on the main thread: the start, the body text (or its stream),
 * and errors with the HTTP status (0 when the server wasn't reached). getRequest gives the body to
 * POST, getHeaders extra headers.
 */
public interface ApiCallback {

    default void onPreExecute() {
    }

    default void onSuccess() {
    }

    default void onError(String message, int error_code) {
    }

    default void onResponse(String response) {
    }

    default void onStream(InputStream inputStream) {
    }

    default RequestBody getRequest() {
        return null;
    }

    default HashMap<String, String> getHeaders() {
        return null;
    }
}
