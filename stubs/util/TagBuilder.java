// Stand-in for the event transport: builds an event payload with its name/value tags.
package util;

import java.util.HashMap;
import java.util.Map;

public class TagBuilder {
    private final byte[] payload;
    private final HashMap<String, String> tags = new HashMap<>();

    public TagBuilder(byte[] payload) {
        this.payload = payload;
    }

    public TagBuilder add(String name, String value) {
        tags.put(name, value);
        return this;
    }

    public Event build() {
        return new Event(payload, new HashMap<>(tags));
    }

    // An event payload and its tags.
    public static class Event {
        public final byte[] payload;
        public final Map<String, String> tags;

        Event(byte[] payload, Map<String, String> tags) {
            this.payload = payload;
            this.tags = tags;
        }

        public TagBuilder toBuilder() {
            TagBuilder builder = new TagBuilder(payload);
            builder.tags.putAll(tags);
            return builder;
        }
    }
}
