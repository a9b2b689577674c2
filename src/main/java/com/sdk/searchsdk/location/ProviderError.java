/*
 * A Throwable that carries the name of the failing location provider beside its message; toString
 * appends that name to the usual class-and-message text.
 */
package com.sdk.searchsdk.location;

public class ProviderError extends Throwable {

    public String provider;

    public ProviderError(String provider, String detailMessage) {
        super(detailMessage);
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    @Override
    public String toString() {
        return super.toString() + " | ProviderError{" +
                "provider='" + provider + '\'' +
                '}';
    }
}
