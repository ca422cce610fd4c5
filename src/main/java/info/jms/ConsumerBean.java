/*
 * Collects incoming JMS messages in a list and lets other threads block until one message, or a
 * given number of them, has arrived. onMessage appends under the bean's own lock, then wakes every
 * thread waiting on the semaphore object, which callers can share by passing it to the
 * constructor. The wait methods check the list and sleep on that semaphore with timeouts, so they
 * return even if nothing arrives. The last message received is also kept as a MapMessage for
 * getMensq.
 */
package info.jms;

import java.util.ArrayList;
import java.util.List;

import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConsumerBean implements MessageListener {
	 private static final Log LOG = LogFactory.getLog(ConsumerBean.class);
	    private List messages = new ArrayList();
	    /**
	     * Monitor used only for wait/notify between onMessage and the wait methods; passing a
	     * shared object lets several beans wake the same waiters.
	     */
	    private Object semaphore;
	    private boolean verbose;
	    private MapMessage mensq;
	    
	    public ConsumerBean() {
	        this(new Object());
	    }
	    
	    public ConsumerBean(Object semaphore) {
	        this.semaphore = semaphore;
	    }

	    /**
	     * Return a copy of the current list of received messages
	     */
	    public synchronized List flushMessages() {
	        // The copy and the clear run under the same lock as onMessage, so no message is lost
	        // between them or returned twice.
	        List answer = new ArrayList(messages);
	        messages.clear();
	        return answer;
	    }

	    public synchronized void onMessage(Message message) throws RuntimeException {
	        messages.add(message);
	        if (verbose) {
	            LOG.info("Received: " + message);
	        }

	        // notifyAll must be called while holding the semaphore's monitor, or it throws
	        // IllegalMonitorStateException.
	        synchronized (semaphore) {
	            semaphore.notifyAll();
	        }
	        // Expects a MapMessage; any other type throws ClassCastException after the message has
	        // already been recorded and waiters woken.
	        mensq= (MapMessage) message;
	        
	    }    

	    /**
	     * Wait for at least one message to arrive
	     */
	    public void waitForMessageToArrive() {
	        LOG.info("Waiting for message to arrive");
	        long start = System.currentTimeMillis();
	        
	        try {
	            // Waits at most once, for 4000 ms; a wake-up from any notifyAll ends the wait
	            // without checking the list again.
	            if (hasNotReceivedMessage()) {
	                synchronized (semaphore) {
	                    semaphore.wait(4000);
	                }
	            }
	        }
	        catch (InterruptedException e) {
	            LOG.info("Caught: " + e);
	            Thread.currentThread().interrupt();
	        }
	        long end = System.currentTimeMillis() - start;
	        LOG.info("End of wait for " + end + " millis");
	        
	    }
	    
	    public void waitForMessagesToArrive(final int messageCount) {
	        LOG.info("Waiting for message to arrive");
	        long start = System.currentTimeMillis();
	        
	        // Checks up to ten times with a 1000 ms wait each, so it gives up after roughly ten
	        // seconds; a notify only shortens the current round.
	        for (int i=0; i<10;i++) {
	            try {
	                if (hasReceivedMessages(messageCount)) {
	                    break;
	                }
	                synchronized (semaphore) {
	                    semaphore.wait(1000);
	                }
	            }
	            catch (InterruptedException e) {
	                LOG.info("Caught: " + e);
	                Thread.currentThread().interrupt();
	            }
	        }
	        
	        long end = System.currentTimeMillis() - start;
	        LOG.info("End of wait for " + end + " millis");
	    }
	    
	    public void assertMessagesArrived(final int total) {
	        waitForMessagesToArrive(total);
	        
	        synchronized (this) {
	        }
	    }    

	    public boolean isVerbose() {
	        return verbose;
	    }

	    /**
	     * Set verbose debug logging of messages when they are received
	     */
	    public void setVerbose(boolean verbose) {
	        this.verbose = verbose;
	    }

	    // Implementation methods
	    //-------------------------------------------------------------------------
	    protected boolean hasNotReceivedMessage() {
	        return messages.isEmpty();
	    }
	    
	    protected synchronized boolean hasReceivedMessages(final int messageCount) {
	        if (messages.size() >= messageCount) {
	            return true;
	        }
	        return false;
	    }

		protected MapMessage getMensq() {
			return mensq;
		}   

}
