// Stand-in for InMobi's ad request for one placement.
package com.inmobi.ads;

public class InMobiAdRequest {
    final long placementId;

    private InMobiAdRequest(long placementId) {
        this.placementId = placementId;
    }

    public static class Builder {
        private final long placementId;

        public Builder(long placementId) {
            this.placementId = placementId;
        }

        public InMobiAdRequest build() {
            return new InMobiAdRequest(placementId);
        }
    }
}
