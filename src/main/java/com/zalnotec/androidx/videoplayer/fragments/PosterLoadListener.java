package com.zalnotec.androidx.videoplayer.fragments;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import unnamed.ImageDataSource;
import unnamed.ImageLoadException;
import unnamed.ImageLoadListener;
import unnamed.ImageTarget;
import unnamed.NonNull;

/**
 * Sizes the fragment's poster image to fill the poster container's width once a load completes.
 */
public class PosterLoadListener implements ImageLoadListener<Drawable> {
    public final DashboardFourteenFragment fragment;

    public PosterLoadListener(final DashboardFourteenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@NonNull final ImageLoadException glideException, final Object model, final ImageTarget<Drawable> target, final boolean isFirstResource) {
        // Returning false leaves the failure unhandled here, so the loader's default failure
        // handling still runs.
        return false;
    }

    @Override
    public boolean onResourceReady(final Drawable drawable, final Object model, final ImageTarget<Drawable> target, final ImageDataSource dataSource, final boolean isFirstResource) {
        // The drawable is set first because the width below is read back from the view's current
        // drawable.
        fragment.getPosterView().setImageDrawable(drawable);
        final Matrix imageMatrix = fragment.getPosterView().getImageMatrix();
        final float intrinsicWidth = fragment.getPosterView().getDrawable().getIntrinsicWidth();
        // Scale the poster so its width fills the container
        final float scale = fragment.getPosterContainer().getWidth() / intrinsicWidth;
        // postScale adds to the matrix's existing transform. A 540-wide image in a 1080-wide
        // container gets a scale of 2 on both axes.
        imageMatrix.postScale(scale, scale);
        fragment.getPosterView().setImageMatrix(imageMatrix);
        return false;
    }
}
