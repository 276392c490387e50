/*
 * Runnable posted after new FAQ data arrives; it calls refreshView through the accessor so the
 * list adapter redraws.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;

class Faq18Fragment$3$1 implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{7326, 1});
    }

    final Faq18Fragment$3 this$1;

    Faq18Fragment$3$1(Faq18Fragment$3 parent) {
        this.this$1 = parent;
    }

    public void run() {
        Faq18Fragment.access$200(this$1.this$0);
    }
}
