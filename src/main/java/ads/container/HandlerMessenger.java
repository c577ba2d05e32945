/*
 * Wraps an Android Handler so callers can post runnables and send messages through it. Messages
 * travel in RecyclableMessage wrappers taken from one static pool. A caller obtains a wrapper,
 * whose message field is filled from the handler, and sendAtFront sends that message and then
 * recycles the wrapper. Every pool access synchronizes on the pool list itself.
 */
package ads.container;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class HandlerMessenger implements MessageTarget {
    /**
     * The pool is shared by all instances; 50 is only the initial capacity, and nothing here caps
     * its size.
     */
    public static final ArrayList<RecyclableMessage> messagePool = new ArrayList<>(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public static RecyclableMessage obtainPooled() {
        synchronized (messagePool) {
            // With an empty pool, a fresh wrapper holding a null message is made; the
            // obtainMessage methods fill it in.
            if (messagePool.isEmpty()) {
                return new RecyclableMessage(null);
            }
            // Taking the last element avoids shifting the rest of the list.
            return messagePool.remove(messagePool.size() - 1);
        }
    }

    public RecyclableMessage obtainMessage(int i) {
        RecyclableMessage pooledMessage = obtainPooled();
        pooledMessage.message = handler.obtainMessage(i);
        return pooledMessage;
    }

    public RecyclableMessage obtainMessage(int i, Object obj) {
        RecyclableMessage pooledMessage = obtainPooled();
        pooledMessage.message = handler.obtainMessage(i, obj);
        return pooledMessage;
    }

    public void clearPending() {
        // Only queued messages whose what code is 2 are removed; other codes stay queued.
        handler.removeMessages(2);
    }

    public boolean post(Runnable r) {
        return handler.post(r);
    }

    public boolean sendEmpty(int i) {
        return handler.sendEmptyMessage(i);
    }

    public boolean sendAtFront(RecyclableMessage message) {
        Handler handler = this.handler;
        // A wrapper whose message was never filled fails here with a NullPointerException, before
        // anything is sent.
        Object nativeMessage = Objects.requireNonNull(message.message);
        boolean atFrontOfQueue = handler.sendMessageAtFrontOfQueue((Message) nativeMessage);
        // The wrapper is recycled whatever the send returned.
        message.recycle();
        return atFrontOfQueue;
    }
}
