/*
 * Exposes handlers that JavaScript in the quote pages calls through the bridge. Each handler gets
 * the page's argument and a CompletionHandler, and completing it answers the call. Navigation and
 * status bar calls go to the QuotePage screen. Data calls read or write QuoteCacheManager: results
 * are turned into JSON with fastjson, and incoming JSON objects are turned into Scheme or Product
 * where needed. destroy clears the page reference that the navigation handlers use, so it belongs
 * after the page has stopped calling.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.homenetwork.plugin.quote.entity.Product;
import com.huawei.netopen.homenetwork.plugin.quote.entity.Scheme;

/**
 * Methods the quote pages call: page navigation on the hosting screen and the quote data kept by
 * QuoteCacheManager (customer template, schemes, products).
 */
public class JsBridge {
    private Context context;

    /**
     * Takes the navigation and status bar requests and is cleared by destroy.
     */
    private QuotePage page;

    public JsBridge(Context context, QuotePage page) {
        this.context = context;
        this.page = page;
    }

    /**
     * The screen that shows a quote page.
     */
    public interface QuotePage {
        String getUrl();

        void openPage(String url);

        void closePage();

        void setStatusBarColor(String color, boolean isDarkMode);
    }

    @JavascriptInterface
    public void closePage(Object arg, CompletionHandler<Object> handler) {
        page.closePage();
        handler.complete();
    }

    @JavascriptInterface
    public void openPage(Object arg, CompletionHandler<Object> handler) {
        // Expects the argument to be a JSON object with a url field; any other argument type fails
        // the cast.
        page.openPage(((JSONObject) arg).getString("url"));
        handler.complete();
    }

    @JavascriptInterface
    public void setStatusBarColor(Object arg, CompletionHandler<Object> handler) {
        JSONObject param = (JSONObject) arg;
        // fastjson's getBooleanValue gives false when isDarkMode is absent, so the light style is
        // the default.
        page.setStatusBarColor(param.getString("color"), param.getBooleanValue("isDarkMode"));
        handler.complete();
    }

    @JavascriptInterface
    public void getUrl(Object arg, CompletionHandler<Object> handler) {
        // The URL goes back as the call's result; the other page handlers complete without a
        // value.
        handler.complete(page.getUrl());
    }

    @JavascriptInterface
    public void getTemplate(Object arg, CompletionHandler<Object> handler) {
        handler.complete(JSON.toJSON(QuoteCacheManager.getInstance().getTemplate()));
    }

    @JavascriptInterface
    public void saveTemplate(Object arg, CompletionHandler<Object> handler) {
        // The JSON object is stored as given, while schemes and products are first converted to
        // their classes.
        QuoteCacheManager.getInstance().saveTemplate((JSONObject) arg);
        handler.complete();
    }

    @JavascriptInterface
    public void getSchemes(Object arg, CompletionHandler<Object> handler) {
        handler.complete(JSON.toJSON(QuoteCacheManager.getInstance().getSchemes()));
    }

    @JavascriptInterface
    public void getScheme(Object arg, CompletionHandler<Object> handler) {
        // Looks up a single scheme by the id field of the argument and returns it as JSON.
        handler.complete(JSON.toJSON(QuoteCacheManager.getInstance().getScheme(((JSONObject) arg).getString("id"))));
    }

    @JavascriptInterface
    public void saveScheme(Object arg, CompletionHandler<Object> handler) {
        QuoteCacheManager.getInstance().saveScheme(((JSONObject) arg).toJavaObject(Scheme.class));
        handler.complete();
    }

    @JavascriptInterface
    public void getProducts(Object arg, CompletionHandler<Object> handler) {
        handler.complete(JSON.toJSON(QuoteCacheManager.getInstance().getProducts()));
    }

    @JavascriptInterface
    public void saveProduct(Object arg, CompletionHandler<Object> handler) {
        QuoteCacheManager.getInstance().saveProduct(((JSONObject) arg).toJavaObject(Product.class));
        handler.complete();
    }

    /**
     * Drops the references to the screen.
     */
    public void destroy() {
        // Dropping both references lets the screen be collected even if JavaScript still holds the
        // bridge.
        context = null;
        page = null;
    }
}
