package app.cameracore;

/**
 * Result of providing a preview surface; it tells that the surface may be released.
 */
public final class ScreenFlashEvent {
}
