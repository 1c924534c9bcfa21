/*
 * Reads from a socket's input stream into a ChunkBuffer, mirroring SocketSink: blocking reads run
 * between enter and exit of a SocketTimeout, and close sets bit 2 in the transport's shared state,
 * so only the second half to close closes the socket. Each read call fills at most the free space
 * of one tail chunk.
 */
package sockets;

import connection.SocketHandle;

import stream.ByteSource;
import stream.Chunk;
import stream.ChunkBuffer;
import stream.ChunkPool;
import stream.TimeLimit;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements ByteSource {

    public final SocketHandle transport;
    public final InputStream input;
    public final SocketTimeout socketTimeout;

    public SocketSource(SocketHandle transp) throws IOException {
        this.transport = transp;
        Socket sock = (Socket) transp.socket;

        // The handle's socket field must hold a java.net.Socket; getInputStream throws IOException
        // if the socket is closed or not connected.
        this.input = sock.getInputStream();

        socketTimeout = new SocketTimeout(sock);
    }

    @Override
    public void close() {
        try {
            SocketHandle handle = transport;
            SocketTimeout timeout = socketTimeout;
            timeout.enter();
            try {
                try {
                    AtomicInteger state = (AtomicInteger) handle.state;
                    Socket socket = (Socket) handle.socket;
                    Intrinsics.checkNotNullParameter(state, "<this>");

                    // Bit 2 marks the input side as closed; 3 means both sides are closed.
                    int newState;
                    // Same compare-and-set loop as the sink's but on bit 2; newState 0 flags that
                    // input was already closed.
                    while (true) {
                        int current = state.get();
                        if ((current & 2) != 0) {
                            newState = 0;
                            break;
                        }
                        newState = current | 2;
                        if (state.compareAndSet(current, newState)) {
                            break;
                        }
                    }

                    if (newState == 0) {
                        timeout.exit();
                        return;
                    }

                    // Example: if output closed first the state is 1, so 1|2 = 3 closes the
                    // socket; otherwise the state becomes 2 and only input is shut down.
                    if (newState == 3) {
                        socket.close();
                    } else if (!socket.isClosed() && !socket.isInputShutdown()) {
                        // Falls back to closing the stream when the socket does not support
                        // half-close.
                        try {
                            socket.shutdownInput();
                        } catch (UnsupportedOperationException e) {
                            input.close();
                        }
                    } else {
                        timeout.exit();
                        return;
                    }
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public long read(ChunkBuffer chunkBuffer, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(chunkBuffer, "sink");
            // Zero returns at once without checking the deadline or touching the buffer; a
            // negative count is rejected.
            if (byteCount == 0) {
                return 0;
            } else if (byteCount < 0) {
                throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
            }

            socketTimeout.checkDeadline();

            // Asks for a tail chunk with room for at least one byte; the read then fills no more
            // than its remaining space.
            Chunk tail = chunkBuffer.writableChunk(1);
            // 8192 is treated as the chunk capacity: byteCount 100,000 with tail.limit 3,000 reads
            // at most 5,192 bytes.
            long toRead = Math.min(byteCount, 8192 - tail.limit);

            int read;
            try {
                int maxCount = (int) toRead;
                socketTimeout.enter();
                try {
                    try {
                        read = input.read(tail.data, tail.limit, maxCount);
                    } catch (IOException e) {
                        throw socketTimeout.exit() ? socketTimeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    socketTimeout.exit();
                    throw e;
                }
                if (socketTimeout.exit()) {
                    throw socketTimeout.newTimeoutException(null);
                }
            } catch (AssertionError e) {
                // An AssertionError that SocketUtil attributes to the socket becomes an
                // IOException; any other is rethrown unchanged.
                if (SocketUtil.isAssertionFromSocket(e)) {
                    throw new IOException(e);
                }

                throw e;
            }

            // At end of stream a tail chunk that holds no data is unlinked and pooled, so it does
            // not remain in the buffer.
            if (read == -1) {
                if (tail.pos == tail.limit) {
                    chunkBuffer.head = tail.detach();
                    ChunkPool.recycle(tail);
                }

                return -1;
            }

            // limit and size advance only after a successful read, by the number of bytes actually
            // read.
            tail.limit += read;
            chunkBuffer.size += read;
            return (long) read;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public TimeLimit timeout() {
        return socketTimeout;
    }

    @Override
    public String toString() {
        return "source(" + (Socket) transport.socket + ")";
    }

    // Rethrows checked exceptions without declaring them on the interface methods.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
