// Stand-in for Play services: a cancellation token.
package com.google.android.gms.common.api.internal;

public class CancellationToken {
}
