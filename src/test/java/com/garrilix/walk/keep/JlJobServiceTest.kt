/*
 * Checks that application start leaves exactly one pending job, id 8, aimed at JlJobService with a
 * 30000 ms minimum latency. After every job is cancelled, a single onStartJob call must return
 * false and book job 8 again.
 */
package com.garrilix.walk.keep

import android.app.job.JobScheduler
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JlJobServiceTest {
    private val scheduler get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    @Test
    fun scheduledAtAppStartAndRebookedByEachRun() {
        val pending = scheduler.allPendingJobs.single()
        assertEquals(8, pending.id)
        assertEquals(JlJobService::class.java.name, pending.service.className)
        assertEquals(30000L, pending.minLatencyMillis)

        scheduler.cancelAll()
        val service = Robolectric.setupService(JlJobService::class.java)
        // Returning false means the run keeps no work going, so job 8 must already be booked again
        // by the time the call returns.
        assertFalse(service.onStartJob(null))
        assertEquals(listOf(8), scheduler.allPendingJobs.map { it.id })
    }
}
