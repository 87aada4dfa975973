/*
 * Observable holder of the zoom and pan values that an ImageZoomView reads each time it draws. A
 * setter flags a change only when the new value differs from the stored one. A caller can
 * therefore set all three values and then call notifyObservers() once, which gives a single
 * redraw.
 */
package com.soldatix.pms.widget;

import java.util.Observable;

/**
 * Zoom and pan of an ImageZoomView. Zoom 1 fits the whole image in the view; pan is the image
 * point (as a fraction of its width / height, 0.5 = centre) shown in the middle of the view.
 * The setters mark the state changed; call notifyObservers() to redraw the observing views.
 */
public class ImageZoomState extends Observable {

    private float mZoom = 1.0f;
    private float mPanX = 0.5f;
    private float mPanY = 0.5f;

    public float getmZoom() {
        return mZoom;
    }

    public void setmZoom(float zoom) {
        // Exact float comparison: setting the same value leaves the changed flag clear, so a later
        // notifyObservers() reaches no observer.
        if (zoom != mZoom) {
            mZoom = zoom;
            setChanged();
        }
    }

    public float getmPanX() {
        return mPanX;
    }

    public void setmPanX(float panX) {
        if (panX != mPanX) {
            mPanX = panX;
            setChanged();
        }
    }

    public float getmPanY() {
        return mPanY;
    }

    public void setmPanY(float panY) {
        if (panY != mPanY) {
            mPanY = panY;
            setChanged();
        }
    }
}
