package unnamed;

/**
 * Thrown by UrlSafeBase64 when data can't be decoded. BouncyCastle's DecoderException, which its
 * UrlBase64 throws, can be made only inside its own package, so the copy throws this one.
 */
public class DecoderException extends IllegalStateException {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
