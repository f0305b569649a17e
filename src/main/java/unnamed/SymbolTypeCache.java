/*
 * Memoizing TypeLoader. loadType() builds a key from package and class name and returns a type
 * already stored under it; otherwise it delegates to the superclass, stores the result and records
 * the key in insertion order for getKeys(). findType() only looks up and never loads, so before
 * the first loadType() it returns null for every name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SymbolTypeCache extends TypeLoader {
    private Map symbolMap = null;

    private List symbolNames = new ArrayList();

    @Override
    public ResolvedType findType(String packageName, String className) {
        if (symbolMap == null) {
            return null;
        }
        String symbol = className;
        // A blank or whitespace-only package gives just the class name as key; otherwise
        // ("java.util", "List") becomes "java.util.List". packageName must be non-null, since
        // trim() is called on it.
        if (packageName.trim().length() > 0) {
            symbol = new StringBuffer().append(packageName).append('.').
                    append(className).toString();
        }
        return (ResolvedType) symbolMap.get(symbol);
    }

    public String[] getKeys() {
        String[] names = new String[symbolNames.size()];
        symbolNames.toArray(names);
        return names;
    }

    @Override
    public ResolvedType loadType(String packageName, String className,
                            String[] importClasses) {
        String symbol = className;
        if (packageName.trim().length() > 0) {
            symbol = new StringBuffer().append(packageName).append('.').
                    append(className).toString();
        }
        if (symbolMap != null) {
            ResolvedType type = (ResolvedType) symbolMap.get(symbol);
            if (type != null) {
                return type;
            }
        }
        else {
            // The map is created on the first loadType() call.
            symbolMap = new HashMap();
        }
        ResolvedType type = super.loadType(packageName, className,
                                                            importClasses);
        symbolMap.put(symbol, type);
        symbolNames.add(symbol);
        return type;
    }
}
