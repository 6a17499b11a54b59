// Stand-in for Google Mobile Ads (not served by any registry): no ad is ever served here. Every
// load fails with "no fill", reported later on the main looper as the real service does.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
