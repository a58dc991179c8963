// Stand-in for a library orchestrator: runs a job with options and a cancellation token.
package orchestration;

import com.google.android.gms.common.api.internal.i0;

public interface Orchestrator {
    Object execute(i0 token, Options options);
}
