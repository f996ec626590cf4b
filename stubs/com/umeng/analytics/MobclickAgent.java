// Stand-in for Umeng's analytics agent (an outside analytics service, not rebuilt): settings are kept in
// memory, nothing is sent.
package com.umeng.analytics;

public final class MobclickAgent {
    private static PageMode pageCollectionMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageCollectionMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageCollectionMode;
    }

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }
}
