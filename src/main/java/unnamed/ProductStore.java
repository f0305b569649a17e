package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.homenetwork.plugin.quote.entity.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen quote products, kept in the preferences as one JSON list, one entry per product id.
 */
final class ProductStore {
    private static final String KEY = "quote_products";

    private ProductStore() {
    }

    /**
     * Both methods lock the class, so saveProduct's read, change and write cannot interleave with
     * another save.
     */
    static synchronized List<Product> getProducts() {
        String json = PreferenceStore.getString(KEY);
        // A missing or empty preference, or a null parse result, gives an empty list that can be
        // changed.
        List<Product> products = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, Product.class);
        return products == null ? new ArrayList<>() : products;
    }

    /**
     * Replaces the saved product with the same id, or adds it at the end.
     */
    static synchronized void saveProduct(Product product) {
        List<Product> products = getProducts();
        int index = -1;
        // Stops at the first match. TextUtils.equals treats two null ids as equal.
        for (int i = 0; i < products.size() && index < 0; i++) {
            if (TextUtils.equals(products.get(i).getId(), product.getId())) {
                index = i;
            }
        }
        if (index < 0) {
            products.add(product);
        } else {
            products.set(index, product);
        }
        // The whole list is rewritten on every save.
        PreferenceStore.saveString(KEY, JSON.toJSONString(products));
    }
}
