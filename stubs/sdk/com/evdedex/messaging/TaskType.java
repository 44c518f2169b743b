// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.messaging;

/** The SDK task that an error comes from. */
public enum TaskType {
    CSDS, IDP, VERSION, OPEN_SOCKET, CONNECTION, USER_EXPIRED, INVALID_CERTIFICATE
}
