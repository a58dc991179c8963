// Stand-in for the Flutter renderer: a host of one render-surface listener.
package db;

import io.flutter.embedding.engine.renderer.k_2;

public interface SurfaceHost {
    void setSurfaceListener(k_2 listener);

    void clearSurfaceListener();
}
