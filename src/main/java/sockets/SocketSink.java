/*
 * Writes a ChunkBuffer to a socket's output stream, wrapping each blocking call in enter and exit
 * of a SocketTimeout so that an expired deadline surfaces as a SocketTimeoutException. Closing is
 * coordinated through the transport's shared AtomicInteger, which SocketSource also updates: the
 * first half to close shuts down only its own side, and the last one closes the whole socket.
 * Checked IOExceptions leave the interface methods through sneakyThrow.
 */
package sockets;

import connection.SocketHandle;

import stream.ByteSink;
import stream.Checks;
import stream.Chunk;
import stream.ChunkBuffer;
import stream.ChunkPool;
import stream.TimeLimit;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements ByteSink {

    public final SocketHandle transport;
    public final OutputStream out;
    public final SocketTimeout socketTimeout;

    /**
     * The handle's socket field must hold a java.net.Socket; getOutputStream throws IOException if
     * the socket is closed or not connected.
     */
    public SocketSink(SocketHandle transp) throws IOException {
        this.transport = transp;
        Socket sock = (Socket) transp.socket;

        this.out = sock.getOutputStream();
        this.socketTimeout = new SocketTimeout(sock);
    }

    @Override
    public void close() {
        try {
            OutputStream out2 = out;
            SocketHandle transport2 = transport;
            SocketTimeout timeout2 = socketTimeout;
            // Entered here so the flush and shutdown below run under the deadline.
            timeout2.enter();
            try {
                try {
                    AtomicInteger state = (AtomicInteger) transport2.state;
                    Socket socket = (Socket) transport2.socket;
                    Intrinsics.checkNotNullParameter(state, "<this>");

                    // Bit 1 marks the output side as closed; 3 means both sides are closed.
                    int newState;
                    // Compare-and-set loop that retries if the input side changes the state at the
                    // same time; newState 0 flags that output was already closed.
                    while (true) {
                        int current = state.get();
                        if ((current & 1) != 0) {
                            newState = 0;
                            break;
                        }
                        newState = current | 1;
                        if (state.compareAndSet(current, newState)) {
                            break;
                        }
                    }

                    // A repeated close does nothing.
                    if (newState == 0) {
                        timeout2.exit();
                        return;
                    }

                    // Example: if input is already closed the state is 2, so 2|1 = 3 and the whole
                    // socket closes; otherwise the state becomes 1 and only output is shut down.
                    if (newState == 3) {
                        socket.close();
                    } else if (!socket.isClosed() && !socket.isOutputShutdown()) {
                        // Flushes before the half-close so buffered bytes go out ahead of the FIN.
                        out2.flush();
                        // A socket that cannot half-close throws UnsupportedOperationException,
                        // and the output stream is closed instead.
                        try {
                            socket.shutdownOutput();
                        } catch (UnsupportedOperationException e) {
                            out2.close();
                        }
                    } else {
                        timeout2.exit();
                        return;
                    }
                } catch (IOException e) {
                    // exit reports whether the deadline passed; if it did, the IOException is
                    // rewrapped as a timeout with the original as its cause.
                    throw timeout2.exit() ? timeout2.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout2.exit();
                throw e;
            }
            // Even a close that succeeded becomes a timeout error if the deadline expired in the
            // meantime.
            if (timeout2.exit()) {
                throw timeout2.newTimeoutException(null);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void write(ChunkBuffer chunkBuffer, long byteCount) {
        try {
            long remainingByteCount = byteCount;
            // byteCount is checked against the buffer's current size before anything is written.
            Checks.checkBounds(chunkBuffer.size, 0L, byteCount);

            while (remainingByteCount > 0) {
                // Checked before each chunk, so a long write can fail between chunks.
                this.socketTimeout.checkDeadline();

                Chunk head = chunkBuffer.head;

                Intrinsics.checkNotNull(head);
                // Each pass writes at most the rest of the head chunk; for example, 10,000 bytes
                // with 8,192 readable in the head sends 8,192 now and 1,808 on the next pass.
                int toWrite = (int) Math.min(remainingByteCount, head.limit - head.pos);

                this.socketTimeout.enter();

                try {
                    try {
                        out.write(head.data, head.pos, toWrite);
                    } catch (IOException e) {
                        throw this.socketTimeout.exit() ? this.socketTimeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    this.socketTimeout.exit();
                    throw e;
                }
                if (this.socketTimeout.exit()) {
                    throw this.socketTimeout.newTimeoutException(null);
                }

                // The buffer is consumed only after the write returns, so a throwing write leaves
                // the unsent bytes in place.
                head.pos = head.pos + toWrite;
                remainingByteCount -= toWrite;
                chunkBuffer.size = chunkBuffer.size - toWrite;

                // A fully drained chunk is unlinked and returned to the pool, and the chunk that
                // detach returns becomes the new head.
                if (head.pos == head.limit) {
                    chunkBuffer.head = head.detach();
                    ChunkPool.recycle(head);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void flush() {
        try {
            this.socketTimeout.enter();

            try {
                try {
                    this.out.flush();
                } catch (IOException e) {
                    throw this.socketTimeout.exit() ? this.socketTimeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                this.socketTimeout.exit();
                throw e;
            }
            if (this.socketTimeout.exit()) {
                throw this.socketTimeout.newTimeoutException(null);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public TimeLimit timeout() {
        // The same object governs the deadline for write, flush and close.
        return socketTimeout;
    }

    @Override
    public String toString() {
        return "sink(" + transport.socket + ")";
    }

    // Rethrows checked exceptions without declaring them on the interface methods.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
