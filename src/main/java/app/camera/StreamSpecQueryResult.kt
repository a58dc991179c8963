/*
 * Immutable pair of per-stream specs and the highest supported frame rate.
 */
package app.camera

data class StreamSpecQueryResult(
    val streamSpecs: Map<*, *>,
    val maxSupportedFrameRate: Int,
)
