package com.google.firebase.messaging;

/** R8-merged holder: fields whose role depends on the owner. */
public class q_2<T> {
    public Object b;
    public Object c_2;
    public Object l;
    public Object m;
}
