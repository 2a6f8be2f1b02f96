// Stand-in for the in-house library org.example.common: a lock shared by all instances of the service.
package org.example.common.lock;

public interface DistributedLock {

    /**
     * Tries to take the lock, waiting a short while; true when taken.
     */
    boolean tryLock() throws InterruptedException;

    /**
     * Releases the lock if this holder has it; does nothing otherwise.
     */
    void unlock();
}
