package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request. No ad network reads it here, so the builder's settings
 * are taken and dropped.
 */
public class AdRequest {

    public static class Builder {

        /** Sets the maximum content rating. */
        public Builder c(String contentRating) {
            // Ignored here, unlike the real builder.
            return this;
        }

        /** Marks the request as directed at children. */
        public Builder a(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
