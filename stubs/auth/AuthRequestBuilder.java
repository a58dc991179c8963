// Stand-in for the sign-in service's request settings; carries the tenant id.
package auth;

public class AuthRequestBuilder {
    public String tenantId;

    public AuthRequestBuilder(AuthOptions options) {
    }
}
