// Stand-in for the camera library: told when an image reader has a new image.
package imaging;

public interface ResultListener {
    void forward(ImageSource source);
}
