package app.bridge;

/**
 * Configuration handed to a RepositoryHolder.
 */
public final class ConfigHolder {
}
