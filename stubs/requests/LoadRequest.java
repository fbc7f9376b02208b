package requests;

import builders.RequestBuilder;

/** Stand-in for the ads SDK's AdRequest of an app-open ad, built by a RequestBuilder. */
public final class LoadRequest {
    public LoadRequest(RequestBuilder builder) {
    }
}
