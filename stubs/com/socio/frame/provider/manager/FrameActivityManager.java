/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: the activity manager the app injects; the app calls none of its members. */
package com.socio.frame.provider.manager;

public class FrameActivityManager {
}
