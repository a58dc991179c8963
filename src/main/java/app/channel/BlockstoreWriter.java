/*
 * A Function1 with two modes chosen by constructor. In mode 0 it takes a Boolean, writes the
 * value's UTF-8 bytes under the key to the block store, and wires the returned Task so the result
 * sender gets true on success or a blockstore error on failure. In mode 1 it takes a StoreEditor
 * and records the value in the target key's set, keeps a running count capped by evicting the
 * smallest stored string, and remembers the value as current. Both modes share the store, key,
 * value and target fields.
 */
package app.channel;

import app.bridge.MethodResultSender;
import kotlin.text.Charsets;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.auth_blockstore.zzaa;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

import app.listeners.SuccessListener;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.records.StoreRecord;

import app.preferences.StoreUtil;

import app.keyvalue.StoreEditor;
import app.keyvalue.StoreKey;

import app.store.StoreKeys;

public final class BlockstoreWriter
implements Function1 {

    /**
     * 0 for the block-store write built by the first constructor, 1 for the preferences update
     * built by the second; the type of invoke's argument depends on it.
     */
    public final int kind;
    public final Object store;
    public final Object target;
    public final String key;
    public final String value;

    public BlockstoreWriter(String value, String key, zzaa store, MethodResultSender target) {
        this.kind = 0;
        this.value = value;
        this.key = key;
        this.store = store;
        this.target = target;
    }

    public BlockstoreWriter(StoreKeys store, String value, String key, StoreKey target) {
        this.kind = 1;
        this.store = store;
        this.value = value;
        this.key = key;
        this.target = target;
    }

    @Override
    public final Object invoke(Object editor) {
        switch (this.kind) {
            case 0:
                final String value = this.value;
                final String key = this.key;
                zzaa store = (zzaa) this.store;
                final MethodResultSender result = (MethodResultSender) this.target;
                boolean bool = (Boolean) editor;

                // The value is stored as its UTF-8 bytes, and the Boolean argument becomes the
                // record's second field.
                final byte[] textBytes = value.getBytes(Charsets.UTF_8);

                // Throws before any store call when the key is null or empty.
                Preconditions.checkNotEmpty(key, "key cannot be null or empty");
                Task storeTask = store.storeBytes(new StoreRecord(key, bool, textBytes));

                // On success the kind-1 callback answers true; on failure FailureHandler kind 1
                // sends a blockstore error. The chained Task is returned to the caller.
                SegmentationCallback onSuccess = new SegmentationCallback(result, 1);

                return (storeTask.addOnSuccessListener(new SuccessListener(onSuccess, 7))).addOnFailureListener(new FailureHandler(result, 1));
            default:
                StoreKeys store2 = (StoreKeys) this.store;
                final String value2 = this.value;
                final String key2 = this.key;
                StoreKey prefsKey = (StoreKey) this.target;
                StoreEditor preferences = (StoreEditor) editor;

                String currentKey = (String) StoreUtil.getOrDefault(preferences, StoreKeys.CURRENT_KEY, "");

                // A value equal to the last recorded one counts as a repeat: it may be moved
                // between keys, but the count is left alone.
                if (currentKey.equals(value2)) {
                    StoreKey storedKey = store2.findKey(preferences, value2);
                    // The value moves only when it is found under a key whose name differs from
                    // the given key; it is then added to the target key's set.
                    if (storedKey != null && !storedKey.name.equals(key2)) {
                        // Move the value from its previous key to this one.
                        synchronized (store2) {
                            store2.removeValue(preferences, value2);
                            Collection previousValues = (Collection) StoreUtil.getOrDefault(preferences, prefsKey, new HashSet<>());
                            Set movedValues = new HashSet<>(previousValues);
                            movedValues.add(value2);
                            preferences.putSet(prefsKey, movedValues);
                        }
                    }
                } else {
                    StoreKey countKey = StoreKeys.COUNT_KEY;
                    long count = (Long) StoreUtil.getOrDefault(preferences, countKey, 0L);
                    // Eviction fires only when the count is exactly 29. For example, at count 29
                    // one value is dropped and the count is set to 28, and the add below writes 29
                    // again, so the total stays at 29.
                    if (count + 1 == 30) {
                        // At the limit, drop the lexicographically smallest stored value.
                        synchronized (store2) {
                            // Re-read under the lock so the decrement starts from the stored
                            // count.
                            long currentCount = (Long) StoreUtil.getOrDefault(preferences, countKey, 0L);
                            String oldestKeyName = "";
                            Set oldestSet = new HashSet<>();
                            String oldestValue = null;
                            for (Map.Entry entry : (Set<Map.Entry>) preferences.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set entryValues = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) entryValues) {
                                        // Keeps the smallest string across all Set-valued entries:
                                        // a candidate replaces the pick when none is held yet or
                                        // it sorts before the pick; for example, sets {b, d} and
                                        // {a} yield a.
                                        if (oldestValue != null && oldestValue.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        oldestKeyName = ((StoreKey) entry.getKey()).name;
                                        oldestValue = candidate;
                                        oldestSet = entryValues;
                                    }
                                }
                            }
                            // The set is copied and the value removed from the copy, which is then
                            // written back under the same key name.
                            Set remaining = new HashSet<>(oldestSet);
                            remaining.remove(oldestValue);
                            oldestKeyName.getClass();
                            preferences.putSet(new StoreKey(oldestKeyName), remaining);
                            count = currentCount - 1;
                            preferences.put(StoreKeys.COUNT_KEY, count);
                        }
                    }

                    // Adds the value to the target key's set, raises the count by one, and records
                    // the value as current.
                    Collection oldValues = (Collection) StoreUtil.getOrDefault(preferences, prefsKey, new HashSet<>());
                    Set newValues = new HashSet<>(oldValues);
                    newValues.add(value2);
                    preferences.putSet(prefsKey, newValues);
                    preferences.put(StoreKeys.COUNT_KEY, count + 1);
                    preferences.put(StoreKeys.CURRENT_KEY, value2);
                }
                // The preferences mode returns null rather than a Task.
                return null;
        }
    }
}
