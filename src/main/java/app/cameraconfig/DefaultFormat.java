package app.cameraconfig;

/**
 * Metadata bundle of a frame; EMPTY carries nothing.
 */
public final class DefaultFormat {
    public static final DefaultFormat EMPTY = new DefaultFormat();
}
