// Stand-in for a holder of listened targets (null when it has none).
package scope;

import db.TargetMap;

public class ScopedHolder {
    public TargetMap targets;

    public ScopedHolder(TargetMap targets) {
        this.targets = targets;
    }
}
