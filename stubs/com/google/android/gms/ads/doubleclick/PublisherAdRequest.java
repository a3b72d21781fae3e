// Stand-in for the ads SDK (not served): a banner's ad request; it carries its test devices only.
package com.google.android.gms.ads.doubleclick;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PublisherAdRequest {
    final Set<String> testDevices;

    PublisherAdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class Builder {
        private final Set<String> testDevices = new LinkedHashSet<>();

        public Builder addTestDevice(String device) {
            testDevices.add(device);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(testDevices);
        }
    }
}
