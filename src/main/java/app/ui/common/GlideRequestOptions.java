package app.ui.common;

import com.bumptech.glide.request.RequestOptions;

/** The options type {@link GlideRequests} keeps as its defaults (what Glide's processor generates). */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
}
