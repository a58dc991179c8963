package app.window;

/**
 * A source of window layout info for activities.
 */
public interface ActivityHolderBase
{
}
