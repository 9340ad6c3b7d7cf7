/*
 * Runs a set of Runnables concurrently, each on its own Thread created when it is added, then
 * exposes the Runnables for iteration once their threads have been joined, so callers can read
 * whatever the tasks stored. The joined flag is shared by execute and iterator so the waiting
 * happens once.
 */
package org.dalrelix.plugin.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public class ThreadList<E extends Runnable> implements Iterable<E>{
    private static final Logger logger = Logger.getLogger(ThreadList.class.getName());
    private ArrayList<E> rList;
    private ArrayList<Thread> threadList;
    private boolean joined;
    private String name=null;
    
    public ThreadList(String name) {
        rList=new ArrayList<E>();
        threadList=new ArrayList<Thread>();
        joined=false;
        this.name=name;
    }
    /**
     * Creates the thread now but does not start it; execute starts it.
     */
    public boolean add(E r) {
        Thread thread=new Thread(r);
        return rList.add(r)&&threadList.add(thread);
    }
    
    public void execute() {
        // Starts every thread before joining any, so all run in parallel and execute returns only
        // after all finish.
        for (Thread t : threadList) {
            t.start();
        }
        try {
            join();
        } catch (InterruptedException e) {
            // Restores the interrupt status, which join clears when it throws, before rethrowing
            // unchecked.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted before the threads of "+name+" finished", e);
        }
    }
    
    private void join() throws InterruptedException{
        if (!joined) {
            
            for (Thread t : threadList) {
                t.join();
            }
            // Set only when no join was interrupted, so an interrupted wait is retried by the next
            // call.
            joined=true;
        }
    }
    public Iterator<E> iterator() {
        // Blocks until all threads finish; if interrupted, keeps the interrupt and throws rather
        // than yield unfinished Runnables.
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted before the threads of "+name+" finished", e);
        }
        return rList.iterator();
    }
    
    public String getName() {
        return name;
    }
}
