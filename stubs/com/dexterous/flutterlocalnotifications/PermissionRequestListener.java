// Stand-in for the local-notifications plugin: the answer to a permission request.
package com.dexterous.flutterlocalnotifications;

public interface PermissionRequestListener {
    void fail();

    void complete(boolean granted);
}
