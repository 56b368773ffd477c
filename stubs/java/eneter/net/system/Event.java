/*
 * Stand-in for the messaging library's event, which Maven Central does not serve: handlers
 * subscribe and unsubscribe, and the owner raises it from any thread.
 */
package eneter.net.system;

import java.util.concurrent.CopyOnWriteArrayList;

public class Event<T> {
    private final CopyOnWriteArrayList<EventHandler<T>> handlers = new CopyOnWriteArrayList<EventHandler<T>>();

    public void subscribe(EventHandler<T> handler) {
        handlers.add(handler);
    }

    public void unsubscribe(EventHandler<T> handler) {
        handlers.remove(handler);
    }

    public void raise(Object sender, T e) {
        for (EventHandler<T> handler : handlers) {
            handler.onEvent(sender, e);
        }
    }
}
