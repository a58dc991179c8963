// Stand-in for the Play services block store: which keys to delete.
package com.google.android.gms.auth.blockstore;

import java.util.List;

public class DeleteBytesRequest {
    private final List keys;

    private DeleteBytesRequest(List keys) {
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

        public DeleteBytesRequest build() {
            return new DeleteBytesRequest(keys);
        }
    }
}
