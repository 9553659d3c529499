// Stand-in for Fetch2's com.tonyodev.fetch2.Error (the Fetch2 library is not served by the package
// registry). The stand-in reports every failure as UNKNOWN, with the cause as the throwable.
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN
}
