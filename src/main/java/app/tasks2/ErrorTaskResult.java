/*
 * An empty TaskResult subclass, told apart from other results only by its type.
 */
package app.tasks2;

import tc.TaskResult;

public final class ErrorTaskResult extends TaskResult
{
}
