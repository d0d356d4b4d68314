/*
 * Glide listener that puts a loaded poster drawable into the fragment's poster view and sets an
 * image matrix that scales it uniformly so its width matches the poster container. Returning false
 * from both callbacks means Glide still notifies the target as usual.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import androidx.annotation.NonNull;

public class PosterLoadListener implements RequestListener<Drawable> {
    public final DashboardFourteenFragment fragment;

    public PosterLoadListener(final DashboardFourteenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@NonNull final GlideException glideException, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(final Drawable drawable, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        fragment.getPosterView().setImageDrawable(drawable);
        final Matrix imageMatrix = new Matrix();
        final float intrinsicWidth = fragment.getPosterView().getDrawable().getIntrinsicWidth();
        // Scale the poster so its width fills the container
        final float scale = fragment.getPosterContainer().getWidth() / intrinsicWidth;
        imageMatrix.postScale(scale, scale);
        fragment.getPosterView().setImageMatrix(imageMatrix);
        return false;
    }
}
