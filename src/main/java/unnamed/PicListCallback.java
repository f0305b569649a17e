package unnamed;

import java.util.List;

/**
 * Receives the local paths of downloaded pictures; null or empty when there are none.
 */
public interface PicListCallback {
    /**
     * Implementations must treat null like an empty list.
     */
    void showPictures(List<String> picPaths);
}
