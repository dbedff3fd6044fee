/* Stand-in for the maker's framework (com.socio.frame, not served): the activity manager the app injects; the app calls none of its members. */
package com.socio.frame.provider.manager;

public class FrameActivityManager {
}
