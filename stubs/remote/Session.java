// Stand-in for the auth state of a remote client: the signed-in user and the token listener.
package remote;

public class Session {
    public final AuthProvider authProvider = new AuthProvider();
    public final TokenProvider tokenProvider = new TokenProvider();

    public static class AuthProvider {
        public Object user;

        public void signOut() {
            user = null;
        }
    }

    public static class TokenProvider {
        public Object listener;

        public void unsubscribe() {
            listener = null;
        }
    }
}
