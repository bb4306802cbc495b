// Stand-in for InMobi's status of an ad request.
package com.inmobi.ads;

/**
 * NO_ERROR is the only status code in this stub, while InMobi's SDK also defines codes for failed
 * requests.
 */
public class InMobiAdRequestStatus {
    public enum StatusCode {
        NO_ERROR
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return statusCode.name();
    }
}
