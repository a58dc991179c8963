/*
 * Wraps another ScreenFlashWrapper and, under a shared lock, forwards a pending clear to it, then
 * resets the pending flag whatever the outcome. syncBarrier lets a caller wait until any
 * completion in progress has finished.
 */
package app.camera;

import app.util.FontFileUtil;

public final class ScreenFlashWrapper {
    public final Object lock = new Object();

    public final ScreenFlashWrapper screenFlash;

    public boolean pendingClear;

    public ScreenFlashWrapper(ScreenFlashWrapper screenFlash) {
        this.screenFlash = screenFlash;
    }

    /** Syncs the barrier with callers of {@link #completePendingClear()} */
    public final void syncBarrier() {
        // The empty block blocks until any thread inside completePendingClear has released the
        // lock.
        synchronized (lock) {
        }
    }

    /** Completes pending {@code clear()} call if it's set to pending. */
    public final void completePendingClear() {
        synchronized (lock) {
            if (pendingClear) {
                if (screenFlash != null) {
                    screenFlash.completePendingClear();
                } else {
                    FontFileUtil.logError(
                            "ScreenFlashWrapper",
                            "completePendingScreenFlashClear: screenFlash is null!"
                    );
                }
            } else {
                FontFileUtil.logWarning(
                        "ScreenFlashWrapper",
                        "completePendingScreenFlashClear: none pending!"
                );
            }
            // Reset even when nothing was pending or the wrapped instance is null, so one pending
            // clear is acted on only once.
            pendingClear = false;
        }
    }
}
