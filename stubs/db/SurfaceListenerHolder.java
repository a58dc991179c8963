// Stand-in for the Flutter renderer: the slot of the render-surface listener.
package db;

import io.flutter.embedding.engine.renderer.RenderSurfaceListener;

public class SurfaceListenerHolder {
    public RenderSurfaceListener listener;
}
