// Stand-in for the device's WebView page loading, which Robolectric's WebView lacks: a loaded page reports its
// progress to the page's clients (page started, page finished) on the main looper, as a device's WebView does.
package stubs.server;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/**
 * Shadow of WebView whose loads end by telling the clients set at that time that the page has finished.
 */
@Implements(WebView.class)
public class PageLoadingWebView extends ShadowWebView {
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, additionalHttpHeaders);
    }
}
