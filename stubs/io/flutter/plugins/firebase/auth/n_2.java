// Stand-in for the auth plugin's app descriptor: app name and tenant id.
package io.flutter.plugins.firebase.auth;

public class n_2 {
    public String a;
    public String b;

    public n_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
