// Stand-in for the Flutter renderer: the slot of the render-surface listener.
package db;

import io.flutter.embedding.engine.renderer.k_2;

public class SurfaceListenerHolder {
    public k_2 listener;
}
