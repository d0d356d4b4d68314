package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;

/**
 * Cipher adapter that collects all input in buffer and hands it to the engine in a single call at
 * doFinal. Update never produces output.
 */
public class McEliecePointchevalCipherSpi extends BaseCipherSpi implements KeyAwareCipher, ParametersAware
{
    public Digest digest;
    public PointchevalCipher engine;
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public McEliecePointchevalCipherSpi(Digest digest, PointchevalCipher engine)
    {
        this.digest = digest;
        this.engine = engine;
        buffer = new ByteArrayOutputStream();
    }

    @Override
    public String getAlgorithmName()
    {
        return "McEliecePointchevalCipher";
    }

    @Override
    public int engineGetKeySize(Key key) throws InvalidKeyException
    {
        // The key must be a PublicKey or a PrivateKey; anything else fails the cast.
        PointchevalKeyParams keyParams = (PointchevalKeyParams) (key instanceof PublicKey
                ? PointchevalKeys.fromPublicKey((PublicKey)key)
                : PointchevalKeys.fromPrivateKey((PrivateKey)key));
        return engine.getKeySize(keyParams);
    }

    @Override
    public byte[] engineDoFinal(byte[] input, int inputOffset, int inputLength) throws BadPaddingException
    {
        // all input is buffered and processed in one piece
        engineUpdate(input, inputOffset, inputLength);
        // Copy and reset before running the engine, so the next operation starts with an empty
        // buffer even if encrypt or decrypt throws.
        byte[] bytes = buffer.toByteArray();
        buffer.reset();
        switch (opMode)
        {
            case Cipher.ENCRYPT_MODE:
                return engine.encrypt(bytes);
            case Cipher.DECRYPT_MODE:
                try
                {
                    return engine.decrypt(bytes);
                }
                catch (InvalidCiphertextException ignore)
                {
                    // Rethrown as BadPaddingException, the exception Cipher callers expect for
                    // ciphertext that does not decrypt.
                    throw new BadPaddingException(ignore.getMessage());
                }
        }
        // Any mode other than encrypt or decrypt discards the buffered input and returns null.
        return null;
    }

    @Override
    public byte[] engineUpdate(byte[] input, int inputOffset, int inputLength)
    {
        buffer.write(input, inputOffset, inputLength);
        // Empty output, because results only come from engineDoFinal.
        return new byte[]{};
    }

    @Override
    public void engineInit(Key key, AlgorithmParameterSpec paramSpec) throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        // This overload always sets up decryption and needs a PrivateKey. The direction comes from
        // the overload, not from paramSpec.
        PointchevalKeyParameters keyParams = PointchevalKeys.fromPrivateKey((PrivateKey)key);
        digest.reset();
        engine.init(false, keyParams);
    }

    @Override
    public void engineInit(Key key, AlgorithmParameterSpec paramSpec, SecureRandom secureRandom) throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        // This overload always sets up encryption with a PublicKey and the given random source.
        PointchevalKeyParameters keyParams = PointchevalKeys.fromPublicKey((PublicKey)key);
        ParametersWithRandom keyParamsWithRandom = new ParametersWithRandom(keyParams, secureRandom);
        digest.reset();
        engine.init(true, keyParamsWithRandom);
    }

    @Override
    public int engineGetOutputSize(int inputLength)
    {
        return 0;
    }

    @Override
    public int engineGetBlockSize(int inputLength)
    {
        return 0;
    }

    /**
     * Each variant passes its own parameter set and a new engine, so instances share no engine
     * state.
     */
    public static class Variant1 extends McEliecePointchevalCipherSpi
    {
        public Variant1()
        {
            super(McEliecePointchevalParameters.variant1(), new PointchevalCipher());
        }
    }

    public static class Variant2 extends McEliecePointchevalCipherSpi
    {
        public Variant2()
        {
            super(McEliecePointchevalParameters.variant2(), new PointchevalCipher());
        }
    }

    public static class Variant3 extends McEliecePointchevalCipherSpi
    {
        public Variant3()
        {
            super(McEliecePointchevalParameters.variant3(), new PointchevalCipher());
        }
    }

    public static class Variant4 extends McEliecePointchevalCipherSpi
    {
        public Variant4()
        {
            super(McEliecePointchevalParameters.variant4(), new PointchevalCipher());
        }
    }

    public static class Variant5 extends McEliecePointchevalCipherSpi
    {
        public Variant5()
        {
            super(McEliecePointchevalParameters.variant5(), new PointchevalCipher());
        }
    }
}
