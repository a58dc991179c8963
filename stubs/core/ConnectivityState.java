// Stand-in for the client's online state.
package core;

public enum ConnectivityState {
    UNKNOWN, ONLINE, OFFLINE
}
