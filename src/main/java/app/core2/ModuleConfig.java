package app.core2;

import java.util.concurrent.Executor;

/**
 * Camera module configuration: the user settings and the priority of the camera threads.
 */
public final class ModuleConfig
{
    public final Settings settings;
    public final int threadPriority;

    public ModuleConfig(Settings settings, int threadPriority)
    {
        this.settings = settings;
        this.threadPriority = threadPriority;
    }

    public static final class Settings
    {
        /** A user-supplied executor, or null for one built by ThreadProvider. */
        public final Executor executor;

        public Settings(Executor executor)
        {
            this.executor = executor;
        }
    }
}
