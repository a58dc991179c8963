// Stand-in for a crypto library: key bytes.
package holders;

public class KeyData {
    private final byte[] value;

    public KeyData(byte[] value) {
        this.value = value;
    }

    public byte[] value() {
        return value;
    }
}
