// Stand-in for the consent SDK (not served): the consent a user gave, or "unknown" before any.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
