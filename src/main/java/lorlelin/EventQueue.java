/*
 * Holds plain event records and a singly linked queue of them that is guarded by a lock.
 * Message.obtain builds a new Message on every call, and Buffer links the records through their
 * package-private next field. Producers call addFirst to jump the queue or addLast to wait their
 * turn, and a consumer drains the queue by calling next() until it returns null. A Message may sit
 * in only one Buffer at a time, because its next field is the link itself.
 */
package lorlelin;

/**
 * Messages of EventDispatcher and the buffer that holds them until they are dispatched.
 */
public class EventQueue {

    /** One event: its type, up to five numbers and an object. */
    public static class Message {
        public int what;
        public int arg1;
        public int arg2;
        public int arg3;
        public int arg4;
        public int arg5;
        public Object data;
        /**
         * Link to the following message in a Buffer; it is null at the tail and after next() hands
         * the message out.
         */
        Message next;

        public static Message obtain(int what, int arg1, Object data) {
            return obtain(what, arg1, 0, 0, 0, 0, data);
        }

        public static Message obtain(int what, int arg1, int arg2) {
            return obtain(what, arg1, arg2, 0, 0, 0, null);
        }

        public static Message obtain(int what, int arg1, int arg2, int arg3, int arg4, int arg5, Object data) {
            Message message = new Message();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.arg3 = arg3;
            message.arg4 = arg4;
            message.arg5 = arg5;
            message.data = data;
            return message;
        }
    }

    /** A queue of messages that several threads may add to; next() takes them from the head. */
    public static class Buffer {
        private Message head;

        public synchronized void addFirst(Message message) {
            message.next = head;
            head = message;
        }

        /**
         * Walks from the head to the tail on every call, so the cost grows with the queue; for
         * example, three queued messages mean three steps before the new one is linked.
         */
        public synchronized void addLast(Message message) {
            if (head == null) {
                head = message;
                return;
            }
            Message last = head;
            while (last.next != null) {
                last = last.next;
            }
            last.next = message;
        }

        public synchronized Message next() {
            Message message = head;
            if (message != null) {
                head = message.next;
                // Unlinks the taken message so it keeps no reference into the queue and can be
                // added again.
                message.next = null;
            }
            return message;
        }
    }
}
