// Stand-in for the event transport: why events were dropped (the spelling is the code's).
package events;

public enum ErrorCode {
    INVALID_PAYLOD
}
