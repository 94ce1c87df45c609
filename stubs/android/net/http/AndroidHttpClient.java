// Stand-in for android.net.http.AndroidHttpClient, a platform class that newer Android SDKs (and
// so this build's android-all) no longer ship: only the member this project calls, on Apache
// HttpClient (org.apache.httpcomponents:httpclient).
package android.net.http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

/** An Apache HTTP client that sends the given user agent. */
public final class AndroidHttpClient extends DefaultHttpClient {

    private AndroidHttpClient() {
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        AndroidHttpClient client = new AndroidHttpClient();
        client.getParams().setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
        return client;
    }
}
