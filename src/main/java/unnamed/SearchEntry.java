package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A search-history entry: the text shown (label), the search key type (a SearchResultItem.TYPE
 * name) and the gateway MAC it led to.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SearchEntry {
    private String label;

    private String type;

    /**
     * Stored as given; nothing here normalizes the case or format of the MAC.
     */
    private String mac;
}
