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

/**
 * Job 41: the Knowledge tab's page from the preset knowledge package; its links open the allowed detail pages and
 * the one allowed website, and nothing else.
 */
public class KnowledgeTest extends AppTestBase {
    private static final String WEBSITE = "https://127.0.0.1:8443/literature/index.html";

    @Test
    public void knowledgePageOpensAllowedPagesOnly() throws Exception {
        loginToCloud();
        FragmentActivity home = showTab(new KnowledgeFragment());
        WebView web = (WebView) view(home, R.id.dwv_web);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.contains("/com.huawei.ifield.knowledge/dist/index.html?language="));
        assertTrue(new File(URI.create(page.substring(0, page.indexOf('?')))).exists());

        pageCalls(web, "openUrl", "dist/detail_faq.html");
        KnowledgeDetailActivity detail = next(KnowledgeDetailActivity.class);
        String detailPage = detail.getIntent().getStringExtra("URL");
        assertTrue(detailPage.endsWith("/com.huawei.ifield.knowledge/dist/detail_faq.html"));
        assertTrue(new File(URI.create(detailPage)).exists());
        pageCalls(web, "openWebsiteUrl", WEBSITE);
        assertEquals(WEBSITE, next(ProductLiteratureActivity.class).getIntent().getStringExtra("URL"));

        pageCalls(web, "openUrl", "dist/../../shared_prefs/secret.html");
        pageCalls(web, "openWebsiteUrl", "https://elsewhere.example/page.html");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A call of the page's script through the app's bridge (DWebView's "_dsbridge"). */
    private void pageCalls(WebView web, String method, String url) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, "{\"data\":{\"url\":\"" + url + "\"}}");
        idle(200);
    }
}
