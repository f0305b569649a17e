/*
 * Turns on JavaScript and registers one Bridge under _dsbridge. Every page call reaches
 * Bridge.call on a WebView background thread, not the main thread, picks an object from
 * namespaces, and invokes its @JavascriptInterface method by reflection. An asynchronous method
 * receives a Completion, which answers later through callback: the answer is turned into JSON,
 * URL-encoded and run as script on the main thread.
 */
package com.huawei.netopen.homenetwork.common.view.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JavaScript bridge. A page calls window._dsbridge.call("ns.method",
 * '{"data":..., "_dscbstub":"cb"}'); the bridge runs the @JavascriptInterface method of the
 * object added under namespace "ns" ("" when the name has no dot). A method (Object arg,
 * CompletionHandler handler) answers later by calling the page's function named by _dscbstub; a
 * method (Object arg) answers at once. The call returns {"code":0,"data":...}, or code -1 when no
 * such method exists or it fails.
 */
public class DWebView extends WebView {
    private static final String TAG = DWebView.class.getSimpleName();

    private static final String BRIDGE_NAME = "_dsbridge";

    /**
     * Keyed by namespace; adding a second object under the same namespace replaces the first one.
     */
    private final Map<String, Object> namespaces = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean dialogBlockDisabled;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning false leaves the dialog to WebView's default handling; returning true
                // after confirm() makes the page's alert or confirm return at once, as if OK had
                // been pressed.
                return dialogBlockDisabled && confirmAtOnce(result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return dialogBlockDisabled && confirmAtOnce(result);
            }
        });
    }

    private static boolean confirmAtOnce(JsResult result) {
        result.confirm();
        return true;
    }

    /**
     * A null namespace means the default one.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            namespaces.put(namespace == null ? "" : namespace, object);
        }
    }

    /**
     * When disabled, alert() and confirm() in the page return at once (confirmed) instead of
     * waiting for the user.
     */
    public void disableJavascriptDialogBlock(boolean disable) {
        dialogBlockDisabled = disable;
    }

    private void callback(String callbackName, Object data, boolean complete) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 0);
        answer.put("data", data);
        String encoded;
        try {
            // URL-encoding keeps quotes, backslashes and line breaks out of the script string
            // literal. "+" becomes %20 because URLEncoder writes a space as "+", which
            // decodeURIComponent would leave as a plus sign.
            encoded = URLEncoder.encode(JSON.toJSONString(answer), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "encode failed");
            return;
        }
        // When complete is true, the page's callback function is deleted from window after it
        // runs, so no later answer can reach it; the try swallows any error thrown inside the
        // callback.
        String script = "try{" + callbackName + "(JSON.parse(decodeURIComponent(\"" + encoded + "\")).data);"
            + (complete ? "delete window." + callbackName + ";" : "") + "}catch(e){}";
        // evaluateJavascript must run on the main thread, while callback may be reached from the
        // bridge thread or from whatever thread completes the handler.
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            // The last dot splits namespace from method: "a.b.show" looks for method "show" in
            // namespace "a.b", and a plain "show" uses the "" namespace.
            int dot = methodName.lastIndexOf('.');
            Object target = namespaces.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = dot < 0 ? methodName : methodName.substring(dot + 1);
            JSONObject error = new JSONObject();
            error.put("code", -1);
            if (target == null) {
                return error.toJSONString();
            }
            Object data;
            String callbackName;
            try {
                // If parseObject gives null, both data and callbackName stay null, and the method
                // is still invoked with a null argument.
                JSONObject args = JSON.parseObject(argStr);
                data = args == null ? null : args.get("data");
                callbackName = args == null ? null : args.getString("_dscbstub");
            } catch (JSONException e) {
                return error.toJSONString();
            }
            try {
                // The two-argument asynchronous form is tried first, and the one-argument form
                // only when it is absent. An async call answers at once with {"code":0} and no
                // data; its real result arrives later through Completion.
                Method async = find(target, name, Object.class, CompletionHandler.class);
                JSONObject ok = new JSONObject();
                ok.put("code", 0);
                if (async != null) {
                    async.invoke(target, data, new Completion(callbackName));
                    return ok.toJSONString();
                }
                Method sync = find(target, name, Object.class);
                if (sync == null) {
                    return error.toJSONString();
                }
                ok.put("data", sync.invoke(target, data));
                return ok.toJSONString();
            } catch (IllegalAccessException | InvocationTargetException e) {
                // An exception thrown inside the invoked method arrives as
                // InvocationTargetException and is returned to the page as code -1.
                Logger.error(TAG, "call " + methodName + " failed", e);
                return error.toJSONString();
            }
        }

        private Method find(Object target, String name, Class<?>... types) {
            try {
                Method method = target.getClass().getMethod(name, types);
                // getMethod finds only public methods, inherited ones included, and a method
                // without @JavascriptInterface is treated as if it did not exist.
                return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }

    private class Completion implements CompletionHandler<Object> {
        private final String callbackName;

        Completion(String callbackName) {
            this.callbackName = callbackName;
        }

        @Override
        public void complete(Object result) {
            // Without a _dscbstub the page named no function to answer, so the result is dropped.
            if (callbackName != null) {
                callback(callbackName, result, true);
            }
        }

        @Override
        public void complete() {
            // Sends null as data and deletes the page's callback, just as complete(result) does.
            complete(null);
        }

        @Override
        public void setProgressData(Object data) {
            if (callbackName != null) {
                callback(callbackName, data, false);
            }
        }
    }
}
