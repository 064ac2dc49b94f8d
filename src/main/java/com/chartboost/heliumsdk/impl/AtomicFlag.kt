package com.chartboost.heliumsdk.impl

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A Boolean flag that has two states: set and not set.
 *
 * Setting and un-setting the flag are done atomically with [AtomicBoolean.compareAndSet].
 *
 * All instances of the flag are atomic objects. They can be shared among multiple threads.
 *
 * @param lockState the initial state of the flag (set or not set).
 */
class AtomicFlag(lockState: Boolean = false) : AtomicBoolean(lockState) {

    /**
     * Synonym for [AtomicBoolean.get]. Returns `true` if the flag is set.
     */
    val isAcquired: Boolean
        get() = get()

    /**
     * Invokes the specified [function] if the flag is not set. The flag itself is not changed.
     *
     * @param function  An anonymous function to run when the flag is not set.
     * @return `true` if the flag was set and [function] was not invoked.
     */
    fun runIfNotAcquired(function: () -> Unit): Boolean {
        if (!isAcquired) {
            function()
            return false
        } else {
            return true
        }
    }

    /**
     * Tries to change the flag from set to not set and returns `true` if was successful.
     */
    fun tryUnlock(): Boolean {
        return compareAndSet(true, false)
    }

    /**
     * Spins until this call changes the flag from set to not set.
     */
    fun releaseLock() {
        while (!tryUnlock()) {
        }
    }

    /**
     * Spins until this call changes the flag from not set to set.
     */
    fun acquireLock() {
        while (!tryLock()) {
        }
    }

    /**
     * Tries to change the flag from not set to set and returns `true` if was successful.
     */
    fun tryLock(): Boolean {
        return compareAndSet(false, true)
    }

    /**
     * Invokes [function] if the flag is set. The flag itself is not changed.
     *
     * @param function An anonymous function to run when the flag is set
     * @return `true` if the flag was set and [function] was invoked.
     */
    fun runIfAcquired(function: () -> Unit): Boolean {
        if (!isAcquired) {
            return false
        } else {
            function()
            return true
        }
    }
}
