package app.tasks;

/**
 * Continuation handed to SegmentationCallback's two-argument constructor, which does not keep it.
 */
public final class TaskContext {
}
