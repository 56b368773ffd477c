/*
 * Stand-in for the messaging library's trace, which Maven Central does not serve: the members the
 * app calls, written for this project.
 */
package eneter.messaging.diagnostic;

public class EneterTrace {

    public static void error(String message, Throwable err) {
        System.err.println("EneterTrace error: " + message + " " + err);
    }
}
