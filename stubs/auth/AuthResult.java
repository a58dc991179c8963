// Stand-in for the sign-in service's id-token result.
package auth;

public class AuthResult {
    public String token;
    // Tenant the token was issued in (null outside a tenant).
    public String tenantId;

    public AuthResult(String token) {
        this.token = token;
    }
}
