/*
 * Checks ThreadList with Work items that sleep and then record the thread they ran on. After
 * execute, iteration must give finished items, each run on a thread other than the one before it.
 * An interrupted caller must get IllegalStateException from both execute and iterator, with its
 * interrupt flag still set.
 */
package org.dalrelix.plugin.util;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Runs work through ThreadList and reads it back.
 *
 */
public class ThreadListTest {

    static class Work implements Runnable {
        /**
         * Stays null when the sleep is interrupted, which marks the work as unfinished.
         */
        Thread ranOn;

        @Override
        public void run() {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
            ranOn = Thread.currentThread();
        }
    }

    @Test
    public void iteratesEachRunnableDoneOnItsOwnThread() {
        ThreadList<Work> list = new ThreadList<>("work");
        for (int i = 0; i < 3; i++) {
            list.add(new Work());
        }
        list.execute();
        Thread previous = Thread.currentThread();
        for (Work work : list) {
            assertNotNull(work.ranOn);
            assertNotEquals(previous, work.ranOn);
            previous = work.ranOn;
        }
    }

    @Test
    public void anInterruptedWaitKeepsTheInterruptAndYieldsNoUnfinishedWork() {
        ThreadList<Work> list = new ThreadList<>("work");
        list.add(new Work());
        // With the flag already set, any blocking wait on this thread throws InterruptedException
        // at once.
        Thread.currentThread().interrupt();
        assertThrows(IllegalStateException.class, list::execute);
        assertThrows(IllegalStateException.class, list::iterator);
        // Thread.interrupted both checks and clears the flag, so later tests start uninterrupted.
        assertTrue(Thread.interrupted());
    }

}
