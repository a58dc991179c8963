// Stand-in for the camera pipeline: keys of a request's metadata.
package r;

import app.cameraconfig.ConfigKey;

import h0.TagBundle;

public final class RequestKeys {
    public static final ConfigKey TAG_BUNDLE = new ConfigKey("request.tagBundle", TagBundle.class, null);
}
