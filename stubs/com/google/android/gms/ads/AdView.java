// Stand-in for the banner ad view (no ad service here): ads never fill, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView( final Context pContext, final AttributeSet pAttrs ) {
        super( pContext, pAttrs );
    }

    /** Loads an ad: there is never one to show. */
    public void loadAd( final AdRequest pRequest ) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
