package app.cameracore;

/**
 * Tells that a handed-out output surface was closed.
 */
public final class CaptureEvent {
}
