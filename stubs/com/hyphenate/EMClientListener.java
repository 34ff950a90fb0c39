// Stand-in for the Hyphenate IM SDK (no registry serves it): listener of client events.
package com.hyphenate;

public interface EMClientListener {

    void onMigrate2x(boolean success);
}
