/*
 * Keeps one process-wide store over a private shared-preferences file, with a lock around opening
 * and reading. Callers get it through getInstance and need prepare to have run before read, since
 * read uses the preferences field that prepare fills; read gives null for an absent key.
 */
package app.bridge2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

// Stored sign-in account and options, in the application's shared preferences.
public final class PreferenceStore {

  private static PreferenceStore instance;

  public ReentrantLock lock = new ReentrantLock();
  public SharedPreferences preferences;
  private final Context context;

  private PreferenceStore(Context context) {
    this.context = context;
  }

  public static synchronized PreferenceStore getInstance(Context context) {
    // Later calls return the first instance and ignore their context argument.
    if (instance == null) {
      instance = new PreferenceStore(context.getApplicationContext());
    }
    return instance;
  }

  /** Opens the preferences file once; reads and clears need it open. */
  public void prepare() {
    lock.lock();
    try {
      if (preferences == null) {
        preferences = context.getSharedPreferences("signin.store", Context.MODE_PRIVATE);
      }
    } finally {
      lock.unlock();
    }
  }

  public String read(String key) {
    lock.lock();
    try {
      return preferences.getString(key, null);
    } finally {
      lock.unlock();
    }
  }

  public static String keyFor(String prefix, String id) {
    // keyFor("acct", "42") gives "acct:42".
    return prefix + ":" + id;
  }
}
