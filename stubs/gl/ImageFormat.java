// Stand-in for the camera library: the format of an output.
package gl;

public enum ImageFormat {
    DEFAULT,
    YUV
}
