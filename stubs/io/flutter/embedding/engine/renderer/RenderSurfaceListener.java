// Stand-in for the Flutter renderer: a render-surface listener.
package io.flutter.embedding.engine.renderer;

public interface RenderSurfaceListener {
}
