/*
 * Stand-in for the messaging library's broker message arguments, which Maven Central does not
 * serve.
 */
package eneter.messaging.nodes.broker;

public class BrokerMessageReceivedEventArgs {
    private final String messageTypeId;
    private final Object message;
    private final Exception receivingError;

    public BrokerMessageReceivedEventArgs(String messageTypeId, Object message, Exception receivingError) {
        this.messageTypeId = messageTypeId;
        this.message = message;
        this.receivingError = receivingError;
    }

    public String getMessageTypeId() {
        return messageTypeId;
    }

    public Object getMessage() {
        return message;
    }

    public Exception getReceivingError() {
        return receivingError;
    }
}
