/*
 * Streams the file to the sink in 2048-byte chunks. After each chunk it posts the running
 * percentage to the callbacks on the main thread, because writeTo runs on whatever thread OkHttp
 * writes the body from.
 */
package com.telvovio.telvovio_user.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import callbacks.UploadCallbacks;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** A file sent as a request body, telling the callbacks how much of it went out. */
public class UploadFilesHelperNew extends RequestBody {
    private static final int CHUNK = 2048;

    private final File file;
    private final UploadCallbacks callbacks;
    private final String contentType;
    public final String type;

    public UploadFilesHelperNew(File file, UploadCallbacks callbacks, String contentType, String type) {
        this.file = file;
        this.callbacks = callbacks;
        this.contentType = contentType;
        this.type = type;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse returns null for a string it can't parse.
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        // Must match the number of bytes writeTo sends; the file is measured again there, so it
        // must not change in between.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long length = file.length();
        byte[] buffer = new byte[CHUNK];
        Handler main = new Handler(Looper.getMainLooper());
        long sent = 0;
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                // sent is a long, so 100 * sent can't overflow for large files, and the zero check
                // keeps a file that was empty when measured from dividing by zero. A 5000-byte
                // file posts 40, 81 and 100 after chunks of 2048, 2048 and 904, and an empty file
                // posts nothing.
                int percent = length == 0 ? 100 : (int) (100 * sent / length);
                // percent is a new final local on each pass, so every posted lambda carries its
                // own value.
                main.post(() -> callbacks.onUploadProgress(percent));
            }
        }
    }
}
