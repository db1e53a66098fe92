/*
 * Unity player activity that, once the base class's onCreate has run, calls print on the
 * help-center and Google payment SDK Version classes.
 */
package com.lorlabex.mo;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class KGLifecycleUnityPlayerActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kg.sdk.help_center.Version.print();
        kg.sdk.payment.google.Version.print();
    }
}
