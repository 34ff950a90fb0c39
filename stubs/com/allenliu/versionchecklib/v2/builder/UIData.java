// Stand-in for AllenVersionChecker's UIData (not served by a registry): what a version listener may
// hand back for an update dialog. The app hands back none. Own code, written from the app's callers.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
}
