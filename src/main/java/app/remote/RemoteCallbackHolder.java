/*
 * One class fills several callback roles, chosen by the constructor: it binds SQL arguments,
 * delivers payloads to a remote listener, wraps bytes as a sized source, sends a named message
 * map, and reports to a task queue. primary and secondary hold different objects in each role, and
 * kind picks the branch in onSuccess and onFailure. Each method casts the fields to the types its
 * own role needs, so a call on a holder built for another role can throw ClassCastException.
 */
package app.remote;

import android.os.RemoteException;

import callbacks.RequestHandler;
import payloads.Payload;
import sdk.ByteInput;
import sdk.Client;
import sdk.CompletionCallback;
import sdk.EventHub;
import sdk.FirstOption;
import sdk.HubAdapter;
import sdk.ListenerExtras;
import sdk.MessageSink;
import sdk.ObjectConsumer;
import sdk.QueuedTask;
import sdk.RemoteListener;
import sdk.SdkLog;
import sdk.SecondOption;
import sdk.SizedSource;
import sdk.Source;
import sdk.SourceProvider;
import sdk.TaskQueue;
import sqlite.SqliteBindTarget;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteCallbackHolder implements BindableQuery, RequestHandler, SourceProvider, CompletionCallback, ObjectConsumer {
    public final Object primary;
    /**
     * This field is not final because getMap fills it lazily with a snapshot of primary.
     */
    public Object secondary;
    // Selects which of the shared behaviours the switch-based methods use.
    public int kind;

    /**
     * For any kind but 6, primary is a new EventHub and secondary an adapter over it. Kind 6
     * starts with an empty HashMap and a null secondary instead.
     */
    public RemoteCallbackHolder(int kind) {
        this.kind = kind;
        if (kind != 6) {
            EventHub hub = new EventHub();
            this.primary = hub;
            this.secondary = new HubAdapter(hub, 12);
            return;
        }
        this.primary = new HashMap<>();
    }

    public RemoteCallbackHolder(RemoteListener cb, ListenerExtras bundle) {
        this.kind = 1; this.primary = cb; this.secondary = bundle;
    }

    /**
     * This holds SQL text with no arguments: getSql returns name, and bindTo binds nothing because
     * secondary is null.
     */
    public RemoteCallbackHolder(String name) { this(name, null, 0); }

    public RemoteCallbackHolder(Object primary, Object secondary, int k) {
        this.kind = k; this.primary = primary; this.secondary = secondary;
    }

    public RemoteCallbackHolder(Map map) { this.kind = 3; this.primary = "sendMessageToNativeJs"; this.secondary = map; }

    /**
     * Copies primary on the first call and returns that same unmodifiable copy from then on, so
     * later changes to the primary map are not seen. It is synchronized so two first calls cannot
     * build two copies.
     */
    public synchronized Map getMap() {
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((Map) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * The payload is converted and handed to the remote listener. A RemoteException is only
     * logged, so the caller never sees the failure.
     */
    @Override
    public void handle(Payload request) {
        try {
            ((RemoteListener) this.primary).deliver(request.toData());
        } catch (RemoteException e) {
            SdkLog.error("", e);
        }
    }

    /**
     * Binds secondary, an Object[] of arguments, to the statement, which must be a
     * SqliteBindTarget; indexes start at 1. For {null, 5, "x", true} it calls bindNull(1),
     * bindLong(2, 5), bindString(3, "x") and bindLong(4, 1). Floats are widened to double.
     */
    @Override
    public void bindTo(BindTarget stmt) {
        Object[] args = (Object[]) this.secondary;
        if (args == null) return;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                ((SqliteBindTarget) stmt).bindNull(index);
                continue;
            }
            if (arg instanceof byte[]) {
                ((SqliteBindTarget) stmt).bindBlob(index, (byte[]) arg);
                continue;
            }
            if (arg instanceof Float) {
                ((SqliteBindTarget) stmt).bindDouble(index, (Float) arg);
                continue;
            }
            if (arg instanceof Double) {
                ((SqliteBindTarget) stmt).bindDouble(index, (Double) arg);
                continue;
            }
            long longVal;
            if (arg instanceof Long) {
                longVal = (Long) arg;
            } else if (arg instanceof Integer) {
                longVal = (Integer) arg;
            } else if (arg instanceof Short) {
                longVal = ((Short) arg).shortValue();
            } else if (arg instanceof Byte) {
                longVal = ((Byte) arg).byteValue();
            } else if (arg instanceof String) {
                ((SqliteBindTarget) stmt).bindString(index, (String) arg);
                continue;
            } else {
                // Any other type, such as a Character, is rejected along with the index it was
                // found at.
                if (!(arg instanceof Boolean)) {
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                            + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                longVal = Boolean.TRUE.equals((Boolean) arg) ? 1L : 0L;
            }
            ((SqliteBindTarget) stmt).bindLong(index, longVal);
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 3: {
                MessageSink host = (MessageSink) result;
                // The result must be a MessageSink, which receives primary as the message name and
                // secondary as its map.
                host.send((String) this.primary, (Map) this.secondary);
                break;
            }
            // Every kind other than 3 treats secondary as a TaskQueue.
            default: {
                // The finished item is done: the active slot is cleared and the queue only advances
                // to the next pending entry when its state is 1.
                synchronized ((TaskQueue) this.secondary) {
                    ((TaskQueue) this.secondary).activeTask = null;
                    if (((TaskQueue) this.secondary).state == 1) {
                        ((TaskQueue) this.secondary).runNext();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        switch (this.kind) {
            case 3: { break; }
            // Unlike onSuccess, a failure only frees the active slot and never calls runNext, so
            // the queue does not move on from here.
            default: {
                synchronized ((TaskQueue) this.secondary) {
                    ((TaskQueue) this.secondary).activeTask = null;
                }
                break;
            }
        }
    }

    @Override
    public void accept(Object source) {
        switch (this.kind) {
            case 8: {
                Client client = (Client) source;
                break;
            }
            default: {
                Client client = (Client) source;
                break;
            }
        }
    }

    /**
     * This is the queue role: secondary is the queue to notify and primary the item it ran.
     */
    public RemoteCallbackHolder(TaskQueue q, QueuedTask item) {
        this.kind = 4; this.secondary = q; this.primary = item;
    }

    /**
     * Wraps secondary's bytes in a ByteInput and pairs them with their length and with the source
     * that primary provides. A 3-byte array gives a SizedSource of size 3, and secondary must not
     * be null.
     */
    @Override
    public Source provide() {
        SourceProvider source = (SourceProvider) this.primary;
        byte[] data = (byte[]) this.secondary;
        Source inner = source.provide();
        return new SizedSource(new ByteInput(data), data.length, inner);
    }

    @Override
    public String getSql() {
        return (String) this.primary;
    }

    /**
     * The two kind 7 constructors each set exactly one of the two fields and leave the other null.
     */
    public RemoteCallbackHolder(FirstOption option) { this.kind = 7; this.primary = option; this.secondary = null; }

    public RemoteCallbackHolder(SecondOption option) { this.kind = 7; this.primary = null; this.secondary = option; }
}
