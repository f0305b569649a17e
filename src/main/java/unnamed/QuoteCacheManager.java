/*
 * Lazily created singleton that stores a quote Template in the "quote_cache" SharedPreferences,
 * under keys scoped to the current account and server IP, and hands scheme and product storage to
 * SchemeStore and ProductStore. One static Template is shared: saveTemplate writes each declared
 * field into it and into preferences, and getTemplate refills it from preferences on every call.
 * Username and phone are stored Base64-encoded, then encrypted. A scheme with id "temp" is also
 * kept in memory for getScheme.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CipherUtil;
import com.huawei.netopen.homenetwork.common.utils.AesEncryptUtils;
import com.huawei.netopen.homenetwork.plugin.quote.entity.Product;
import com.huawei.netopen.homenetwork.plugin.quote.entity.Scheme;
import com.huawei.netopen.homenetwork.plugin.quote.entity.Template;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuoteCacheManager {
    private static final String CACHE_NAME = "quote_cache";

    private static final String TEMP_ID = "temp";

    public static final Set<String> ENCRYPTED_KEYS;

    private static final String[] ENCRYPTED_FIELDS = {"username", "phone"};

    /**
     * Every caller of getTemplate shares this object, so its fields change whenever another call
     * loads or saves.
     */
    private static final Template template = new Template();

    private static Scheme tempScheme;

    private final SharedPreferences preferences;

    static {
        ENCRYPTED_KEYS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(ENCRYPTED_FIELDS)));
    }

    /**
     * Values for ENCRYPTED_KEYS are decrypted and then Base64-decoded, which reverses the order
     * used when saving.
     */
    private String readPreference(String key) {
        String value = preferences.getString(prefKey(key), null);
        if (ENCRYPTED_KEYS.contains(key)) {
            return Base64Util.decodeToString(CipherUtil.decryptString(value));
        }

        return value;
    }

    private void loadTemplate() {

        for (Field field : Template.class.getDeclaredFields()) {

            String name = field.getName();
            String value = readPreference(name);
            // A blank or missing value resets the field to "", so no value from another account or
            // server stays in the shared template.
            if (!StringUtils.isBlank(value)) {
                TemplateFieldSetter.setField(template, name, field.getType(), value);
            } else {
                TemplateFieldSetter.setField(template, name, field.getType(), "");
            }
        }
    }

    public void saveTemplate(Template template) {
        // fastjson turns the bean into a JSONObject keyed by property name, which the JSONObject
        // overload reads by declared field name.
        JSONObject jsonObject = (JSONObject) com.alibaba.fastjson.JSON.toJSON(template);
        saveTemplate(jsonObject);
    }

    public Scheme getScheme(String id) {
        // Returns null for "temp" until saveScheme has stored a scheme with that id.
        if (TEMP_ID.equals(id)) {
            return tempScheme;
        } else {
            return SchemeStore.getScheme(id);
        }
    }

    public Template getTemplate() {
        loadTemplate();
        return template;
    }

    private QuoteCacheManager() {
        preferences = BaseApplication.getInstance().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        loadTemplate();
    }

    // 获取某一个字段所对应的key
    private static String prefKey(String suffix) {
        String name = PreferenceStore.getString("userAccount");
        String serverIP = PreferenceStore.getString("SERVERIP");
        return suffix + name + "_" + serverIP;
    }

    public void saveTemplate(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Field field : Template.class.getDeclaredFields()) {

            String name = field.getName();
            String value = jsonObject.getString(name);
            // The literal text "null" is treated as empty, the same as a blank value.
            if (StringUtils.isBlank(value) || "null".equals(value)) {
                value = "";
            }
            // The in-memory template gets the plain value before encryption, so getTemplate
            // callers see plain text.
            TemplateFieldSetter.setField(template, name, field.getType(), value);

            if (ENCRYPTED_KEYS.contains(name)) {
                value = AesEncryptUtils.encryptString(Base64Util.encode(value));
            }
            editor.putString(prefKey(name), value);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static QuoteCacheManager getInstance() {
        return QuoteCacheHolder.INSTANCE;
    }

    /**
     * 获取方案列表
     *
     * @return 方案列表
     */
    public List<Scheme> getSchemes() {
        return SchemeStore.getSchemes();
    }

    /**
     * 获取商品列表
     *
     * @return 商品列表
     */
    public List<Product> getProducts() {
        return ProductStore.getProducts();
    }

    /**
     * 保存选中的商品
     *
     * @param product 选中的商品
     */
    public void saveProduct(Product product) {
        ProductStore.saveProduct(product);
    }

    /**
     * 保存商品列表
     *
     * @param products 商品列表
     */
    public void saveProducts(List<Product> products) {
        for (Product product : products) {
            ProductStore.saveProduct(product);
        }
    }

    /**
     * 保存方案数据
     */
    public void saveScheme(Scheme scheme) {
        ActivityTracker.track("setScheme");
        if (TEMP_ID.equals(scheme.getId())) {
            tempScheme = scheme;
        }
        SchemeStore.saveScheme(scheme);
    }

    public int getSchemeIndex(String id) {
        return SchemeStore.getSchemeIndex(id);
    }

    private static class QuoteCacheHolder {
        public static final QuoteCacheManager INSTANCE = new QuoteCacheManager();
    }
}
