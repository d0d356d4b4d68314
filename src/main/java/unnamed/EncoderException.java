package unnamed;

/**
 * Thrown by UrlSafeBase64 when data can't be encoded. BouncyCastle's EncoderException, which its
 * UrlBase64 throws, can be made only inside its own package, so the copy throws this one.
 */
public class EncoderException extends IllegalStateException {
    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
