/*
 * Runs each job on the Tools tab end to end: adding to the whitelist, entering a device by hand,
 * the camera-permission path, acceptance search and subnet update, the product shelf and quotation
 * bridge, and provisioning. Most tests start from toolsTab(), which opens home with the intent
 * loginToCloud returns and selects the Tools tab. Each test checks the toasts for refused input
 * and the records the cloud or gateway keeps afterwards. The bridge tests call JsBridge directly,
 * with a handler that keeps only the latest answer.
 */
package com.huawei.netopen.homenetwork.toolsmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.businessbegin.activities.DiscoverDeviceActivity;
import com.huawei.netopen.homenetwork.businessbegin.activities.EnableDeviceOnlineActivity;
import com.huawei.netopen.homenetwork.businessbegin.activities.GuideActivity;
import com.huawei.netopen.homenetwork.businessbegin.activities.WebClientActivity;
import com.huawei.netopen.homenetwork.login.LocalLoginActivity;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.homenetwork.home.fragment.ToolsFragment;
import com.huawei.netopen.homenetwork.plugin.quote.QuoteActivity;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.main.PluginUpgradeActivity;
import com.huawei.netopen.homenetwork.plugin.PluginWebViewActivity;
import com.huawei.netopen.homenetwork.plugin.acceptance.PreAcceptanceActivity;
import com.huawei.netopen.homenetwork.plugin.acceptance.UpdateSubnetActivity;
import com.huawei.netopen.homenetwork.scaninput.activities.ScanCodeInputActivity;
import com.huawei.netopen.homenetwork.scaninput.activities.ScanCodeResultActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

import unnamed.JsBridge;

/** The Tools tab's whitelist (32), scan-code entry (34), acceptance (33), quotation (35) and provisioning (31). */
public class ToolsJobsTest extends AppTestBase {
    /**
     * Logs in and opens home with the intent returned by loginToCloud, then taps the Tools tab.
     */
    private HomeActivity toolsTab() {
        HomeActivity home = open(HomeActivity.class, loginToCloud());
        click(home, R.id.rb_tools);
        return home;
    }

    @Test
    public void theGatewayAddedToTheWhitelistIsKeptAndASecondAddIsRefused() {
        click(toolsTab(), R.id.ll_white_list);
        AddWhiteListActivity add = next(AddWhiteListActivity.class);
        // An empty SN gets "Enter the SN.", and the six-character "SN00E0" is refused as too short
        // without reaching the cloud.
        click(add, R.id.confirm);
        assertEquals("Enter the SN.", toast());
        type(add, R.id.sn, "SN00E0");
        click(add, R.id.confirm);
        assertEquals("The SN is too short.", toast());
        assertNull(cloud.whiteListEntry("SN00E0"));

        type(add, R.id.sn, "SN00E0FC654321");
        click(add, R.id.confirm);
        waitForToast("Added to the whitelist.");
        assertTrue(add.isFinishing());
        // The accepted SN closes the screen, and the cloud keeps it with the standard "STANDARD".
        assertEquals("STANDARD", cloud.whiteListEntry("SN00E0FC654321").getString("standard"));

        AddWhiteListActivity again = open(AddWhiteListActivity.class);
        type(again, R.id.sn, "SN00E0FC654321");
        click(again, R.id.confirm);
        // Adding the same SN again is refused by the cloud's answer.
        waitForToast("This gateway is already in the whitelist.");
    }

    @Test
    public void aDeviceEnteredByHandIsRecordedOnceAndAMalformedMacIsRefused() {
        // Camera permission is granted up front, so the scan screen opens without a prompt and its
        // tip leads to manual entry.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(toolsTab(), R.id.ll_scan_code_input);
        click(next(ScanCodeInputActivity.class), R.id.tv_scan_tip);
        ScanCodeResultActivity entry = next(ScanCodeResultActivity.class);
        type(entry, R.id.et_mac, "12345");
        type(entry, R.id.et_alias, "Living room ONT");
        click(entry, R.id.btn_finish);
        // "12345" is not a MAC, so nothing is recorded.
        assertEquals("Incorrect MAC address.", toast());

        type(entry, R.id.et_mac, "00:e0:fc:65:43:21");
        click(entry, R.id.btn_finish);
        waitForToast("Done.");
        // The colon, lower-case MAC is recorded under its bare upper-case form, "00E0FC654321",
        // with the alias as its name.
        assertEquals("Living room ONT", cloud.prerecordedDevice("00E0FC654321").getString("name"));

        ScanCodeResultActivity second = open(ScanCodeResultActivity.class);
        type(second, R.id.et_mac, "00E0FC654321");
        type(second, R.id.et_alias, "Second name");
        click(second, R.id.btn_finish);
        // The same device entered in bare form is refused as already managed. The record is still
        // there, looked up this time in colon form.
        waitForToast("The device is already managed.");
        assertNotNull(cloud.prerecordedDevice("00:E0:FC:65:43:21"));
    }

