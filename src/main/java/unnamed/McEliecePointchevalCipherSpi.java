/*
 * Adapts a McEliece Pointcheval engine to the JCE cipher interface through the
 * AsymmetricHybridCipher base class. Init converts the JCA key to engine parameters: a public key
 * plus a SecureRandom for encryption, or a private key for decryption. update only collects bytes
 * in a buffer, and doFinal passes the whole collected message to the engine in one call, so no
 * output appears before doFinal. The nested variants differ only in the digest they hand to the
 * constructor, and each builds a fresh engine.
 */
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

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.util.DigestFactory;
import org.bouncycastle.pqc.jcajce.provider.mceliece.McElieceCCA2KeysToParams;
import org.bouncycastle.pqc.jcajce.provider.util.AsymmetricHybridCipher;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McElieceCCA2KeyParameters;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McEliecePointchevalCipher;

public class McEliecePointchevalCipherSpi extends AsymmetricHybridCipher implements PKCSObjectIdentifiers, X509ObjectIdentifiers
{
    /**
     * Chosen by the nested variants; each init resets it before the engine is initialised.
     */
    public Digest digest;
    public McEliecePointchevalCipher engine;
    /**
     * Holds every byte given to update since the last doFinal, whichever mode is active.
     */
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public McEliecePointchevalCipherSpi(Digest digest, McEliecePointchevalCipher engine)
    {
        this.digest = digest;
        this.engine = engine;
        buffer = new ByteArrayOutputStream();
    }

    @Override
    public String getName()
    {
        return "McEliecePointchevalCipher";
    }

    @Override
    public int getKeySize(Key key) throws InvalidKeyException
    {
        // A PublicKey is converted as such; any other key is cast to PrivateKey, so a key that is
        // neither throws ClassCastException before the engine is consulted.
        McElieceCCA2KeyParameters keyParams = (McElieceCCA2KeyParameters) (key instanceof PublicKey
                ? McElieceCCA2KeysToParams.generatePublicKeyParameter((PublicKey)key)
                : McElieceCCA2KeysToParams.generatePrivateKeyParameter((PrivateKey)key));
        return engine.getKeySize(keyParams);
    }

    @Override
    public byte[] doFinal(byte[] input, int inputOffset, int inputLength) throws BadPaddingException
    {
        // all input is buffered and processed in one piece
        update(input, inputOffset, inputLength);
        // The buffer is copied and cleared before the engine runs, so a failed decryption still
        // leaves it empty for the next message.
        byte[] bytes = buffer.toByteArray();
        buffer.reset();
        // opMode is set by the base class during init and picks which engine operation runs.
        switch (opMode)
        {
            case Cipher.ENCRYPT_MODE:
                return engine.messageEncrypt(bytes);
            case Cipher.DECRYPT_MODE:
                try
                {
                    return engine.messageDecrypt(bytes);
                }
                catch (InvalidCipherTextException ignore)
                {
                    // A rejected ciphertext is reported as BadPaddingException, the checked
                    // exception JCE callers expect from doFinal; only the message of the original
                    // exception is kept.
                    throw new BadPaddingException(ignore.getMessage());
                }
        }
        return null;
    }

    @Override
    public byte[] update(byte[] input, int inputOffset, int inputLength)
    {
        // Appends the given slice: for example, offset 2 and length 3 adds input[2] through
        // input[4]. Nothing is processed yet.
        buffer.write(input, inputOffset, inputLength);
        // Returns an empty array rather than null, since no output exists until doFinal.
        return new byte[]{};
    }

    @Override
    public void initCipherDecrypt(Key key, AlgorithmParameterSpec paramSpec) throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        AsymmetricKeyParameter keyParams = McElieceCCA2KeysToParams.generatePrivateKeyParameter((PrivateKey)key);
        digest.reset();
        // false selects decryption, and no randomness is attached, unlike for encryption.
        engine.init(false, keyParams);
    }

    @Override
    public void initCipherEncrypt(Key key, AlgorithmParameterSpec paramSpec, SecureRandom secureRandom) throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        AsymmetricKeyParameter keyParams = McElieceCCA2KeysToParams.generatePublicKeyParameter((PublicKey)key);
        // Wraps the public key parameters with the caller's SecureRandom so the engine has
        // randomness to draw on while encrypting.
        ParametersWithRandom keyParamsWithRandom = new ParametersWithRandom(keyParams, secureRandom);
        digest.reset();
        // true selects encryption in the engine.
        engine.init(true, keyParamsWithRandom);
    }

    @Override
    public int encryptOutputSize(int inputLength)
    {
        return 0;
    }

    @Override
    public int decryptOutputSize(int inputLength)
    {
        return 0;
    }

    public static class Variant1 extends McEliecePointchevalCipherSpi
    {
        public Variant1()
        {
            // SHA-1 here; the other variants differ only in which SHA-2 digest they pass.
            super(DigestFactory.createSHA1(), new McEliecePointchevalCipher());
        }
    }

    public static class Variant2 extends McEliecePointchevalCipherSpi
    {
        public Variant2()
        {
            super(DigestFactory.createSHA224(), new McEliecePointchevalCipher());
        }
    }

    public static class Variant3 extends McEliecePointchevalCipherSpi
    {
        public Variant3()
        {
            super(DigestFactory.createSHA256(), new McEliecePointchevalCipher());
        }
    }

    public static class Variant4 extends McEliecePointchevalCipherSpi
    {
        public Variant4()
        {
            super(DigestFactory.createSHA384(), new McEliecePointchevalCipher());
        }
    }

    public static class Variant5 extends McEliecePointchevalCipherSpi
    {
        public Variant5()
        {
            super(DigestFactory.createSHA512(), new McEliecePointchevalCipher());
        }
    }
}
