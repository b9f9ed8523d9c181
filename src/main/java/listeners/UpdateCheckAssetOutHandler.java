/*
 * Serializable one-method callback, so implementers can be stored in a Bundle or Intent extra.
 */
package listeners;

import java.io.Serializable;

public interface UpdateCheckAssetOutHandler extends Serializable {
    void doUpdateList();
}
