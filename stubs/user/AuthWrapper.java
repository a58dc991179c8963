// Stand-in for the sign-in service's signed-in user, bound to its app by name.
package user;

import auth.AuthHolder;

public class AuthWrapper extends AuthHolder {
    public String appName;

    public AuthWrapper(String appName) {
        this.appName = appName;
    }
}
