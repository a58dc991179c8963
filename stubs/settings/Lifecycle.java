// Stand-in for a library lifecycle/service-connection callback set.
package settings;

public interface Lifecycle {
    void onDispose();

    void setCacheSize(int size);

    void onInstallReferrerRetryFailed();
}
