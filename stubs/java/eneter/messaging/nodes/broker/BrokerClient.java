/*
 * Stand-in for the messaging library's broker client, which Maven Central does not serve: a TCP
 * connection to the broker carrying BrokerMessageProto frames, each written with writeDelimitedTo
 * and read with parseDelimitedFrom. It subscribes to message types and raises every published
 * message, and raises connectionClosed when the connection ends.
 */
package eneter.messaging.nodes.broker;

import eneter.net.system.Event;
import eneter.protobuf.EneterProtoBufDeclarations.BrokerMessageProto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class BrokerClient {
    private final Event<BrokerMessageReceivedEventArgs> brokerMessageReceived = new Event<BrokerMessageReceivedEventArgs>();
    private final Event<Boolean> connectionClosed = new Event<Boolean>();
    private volatile Socket socket;
    private OutputStream out;

    public Event<BrokerMessageReceivedEventArgs> brokerMessageReceived() {
        return brokerMessageReceived;
    }

    public Event<Boolean> connectionClosed() {
        return connectionClosed;
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && !s.isClosed();
    }

    public void connect(String host, int port) throws IOException {
        Socket s = new Socket();
        s.connect(new InetSocketAddress(host, port), 10000);
        out = s.getOutputStream();
        socket = s;
        final InputStream in = s.getInputStream();
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(in);
            }
        }, "BrokerClient");
        reader.setDaemon(true);
        reader.start();
    }

    public synchronized void subscribe(String messageType) throws IOException {
        BrokerMessageProto.newBuilder().setRequest("Subscribe").addMessageTypes(messageType)
                .build().writeDelimitedTo(out);
        out.flush();
    }

    public void close() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private void read(InputStream in) {
        try {
            BrokerMessageProto message;
            while ((message = BrokerMessageProto.parseDelimitedFrom(in)) != null) {
                if ("Publish".equals(message.getRequest()) && message.getMessageTypesCount() > 0) {
                    brokerMessageReceived.raise(this, new BrokerMessageReceivedEventArgs(
                            message.getMessageTypes(0), message.getMessageStr(), null));
                }
            }
        } catch (IOException e) {
            // A frame that does not parse leaves the stream unusable, so the connection ends.
            brokerMessageReceived.raise(this, new BrokerMessageReceivedEventArgs("", null, e));
        }
        close();
        socket = null;
        connectionClosed.raise(this, false);
    }
}
