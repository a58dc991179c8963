// Stand-in for the block-store read callback: replies with the stored string for its key.
package m;

import app.bridge.MethodResultSender;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;

import java.nio.charset.StandardCharsets;

public final class ReadCallback implements Function1 {
    public final int kind;
    public final String key;
    public final MethodResultSender sender;

    public ReadCallback(int kind, String key, MethodResultSender sender) {
        this.kind = kind;
        this.key = key;
        this.sender = sender;
    }

    @Override
    public Object invoke(Object response) {
        // Kind 4, the only one used: the UTF-8 string stored under key, or null when absent.
        RetrieveBytesResponse.BlockstoreData data = ((RetrieveBytesResponse) response).getBlockstoreDataMap().get(key);
        sender.success(data == null ? null : new String(data.getBytes(), StandardCharsets.UTF_8));
        return Unit.INSTANCE;
    }
}
