package builders;

/** Stand-in for the ads SDK's AdRequest builder of an app-open ad. */
public final class RequestBuilder {
    public RequestBuilder(int flags) {
    }
}
