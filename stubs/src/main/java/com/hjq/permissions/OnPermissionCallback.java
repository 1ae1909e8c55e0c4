// Stands in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the granted permissions, when there are any; all tells whether none was refused. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the refused permissions; never is true when the system will not ask again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
