/*
 * Wraps NsdManager discovery for SERVICE_TYPE over DNS-SD. discoverServices stops any earlier
 * discovery and starts a new one whose listener resolves each found service. Each resolve writes
 * the host address and port into MainActivity's static fields, which CallWebServiceAsyncTask and
 * BrokerClientFragment read to choose the hub over the cloud. Only one discovery listener is held
 * at a time, and stopDiscovery ends it.
 */
package com.soldanex.subtlelabs.talkinghomes.asynctasks;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.soldanex.subtlelabs.talkinghomes.activity.MainActivity;

/**
 * Looks for the home hub on the local network by network service discovery; resolving it stores
 * its address and web port in MainActivity.m_strDomcomIP and m_nDomcomPort.
 */
public class NsdWrapper {
    public static final String SERVICE_TYPE = "_domcom._tcp.";

    private NsdManager nsdManager;
    private NsdManager.DiscoveryListener discoveryListener;

    public NsdWrapper(Context context) {
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    public void discoverServices() {
        // NsdManager does not accept a listener that is already registered, so the old one is
        // stopped and a fresh one is made for each run.
        stopDiscovery();
        discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String serviceType) {
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                // Every found service is resolved, so if several match, the last one resolved
                // wins.
                nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                        // A failed resolve only logs; the stored address and port keep their
                        // previous values.
                        Log.e("NsdWrapper", "Resolve failed: " + errorCode);
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo serviceInfo) {
                        // Written from the NSD callback thread; readers on other threads may see
                        // the new address at any later point.
                        MainActivity.m_strDomcomIP = serviceInfo.getHost().getHostAddress();
                        MainActivity.m_nDomcomPort = serviceInfo.getPort();
                    }
                });
            }

            // A lost service leaves the stored address in place, so requests keep going to that
            // hub.
            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.e("NsdWrapper", "Discovery failed: " + errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            }
        };
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    public void stopDiscovery() {
        if (discoveryListener != null) {
            try {
                nsdManager.stopServiceDiscovery(discoveryListener);
            } catch (IllegalArgumentException e) {
                Log.e("NsdWrapper", e.toString());
            }
            // Clearing it makes a repeated stopDiscovery do nothing.
            discoveryListener = null;
        }
    }
}
