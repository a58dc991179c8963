// Stand-in for the local-notifications plugin: the answer to a permission request.
package com.dexterous.flutterlocalnotifications;

public interface h_2 {
    void C();

    void y(boolean granted);
}