    @Test
    public void aCancelledCameraRequestOpensNoScanner() {
        HomeActivity home = toolsTab();
        click(home, R.id.ll_scan_code_input);
        click(home, R.id.positive_btn); // the notice before the camera request: Agree; the request stays unanswered
        click(home, R.id.ll_scan_code_input); // a second request while one is open: the platform cancels it
        // Drains every started intent, recording the class name or, for intents with no component,
        // the action.
        java.util.List<String> started = new java.util.ArrayList<>();
        for (android.content.Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        assertTrue(started.contains("android.content.pm.action.REQUEST_PERMISSIONS"));
        // The permission request was started, but the scanner never was.
        assertFalse(started.contains(ScanCodeInputActivity.class.getName()));
    }

    @Test
    public void theFoundGatewayOpensTheAcceptancePageUnlessTheUserLeftAndAnSnMovesIntoTheSubnet() {
        // Location permissions are granted up front, so the gateway search runs without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        loginToCloud();
        // The plugins are installed first because the found gateway opens the acceptance plugin's
        // page.
        waitFor("the plugins installed", open(PluginUpgradeActivity.class)::isFinishing);
        HomeActivity home = open(HomeActivity.class, loginToCloud());
        click(home, R.id.rb_tools);
        assertEquals("Acceptance", text(home, R.id.tv_acceptance_title));
        click(home, R.id.ll_acceptance);
        PreAcceptanceActivity search = next(PreAcceptanceActivity.class);
        waitFor("the gateway shown", () -> "ONT-STAND-IN".equals(text(search, R.id.ont_dev_name)));
        // Once the gateway is found, the acceptance page of the installed plugin is started.
        assertTrue(started(PluginWebViewActivity.class).getStringExtra("url").endsWith("acceptance/index.html"));
        // the search left with the back arrow before the gateway is found: the acceptance page does not open after it
        PreAcceptanceActivity left;
        synchronized (gateway) { // the gateway, busy, answers the search only once the user has left
            left = open(PreAcceptanceActivity.class);
            click(left, R.id.iv_top_left);
        }
        // The gateway is still shown on the left screen, but after idling 15000 ms nothing at all
        // has been started.
        waitFor("the gateway found after the user left", () -> "ONT-STAND-IN".equals(text(left, R.id.ont_dev_name)));
        idle(15000);
        assertNull(shadowOf(app).getNextStartedActivity());

        UpdateSubnetActivity subnet = open(UpdateSubnetActivity.class);
        type(subnet, R.id.sn, gateway.getSn());
        click(subnet, R.id.confirm);
        waitFor("the subnet updated", subnet::isFinishing);
        // The cloud received exactly one subnet update, carrying the gateway's SN.
        assertEquals(java.util.List.of(gateway.getSn()), cloud.subnetUpdates());
    }

    @Test
    public void theProductShelfOpensFromToolsAndItsBridgeKeepsAProductAndAQuotation() throws java.io.IOException {
        // The tab is shown on its own, without a login, and the product entry starts QuoteActivity
        // with a file URL to an existing page.
        androidx.fragment.app.FragmentActivity tools = showTab(new ToolsFragment());
        click(tools, R.id.ll_product);
        android.content.Intent page = started(QuoteActivity.class);
        assertTrue(new java.io.File(page.getStringExtra("URL").substring("file://".length())).isFile());
        QuoteActivity quote = open(QuoteActivity.class, page);

        JsBridge bridge = new JsBridge(quote, quote); // called as the page calls it
        // A one-element array lets the anonymous handler store a result. Each call overwrites it,
        // so every check reads the answer of the call just before it.
        Object[] answer = new Object[1];
        CompletionHandler<Object> handler = new CompletionHandler<Object>() {
            public void complete(Object result) { answer[0] = result; }
            public void complete() { }
            public void setProgressData(Object data) { }
        };
        bridge.saveProduct(com.alibaba.fastjson.JSON.parseObject("{\"id\":\"ONT-1\",\"realPrice\":\"99.50\"}"), handler);
        bridge.getProducts(null, handler);
        assertTrue(String.valueOf(answer[0]), String.valueOf(answer[0]).contains("ONT-1"));
        bridge.getUrl(null, handler);
        assertTrue(String.valueOf(answer[0]).endsWith("product_shelf.html"));
        // closePage finishes the quote screen.
        bridge.closePage(null, handler);
        assertTrue(quote.isFinishing());

        // New quotation: two shelf products with a number each, saved as the page sends them, then the page's next address
        bridge.saveProduct(com.alibaba.fastjson.JSON.parseObject("{\"id\":\"AP-2\",\"realPrice\":\"45.25\"}"), handler);
        click(tools, R.id.ll_common);
        QuoteActivity scene = open(QuoteActivity.class, started(QuoteActivity.class));
        JsBridge sceneBridge = new JsBridge(scene, scene);
        // The total is the products' sum: 2 × 99.50 + 1 × 45.25 = 199.00 + 45.25 = 244.25.
        sceneBridge.saveScheme(com.alibaba.fastjson.JSON.parseObject("{\"id\":\"1\",\"username\":\"Alice Chen\",\"type\":\"STANDARD\","
            + "\"products\":[{\"id\":\"ONT-1\",\"realPrice\":\"99.50\",\"num\":2},{\"id\":\"AP-2\",\"realPrice\":\"45.25\",\"num\":1}],"
            + "\"totalPrice\":\"244.25\"}"), handler);
        // Pulls the address of the page's own openPage call out of its file, so the test follows
        // the same address the page would send.
        java.util.regex.Matcher next = java.util.regex.Pattern.compile("openPage\", \\{url: \"([^\"]+)\"")
            .matcher(java.nio.file.Files.readString(java.nio.file.Path.of(scene.getUrl().substring("file://".length()))));
        assertTrue(next.find());
        sceneBridge.openPage(com.alibaba.fastjson.JSON.parseObject("{\"url\":\"" + next.group(1) + "\"}"), handler);
        String list = started(QuoteActivity.class).getStringExtra("URL");
        assertTrue(list, list.endsWith("/dist/quote_list.html") && new java.io.File(list.substring("file://".length())).isFile());
        sceneBridge.getSchemes(null, handler);
        String schemes = String.valueOf(answer[0]);
        // The saved scheme comes back with totalPrice as the number 244.25, though it was sent as
        // the string "244.25". The product counts and the second product are kept.
        assertTrue(schemes, schemes.contains("\"totalPrice\":244.25") && schemes.contains("\"num\":2") && schemes.contains("AP-2"));
    }

    @Test
    public void provisioningGivesTheGatewayThePublicAddressAndRegistersIt() {
        // The gateway starts unprovisioned, so the guide leads through the local login and the
        // gateway's setup page.
        gateway.setUnprovisioned();
        HomeActivity home = toolsTab(); // the cloud login writes the public address the provisioning reads
        click(home, R.id.ll_provision_service);
        GuideActivity guide = next(GuideActivity.class);
        click(guide, R.id.iv_wifi_start);
        click(guide, R.id.positive_btn); // "Is the phone connected to the gateway's Wi-Fi?" Yes
        LocalLoginActivity login = next(LocalLoginActivity.class);
        type(login, R.id.et_account, "admin");
        type(login, R.id.et_pw, "wrong-pass");
        click(login, R.id.button_login);
        // A wrong password gets a toast and keeps the login screen open, and the right one then
        // opens the setup page.
        waitForToast("Wrong account or password.");
        type(login, R.id.et_pw, "gateway-pass");
        click(login, R.id.button_login);
        WebClientActivity page = next(WebClientActivity.class);
        // the gateway's own page, at the Wi-Fi's gateway address, is served by the gateway
        String cuPage = shadowOf((WebView) view(page, R.id.wv_display)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1/CU.html", cuPage);
        // Fetching the same URL over HTTP shows the gateway serves the page, which names its MAC.
        assertTrue(fetch(cuPage).contains("Gateway " + GATEWAY_MAC));
        waitFor("the next step offered", () -> view(page, R.id.btn_skip).isShown());
        assertEquals("127.0.0.1", gateway.getCloudAddress());
        click(page, R.id.btn_skip);
        DiscoverDeviceActivity discover = next(DiscoverDeviceActivity.class);
        waitFor("the discovered AP", () -> view(discover, R.id.first_ap).isShown());
        // Discovery lists one AP group named B671 with a count of 1.
        assertEquals("B671", text(discover, R.id.first_ap_name));
        assertEquals("1", text(discover, R.id.first_ap_count));
        // The online-enabling screen follows discovery without a tap, and it reaches its complete
        // state for the same AP.
        EnableDeviceOnlineActivity online = next(EnableDeviceOnlineActivity.class);
        waitFor("the complete state", () -> view(online, R.id.success_tip).isShown());
        assertEquals("Provisioning complete", text(online, R.id.iv_top_title));
        assertEquals("B671", text(online, R.id.dev_name));
    }

    private static String fetch(String url) {
        // Any IOException becomes an AssertionError that names the URL and keeps the cause, so an
        // unserved page fails the test.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(url + " not served", e);
        }
    }
}
