package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.jhony.hd.mainplayer.purple.R;

/**
 * Shows an avatar: an animation (a ".json" URL) in the Lottie view, a picture URL in the image view,
 * or with no URL the placeholder avatar.
 */
public final class AvatarLoader {

    private AvatarLoader() {
    }

    public static void load(String url, ImageView imageView, LottieAnimationView lottieView) {
        boolean animated = url != null && url.toLowerCase().endsWith(".json");
        lottieView.setVisibility(animated ? View.VISIBLE : View.GONE);
        imageView.setVisibility(animated ? View.GONE : View.VISIBLE);
        if (animated) {
            lottieView.setAnimationFromUrl(url);
            lottieView.playAnimation();
        } else if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).placeholder(R.drawable.avatar_placeholder).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.avatar_placeholder);
        }
    }
}
