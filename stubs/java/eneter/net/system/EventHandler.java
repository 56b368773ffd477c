/*
 * Stand-in for the messaging library's event handler, which Maven Central does not serve.
 */
package eneter.net.system;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
