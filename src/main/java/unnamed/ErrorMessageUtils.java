package unnamed;

import org.json.JSONObject;

/** The message to show for a cloud API answer or error. */
public final class ErrorMessageUtils {

    private ErrorMessageUtils() {
    }

    /** The "message" of a JSON answer body, or null when it has none. */
    public static String parseMessage(String body) {
        try {
            String message = new JSONObject(body).optString("message", "");
            return message.isEmpty() ? null : message;
        } catch (Exception e) {
            return null;
        }
    }

    /** The message of an error: the "message" of the answer body it carries, else its text, else fallback. */
    public static String fromThrowable(Throwable throwable, String fallback) {
        String text = throwable != null ? throwable.getMessage() : null;
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        String message = parseMessage(text);
        return message != null ? message : text;
    }
}
