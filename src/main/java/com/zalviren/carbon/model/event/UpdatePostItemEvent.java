/*
 * Event payload carrying a post and a removed flag; the single-argument constructor marks the post
 * as changed, not removed.
 */
package com.zalviren.carbon.model.event;

import com.zalviren.carbon.model.entity.Post;

public class UpdatePostItemEvent {

    private final Post post;
    private final boolean removed;

    public UpdatePostItemEvent(Post post) {
        this(post, false);
    }

    public UpdatePostItemEvent(Post post, boolean removed) {
        this.post = post;
        this.removed = removed;
    }
}
