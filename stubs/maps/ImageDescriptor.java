// Stand-in for a map image descriptor (the overlay's picture); no member is used here.
package maps;

public class ImageDescriptor {
}
