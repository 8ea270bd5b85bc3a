// Stand-in for the games sign-in button: a plain button with a word on it.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {

    public SignInButton( final Context pContext, final AttributeSet pAttrs ) {
        super( pContext, pAttrs );
        setText( "Sign in" );
    }
}
