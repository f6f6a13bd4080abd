package com.jalvira.miniweb.mime.newportpost;

import com.jalvira.miniweb.MyVpnService;

/**
 * The service for POST-payload server entries. It runs MyVpnService's connection steps, which
 * send helper's data and control payloads; the server entry's prefix picks it in helper.
 */
public class MyVpnService_POST extends MyVpnService {
}
