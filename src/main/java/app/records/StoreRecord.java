package app.records;

/**
 * Block-store write payload: the bytes, their key, and whether they are backed up to the cloud.
 */
public final class StoreRecord {

    public final String key;
    public final boolean backupToCloud;
    public final byte[] bytes;

    public StoreRecord(String key, boolean backupToCloud, byte[] bytes) {
        this.key = key;
        this.backupToCloud = backupToCloud;
        this.bytes = bytes;
    }
}
