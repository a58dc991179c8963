// Stand-in for the camera library: the use case that shares one stream among others.
package v0;

import b0.UseCase;

public class StreamSharing extends UseCase {
}
