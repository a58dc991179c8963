// Stand-in for the sign-in service's request options (the source of a request's settings).
package auth;

public class AuthOptions {
}
