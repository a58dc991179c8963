// Stand-in for a crypto engine source: gives the engine for an algorithm name.
package crypto;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

public interface Encrypter {
    Object encrypt(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
