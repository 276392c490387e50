/*
 * Handles a next-server request refused with error code 5. It counts the region in
 * notMoreServerMap, so that $11 skips asking, and shows the no_more_server toast.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$10$3 implements Runnable {
    final GreenVpnService$10 this$1;

    static {
        fixHelper.fixfunc(new int[]{3344, 1});
    }

    GreenVpnService$10$3(GreenVpnService$10 outer) {
        this.this$1 = outer;
    }

    public void run() {
        GreenVpnService.access$700(this$1.this$0);
        GreenVpnService.access$1100(this$1.this$0);
    }
}
