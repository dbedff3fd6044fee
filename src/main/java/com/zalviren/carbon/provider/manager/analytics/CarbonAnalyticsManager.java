package com.zalviren.carbon.provider.manager.analytics;

/**
 * Provided app-wide by AppModule; no flow calls a member of it yet.
 */
public class CarbonAnalyticsManager {
}
