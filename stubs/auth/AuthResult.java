// Stand-in for the sign-in service's id-token result.
package auth;

public class AuthResult {
    public String token;

    public AuthResult(String token) {
        this.token = token;
    }
}
