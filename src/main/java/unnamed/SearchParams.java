package unnamed;

import lombok.Getter;
import lombok.Setter;

/**
 * Filter of a gateway search; sent as the JSON body of the subnet device query.
 */
@Getter
@Setter
public class SearchParams {
    private int limit;

    private int offset;

    private int pageIndex;

    private int pageSize;

    private String keyword;

    private String name;

    private String mac;

    private String alias;

    /**
     * The upper-case fields are sent as set; nothing here derives them from mac, name or alias.
     */
    private String aliasUpper;

    private String snUpper;

    private String macUpper;

    private String nameUpper;

    private String pppoeAccount;

    private String subnetIdPath;
}
