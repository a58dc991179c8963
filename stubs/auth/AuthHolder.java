// Stand-in for the sign-in service's current-user type.
package auth;

public abstract class AuthHolder {
}
