// Stand-in for the camera pipeline: applies options to the repeating request.
package r;

import interop.OptionsSnapshot;

import java.util.Map;

public interface RequestControl {
    /** Applies the options to the repeating request and attaches the tags to it. */
    void updateOptions(OptionsSnapshot options, Map tags);
}
