package com.chartboost.heliumsdk.impl

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutinePartsTest {

    @Test
    fun limitedDispatcherNeverRunsMoreThanItsLimit() {
        val pool = Executors.newFixedThreadPool(6)
        val limited = LimitedDispatcher(pool.asCoroutineDispatcher(), 2)
        val running = AtomicInteger()
        val most = AtomicInteger()
        val done = CountDownLatch(12)
        repeat(12) {
            limited.dispatch(EmptyCoroutineContext, Runnable {
                most.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                Thread.sleep(20)
                running.decrementAndGet()
                done.countDown()
            })
        }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        pool.shutdown()
        assertTrue(most.get() in 1..2)
    }

    @Test
    fun combinerKeepsInterceptorLastAndReplacesSameKey() {
        val start: CoroutineContext = JoinedContext(CoroutineName("a"), Dispatchers.Default)
        val job = Job()
        val combined = ContextCombiner.INSTANCE(start, job)
        assertEquals(listOf<Any>(CoroutineName("a"), job, Dispatchers.Default), combined.fold(listOf<Any>()) { l, e -> l + e })
        val renamed = ContextCombiner.INSTANCE(combined, CoroutineName("b"))
        assertEquals(CoroutineName("b"), renamed[CoroutineName])
        assertSame(Dispatchers.Default, renamed.fold<Any?>(null) { _, e -> e })
        assertSame(job, ContextCombiner.INSTANCE(EmptyCoroutineContext, job))
    }

    @Test
    fun newContextAddsDefaultDispatcherOnlyWhenNoneGiven() {
        val scope = CoroutineScope(CoroutineName("s"))
        assertSame(Dispatchers.Default, scope.newCoroutineContext(EmptyCoroutineContext)[ContinuationInterceptor])
        val own = scope.newCoroutineContext(Dispatchers.IO)
        assertSame(Dispatchers.IO, own[ContinuationInterceptor])
        assertEquals(CoroutineName("s"), own[CoroutineName])
    }

    @Test
    fun observablePropertyVetoesAndReportsChanges() {
        val changes = mutableListOf<Pair<Int, Int>>()
        val holder = object {
            var count: Int by object : ObservableProperty<Int>(1) {
                override fun beforeChange(property: kotlin.reflect.KProperty<*>, oldValue: Int, newValue: Int) = newValue >= 0
                override fun afterChange(property: kotlin.reflect.KProperty<*>, oldValue: Int, newValue: Int) {
                    changes += oldValue to newValue
                }
            }
        }
        holder.count = 5
        holder.count = -1
        assertEquals(5, holder.count)
        assertEquals(listOf(1 to 5), changes)
    }

    @Test
    fun arrayIteratorWalksArrayThenThrows() {
        val iterator = ArrayIterator(arrayOf("a", "b"))
        assertEquals(listOf("a", "b"), iterator.asSequence().toList())
        try {
            iterator.next()
            throw AssertionError("expected NoSuchElementException")
        } catch (e: NoSuchElementException) {
            assertEquals(2, iterator.index)
        }
    }
}
