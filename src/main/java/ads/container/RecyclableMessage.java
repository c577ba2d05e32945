package ads.container;

import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class RecyclableMessage {
    public Message message;

    public RecyclableMessage() {}

    public RecyclableMessage(MessageSource source) {}

    /**
     * message must be set first, or requireNonNull throws. After sending, the holder is recycled
     * and message is null again.
     */
    public final void send() {
        Message message = this.message;
        Objects.requireNonNull(message);
        message.sendToTarget();
        recycle();
    }

    // Clears the message and returns this holder to the shared pool, which keeps at most 50 entries.
    public final void recycle() {
        this.message = null;
        ArrayList arrayList = HandlerMessenger.messagePool;
        // The pool is shared across holders, so the size check and add run under its lock. When
        // the pool is full, this holder is not kept.
        synchronized (arrayList) {
            if (arrayList.size() < 50) {
                arrayList.add(this);
            }
        }
    }
}
