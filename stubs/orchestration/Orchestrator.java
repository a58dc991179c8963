// Stand-in for a library orchestrator: runs a job with options and a cancellation token.
package orchestration;

import com.google.android.gms.common.api.internal.CancellationToken;

public interface Orchestrator {
    Object execute(CancellationToken token, Options options);
}
