package com.google.firebase.messaging;

/** R8-merged view holder of the mobile-number layout: its root and the views MobileNumberView binds. */
public class r {
    public Object b;
    public Object c_2;
    public Object l;
    public Object m;
    public Object n;
}
