// Stand-in for Umeng's envelope builder (the served jar fails the JVM's bytecode verifier): the context UMConfigure.init was given.
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {

    public static Context mContext;
}
