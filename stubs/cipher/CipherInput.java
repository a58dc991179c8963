// Stand-in for a crypto library: carries key material.
package cipher;

public class CipherInput {
    private final byte[] material;

    public CipherInput(byte[] material) {
        this.material = material;
    }

    public byte[] material() {
        return material;
    }
}
