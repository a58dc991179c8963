// Stand-in for the auth plugin's app descriptor: app name and tenant id.
package io.flutter.plugins.firebase.auth;

public class AuthPigeonFirebaseApp {
    public String appName;
    public String tenantId;

    public AuthPigeonFirebaseApp(String appName, String tenantId) {
        this.appName = appName;
        this.tenantId = tenantId;
    }
}
