// Stand-in for the activity library's activity result: result code and data intent.
package results;

import android.content.Intent;

public class IntentResult {
    public final int resultCode;
    public final Intent data;

    public IntentResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
