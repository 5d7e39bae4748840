package app.net;

/**
 * The one setting for the social network's hosts: the API base URL (ServiceProvider) and the two
 * sign-in URLs (the login page and the web root the sign-in waits for). Unset, every URL is the
 * one the code writes. Set (system property "server.url", or this field, e.g.
 * "http://127.0.0.1:8080/"), each URL keeps its path and goes to that server's scheme, host and
 * port instead, so runs and tests talk to the local stand-in server.
 */
public final class ServerSetting {
    public static volatile String server = System.getProperty("server.url");

    private ServerSetting() {
    }

    /** The written URL, or its path on the set server. */
    public static String url(String written) {
        String base = server;
        if (base == null || base.isEmpty()) {
            return written;
        }
        int end = base.indexOf('/', base.indexOf("://") + 3);
        if (end >= 0) {
            base = base.substring(0, end);
        }
        int path = written.indexOf('/', written.indexOf("://") + 3);
        return base + (path < 0 ? "/" : written.substring(path));
    }
}
