// Stand-in for AllenVersionChecker's HttpParams (not served by a registry): the parameters of a
// version request, in the order put. Own code, written from the app's callers.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
