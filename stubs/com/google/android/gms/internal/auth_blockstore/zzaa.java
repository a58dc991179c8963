// Stand-in for the Play services block store client: byte blobs per key, kept for the app.
package com.google.android.gms.internal.auth_blockstore;

import android.content.Context;

import app.records.StoreRecord;

import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class zzaa {
    public static final int MAX_ENTRY_BYTES = 4096;
    public static final int MAX_KEYS = 16;
    // Only tests set this.
    public static boolean endToEndEncryptionAvailable;
    // Shared by every client of the app: the stored records, with their cloud-backup flag.
    public static final Map<String, StoreRecord> STORE = new HashMap<>();

    /**
     * Unlike Block Store, which keeps data on the device, this stub holds records only in the
     * static map for the life of the process and ignores the context.
     */
    public zzaa(Context context) {}

    public Task storeBytes(StoreRecord record) {
        TaskCompletionSource source = new TaskCompletionSource();
        synchronized (STORE) {
            if (record.bytes.length > MAX_ENTRY_BYTES) {
                source.setException(new IllegalArgumentException(
                        "blob of " + record.bytes.length + " bytes exceeds the limit of " + MAX_ENTRY_BYTES));
            } else if (!STORE.containsKey(record.key) && STORE.size() >= MAX_KEYS) {
                source.setException(new IllegalStateException("store already holds the maximum of " + MAX_KEYS + " keys"));
            } else {
                STORE.put(record.key, new StoreRecord(record.key, record.backupToCloud, record.bytes.clone()));
                source.setResult(record.bytes.length);
            }
        }
        return source.getTask();
    }

    public Task isEndToEndEncryptionAvailable() {
        TaskCompletionSource source = new TaskCompletionSource();
        // Reports the static flag, false unless a test sets it, instead of asking the device.
        source.setResult(endToEndEncryptionAvailable);
        return source.getTask();
    }

    public Task retrieveBytes(RetrieveBytesRequest request) {
        Map<String, RetrieveBytesResponse.BlockstoreData> found = new LinkedHashMap<>();
        synchronized (STORE) {
            for (Object key : request.getKeys()) {
                StoreRecord record = STORE.get(key);
                if (record != null) {
                    found.put((String) key, new RetrieveBytesResponse.BlockstoreData(record.bytes.clone()));
                }
            }
        }
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(new RetrieveBytesResponse(found));
        return source.getTask();
    }

    public Task deleteBytes(DeleteBytesRequest request) {
        boolean deleted = false;
        synchronized (STORE) {
            for (Object key : request.getKeys()) {
                deleted |= STORE.remove(key) != null;
            }
        }
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(deleted);
        return source.getTask();
    }
}
