// Stand-in for the sign-in library's options, restored from their stored JSON form.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    private final JSONObject options;

    private GoogleSignInOptions(JSONObject options) {
        this.options = options;
    }

    // Parses the stored options; malformed JSON throws.
    public static GoogleSignInOptions u(String json) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(json));
    }
}
