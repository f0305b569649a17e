/*
 * Checks the Knowledge tab's web page and which links its script may open. After a cloud login,
 * the tab loads a page from a file in the installed knowledge package. pageCalls then imitates the
 * page script calling openUrl or openWebsiteUrl through the WebView's bridge, and the test checks
 * which activity, if any, each call starts. served fetches the allowed website over TLS with only
 * the cloud's certificate trusted, to show that the page the literature screen loads really
 * exists.
 */
package com.huawei.netopen.homenetwork.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.home.fragment.KnowledgeFragment;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import stubs.server.StandInTls;

/**
 * The Knowledge tab's page from the preset knowledge package; its links open the allowed detail pages and
 * the one allowed website, and nothing else.
 */
public class KnowledgeTest extends AppTestBase {
    /**
     * The single website that openWebsiteUrl may open, on the local host at port 8443.
     */
    private static final String WEBSITE = "https://127.0.0.1:8443/literature/index.html";

    @Test
    public void knowledgePageOpensAllowedPagesOnly() throws Exception {
        loginToCloud();
        FragmentActivity home = showTab(new KnowledgeFragment());
        WebView web = (WebView) view(home, R.id.dwv_web);
        String page = shadowOf(web).getLastLoadedUrl();
        // A language query follows the page path; it is cut off before the path is turned into a
        // File.
        assertTrue(page, page.contains("/com.huawei.ifield.knowledge/dist/index.html?language="));
        assertTrue(new File(URI.create(page.substring(0, page.indexOf('?')))).exists());

        // A relative detail page resolves under the package's dist folder to a file that exists.
        pageCalls(web, "openUrl", "dist/detail_faq.html");
        KnowledgeDetailActivity detail = next(KnowledgeDetailActivity.class);
        String detailPage = detail.getIntent().getStringExtra("URL");
        assertTrue(detailPage.endsWith("/com.huawei.ifield.knowledge/dist/detail_faq.html"));
        assertTrue(new File(URI.create(detailPage)).exists());
        // A query string on an allowed page is kept in the URL the detail screen receives.
        pageCalls(web, "openUrl", "dist/detail_faq.html?from=index");
        assertTrue(next(KnowledgeDetailActivity.class).getIntent().getStringExtra("URL").endsWith("/dist/detail_faq.html?from=index"));
        pageCalls(web, "openWebsiteUrl", WEBSITE);
        ProductLiteratureActivity literature = next(ProductLiteratureActivity.class);
        assertEquals(WEBSITE, shadowOf((WebView) view(literature, R.id.dwv_web)).getLastLoadedUrl());
        assertTrue(served(WEBSITE).contains("<title>Product literature</title>"));

        // Three refused calls: a path climbing out of dist, a page name used as a folder, and
        // another host. None may start an activity, which the null next started activity proves.
        pageCalls(web, "openUrl", "dist/../../shared_prefs/secret.html");
        pageCalls(web, "openUrl", "dist/detail_faq.html/other.html");
        pageCalls(web, "openWebsiteUrl", "https://elsewhere.example/page.html");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A call of the page's script through the app's bridge (DWebView's "_dsbridge"). */
    private void pageCalls(WebView web, String method, String url) throws Exception {
        // The bridge is looked up by name and called reflectively, as the page's script would
        // reach it.
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets the reflective call work even when the bridge's class is not public.
        call.setAccessible(true);
        // The message takes the bridge's form: the arguments under data and a callback id under
        // _dscbstub.
        call.invoke(bridge, method, "{\"data\":{\"url\":\"" + url + "\"},\"_dscbstub\":\"cb1\"}");
        // Gives the activity start that the bridge triggers 200 ms to happen.
        idle(200);
    }

    /** The page at the address, as a web view that trusts the cloud's certificate reads it. */
    private static String served(String url) throws Exception {
        // A key store holding only the cloud's certificate, so the connection trusts that
        // certificate and no other.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        // Loading with a null stream and null password creates an empty store.
        trusted.load(null, null);
        trusted.setCertificateEntry("cloud", StandInTls.certificate());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection page = (HttpsURLConnection) new URL(url).openConnection();
        page.setSSLSocketFactory(tls.getSocketFactory());
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        return new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
