/*
 * Declares no members; SessionManager.clearSessionTask and the splash presenter factory take an
 * instance.
 */
package com.zalviren.carbon.provider.manager.review;

public class CarbonReviewManager {
}
