/*
 * Keeps one broker client for the activity and passes its traffic on through two events that
 * screens subscribe to. onAttach picks the host and port, and onCreate retains the fragment and
 * calls recoverConnection. recoverConnection builds a client on a named background thread,
 * forwards its message and connection-closed events to the fragment's own events, connects, and
 * subscribes to the home GUID. Only after both succeed is the client published in the volatile
 * field and the true status raised. onDestroy closes whatever client is published.
 */
package com.soldanex.subtlelabs.talkinghomes;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;

import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;
import com.soldanex.subtlelabs.talkinghomes.asynctasks.ParseAndSaveJsonData;

import eneter.messaging.diagnostic.EneterTrace;
import eneter.messaging.nodes.broker.BrokerClient;
import eneter.messaging.nodes.broker.BrokerMessageReceivedEventArgs;
import eneter.net.system.Event;
import eneter.net.system.EventHandler;

/**
 * Headless fragment, kept across configuration changes, that holds the broker connection for live
 * status. It connects in the background to the hub found on the home Wi-Fi, or else to the cloud
 * host, and subscribes to the home's GUID.
 */
public class BrokerClientFragment extends Fragment {
    private final Event<Boolean> myConnectionStatusChanged = new Event<Boolean>();
    private final Event<BrokerMessageReceivedEventArgs> myMessageReceived = new Event<BrokerMessageReceivedEventArgs>();
    /**
     * Volatile because it is written on the BrokerConnect thread and read on the UI thread by
     * isConnected and onDestroy; it stays at its previous value until a connect and subscribe both
     * succeed.
     */
    private volatile BrokerClient myBrokerClient;
    private String myHost;
    private int myPort;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An empty hub address means network discovery has not resolved the hub, so the host part
        // of cloud_url is used. The choice is made once per attach, so a hub found later is not
        // used until the fragment is attached again.
        myHost = MainActivity.m_strDomcomIP.isEmpty()
                ? Uri.parse(activity.getString(R.string.cloud_url)).getHost() : MainActivity.m_strDomcomIP;
        myPort = activity.getResources().getInteger(R.integer.broker_port);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment is created once and survives rotation with its connection, while
        // onAttach still runs for each new activity.
        setRetainInstance(true);
        // onAttach has already set myHost, so this call connects rather than returning early.
        recoverConnection();
    }

    @Override
    public void onDestroy() {
        if (myBrokerClient != null) {
            myBrokerClient.close();
        }
        super.onDestroy();
    }

    public Event<Boolean> connectionStatusChanged() {
        return myConnectionStatusChanged;
    }

    public Event<BrokerMessageReceivedEventArgs> notifyMessageReceived() {
        return myMessageReceived;
    }

    public boolean isConnected() {
        return myBrokerClient != null && myBrokerClient.isConnected();
    }

    /**
     * Opens a new connection unless one is open; before the fragment is attached this waits for
     * onCreate, which connects.
     */
    public void recoverConnection() {
        // A null host means the fragment has not been attached yet, so there is nowhere to
        // connect.
        if (myHost == null || isConnected()) {
            return;
        }
        // Host, port and GUID are copied to finals so the thread uses their values as of this
        // call; a GUID set later is not picked up by this attempt.
        final String host = myHost;
        final int port = myPort;
        final String guid = ParseAndSaveJsonData.GUID;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BrokerClient client = new BrokerClient();
                client.brokerMessageReceived().subscribe(new EventHandler<BrokerMessageReceivedEventArgs>() {
                    @Override
                    public void onEvent(Object sender, BrokerMessageReceivedEventArgs e) {
                        myMessageReceived.raise(BrokerClientFragment.this, e);
                    }
                });
                client.connectionClosed().subscribe(new EventHandler<Boolean>() {
                    @Override
                    public void onEvent(Object sender, Boolean isConnected) {
                        // False is raised whatever flag the broker passes, so listeners treat any
                        // close as a disconnect.
                        myConnectionStatusChanged.raise(BrokerClientFragment.this, false);
                    }
                });
                try {
                    client.connect(host, port);
                    client.subscribe(guid);
                    // Publishing only after subscribe keeps isConnected false for a client that is
                    // connected but not yet subscribed.
                    myBrokerClient = client;
                    myConnectionStatusChanged.raise(BrokerClientFragment.this, true);
                } catch (Exception err) {
                    // A failed client is closed and never published, so the field keeps its
                    // previous value and a later recoverConnection can try again.
                    client.close();
                    EneterTrace.error("Connecting to the broker failed.", err);
                }
            }
        }, "BrokerConnect").start();
    }
}
