// Stand-in for Glide: with(activity).load(drawableId).into(imageView) sets the drawable on the view.
package com.bumptech.glide;

import android.app.Activity;
import android.widget.ImageView;

public class Glide {
    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }

    public static class RequestManager {
        public RequestBuilder load(Integer resourceId) {
            return new RequestBuilder(resourceId);
        }
    }

    public static class RequestBuilder {
        public final Integer resourceId;

        public RequestBuilder(Integer resourceId) {
            this.resourceId = resourceId;
        }

        /**
         * Sets the image at once, unlike Glide, which loads it asynchronously.
         */
        public void into(ImageView view) {
            view.setImageResource(resourceId);
        }
    }
}
