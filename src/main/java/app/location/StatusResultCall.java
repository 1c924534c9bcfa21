/*
 * Base for API calls whose result is only a Status; on failure, the failing Status is itself
 * returned as the result.
 */
package app.location;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultCall extends locationapi.ApiCallBase {
      public StatusResultCall(com.google.android.gms.common.api.GoogleApiClient apiClient) {
        super(apiClient);
    }
    @Override
    public final com.google.android.gms.common.api.Result createFailedResult(Status status) {
        return status;
    }
}
