// Stand-in for AMap search SDK's PoiItemDetail (com.amap.api.services; not served by any registry). The
// PoiSearch stand-in runs no detail searches, so this type only completes the listener's signature.
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
