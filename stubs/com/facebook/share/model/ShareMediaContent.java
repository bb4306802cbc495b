// Stand-in for Facebook's shared photos with a link.
package com.facebook.share.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ShareMediaContent extends ShareContent {
    private final List<SharePhoto> media;

    private ShareMediaContent(Uri contentUrl, List<SharePhoto> media) {
        super(contentUrl);
        this.media = media;
    }

    public List<SharePhoto> getMedia() {
        return media;
    }

    public static class Builder {
        private Uri contentUrl;
        private final List<SharePhoto> media = new ArrayList<>();

        public Builder addMedium(SharePhoto medium) {
            media.add(medium);
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareMediaContent build() {
            return new ShareMediaContent(contentUrl, new ArrayList<>(media));
        }
    }
}
