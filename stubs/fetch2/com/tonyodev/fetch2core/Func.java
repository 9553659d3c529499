// Stand-in for Fetch2's com.tonyodev.fetch2core.Func (the Fetch2 library is not served by the package
// registry): a callback with one result.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
