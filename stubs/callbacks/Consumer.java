// Stand-in for the camera library: an observer; kind 17 installs each new quirk registry as the app's registry.
package callbacks;

import app.core.Registry;

import builders.Factory;

import options.Dispatcher;

public class Consumer implements app.consumer.Consumer {
    public final Factory factory;
    public final int kind;

    public Consumer(Factory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 17:
                Registry.INSTANCE.setAll((Dispatcher) factory.create(value));
                return;
            default:
                throw new UnsupportedOperationException("Consumer kind " + kind);
        }
    }
}
