// Stand-in for the Play services block store: which keys to read.
package com.google.android.gms.auth.blockstore;

import java.util.List;

public class RetrieveBytesRequest {
    private final List keys;

    private RetrieveBytesRequest(List keys) {
        this.keys = keys;
    }

    public List getKeys() {
        return keys;
    }

    public static class Builder {
        private List keys;

        public Builder setKeys(List keys) {
            this.keys = keys;
            return this;
        }

        public RetrieveBytesRequest build() {
            return new RetrieveBytesRequest(keys);
        }
    }
}
