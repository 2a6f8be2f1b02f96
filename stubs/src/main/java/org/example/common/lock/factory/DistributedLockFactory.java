// Stand-in for the in-house library org.example.common: makes the distributed lock of a key.
package org.example.common.lock.factory;

import org.example.common.lock.DistributedLock;

public interface DistributedLockFactory {

    DistributedLock getDistributedLock(String key);
}
