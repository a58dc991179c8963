// Stand-in for a Maps SDK internal delegate object, only wrapped and passed along here.
package com.google.android.gms.internal.maps;

public class zzag {
}
