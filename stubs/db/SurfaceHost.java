// Stand-in for the Flutter renderer: a host of one render-surface listener.
package db;

import io.flutter.embedding.engine.renderer.RenderSurfaceListener;

public interface SurfaceHost {
    void setSurfaceListener(RenderSurfaceListener listener);

    void clearSurfaceListener();
}
