/*
 * Deadline guard bound to one socket: closeTimedOut closes the socket, which makes any read or
 * write blocked on it fail, and newTimeoutException builds the SocketTimeoutException that
 * SocketSink and SocketSource throw.
 */
package sockets;

import stream.DeadlineGuard;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeout extends DeadlineGuard {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");

        // The cause is attached only when one is given; a null cause means the deadline passed
        // without an I/O error.
        if (cause != null) {
            ioe.initCause(cause);
        }

        return ioe;
    }

    @Override
    public void closeTimedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            SocketUtil.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError e) {
            if (!SocketUtil.isAssertionFromSocket(e)) {
                throw e;
            }
            SocketUtil.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }
    }
}
