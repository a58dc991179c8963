// Stand-in for a crypto library: builds a key object from material and key bytes.
package holders;

import java.security.GeneralSecurityException;

public interface KeyWrapper {
    Object wrap(byte[] material, byte[] value) throws GeneralSecurityException;
}
