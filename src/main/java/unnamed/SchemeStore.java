package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.homenetwork.plugin.quote.entity.Scheme;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved quote schemes, kept in the preferences as one JSON list in the order first saved.
 */
final class SchemeStore {
    private static final String KEY = "quote_schemes";

    private SchemeStore() {
    }

    static synchronized List<Scheme> getSchemes() {
        String json = PreferenceStore.getString(KEY);
        // An absent or empty preference, or JSON that parses to null, yields a new empty list, so
        // callers can always add to it.
        List<Scheme> schemes = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, Scheme.class);
        return schemes == null ? new ArrayList<>() : schemes;
    }

    static Scheme getScheme(String id) {
        List<Scheme> schemes = getSchemes();
        int index = indexOf(schemes, id);
        return index < 0 ? null : schemes.get(index);
    }

    /**
     * Position of the scheme with this id in the saved list; -1 when none has it.
     */
    static int getSchemeIndex(String id) {
        return indexOf(getSchemes(), id);
    }

    /**
     * Replaces the saved scheme with the same id, or adds it at the end.
     */
    static synchronized void saveScheme(Scheme scheme) {
        List<Scheme> schemes = getSchemes();
        int index = indexOf(schemes, scheme.getId());
        if (index < 0) {
            schemes.add(scheme);
        } else {
            schemes.set(index, scheme);
        }
        // The whole list is rewritten on every save; edits to a list from getSchemes are kept only
        // through here.
        PreferenceStore.saveString(KEY, JSON.toJSONString(schemes));
    }

    private static int indexOf(List<Scheme> schemes, String id) {
        for (int i = 0; i < schemes.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null id matches a scheme saved
            // without an id.
            if (TextUtils.equals(schemes.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }
}
