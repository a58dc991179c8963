// Stand-in for a JCA engine factory: the cipher engine for a transformation name.
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class EngineFactory {
    // A null provider means the default one; an unknown name throws.
    public Object obtain(String algorithm, Object provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, (Provider) provider);
    }
}
