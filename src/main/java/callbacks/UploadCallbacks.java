/*
 * Listener an uploader reports to; on failure it passes a path string.
 */
package callbacks;

/** Follows a file upload: its progress in percent, or its failure. */
public interface UploadCallbacks {
    void onUploadProgress(int progress);

    void onUploadError(String path);
}
