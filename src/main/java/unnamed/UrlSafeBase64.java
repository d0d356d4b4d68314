package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.util.encoders.Encoder;
import org.bouncycastle.util.encoders.UrlBase64Encoder;

/**
 * Static helpers over one shared codec. The buffered methods wrap any failure in EncoderException
 * or DecoderException, while the stream methods let IOException through unchanged.
 */
public class UrlSafeBase64
{

    /** The URL-safe base64 codec all methods delegate to.
     *
     */
    public static final Encoder codec = new UrlBase64Encoder();

    /**
     * <p>Encodes binary data with the URL-safe base64 codec.</p>
     *
     * Delegates to the codec using its own OutputStream.
     *
     * @param binaryData to encode
     *
     * @return encoded bytes
     */
    public static byte [] encode( byte [] binaryData )
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try
        {
            // binaryData.length is read inside the try, so a null array surfaces as
            // EncoderException rather than a bare NullPointerException.
            codec.encode( binaryData, 0, binaryData.length, outputStream );
        }
        catch( Exception e )
        {
            throw new EncoderException("exception encoding URL safe base64 data: "+e.getMessage(), e );
        }

        return outputStream.toByteArray();
    }

    /**
     * Same as decode, but takes the encoded text as a String.
     */
    public static byte [] decodeString(String string)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try
        {
            codec.decode(string, outputStream );
        }
        catch( Exception e )
        {
            throw new DecoderException("exception decoding URL safe base64 string: "+e.getMessage(), e );
        }

        return outputStream.toByteArray();
    }

    /**
     * Writes directly to the caller's stream and returns the codec's count. A null array throws
     * NullPointerException here, unwrapped.
     */
    public static int encodeToStream(byte [] binaryData, OutputStream outputStream) throws IOException
    {
        return codec.encode( binaryData, 0, binaryData.length, outputStream );
    }
    
    /**
     * <p>Decodes UrlSafe base64 data into octets</p>
     *
     * Delegates to the codec using its own OutputStream.
     *
     * @param binaryData to decode
     *
     * @return decoded bytes
     */
    public static byte [] decode( byte [] binaryData )
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try
        {
            codec.decode( binaryData, 0, binaryData.length, outputStream );
        }
        catch( Exception e )
        {
            throw new DecoderException("exception decoding URL safe base64 string: "+e.getMessage(), e );
        }
     
        return outputStream.toByteArray();
    }
    
    public static int decodeToStream(byte [] binaryData, OutputStream outputStream) throws IOException
    {
        return codec.decode( binaryData, 0, binaryData.length, outputStream );
    }

    public static int decodeStringToStream(String string, OutputStream outputStream) throws IOException
    {
        return codec.decode(string, outputStream );
    }

}
