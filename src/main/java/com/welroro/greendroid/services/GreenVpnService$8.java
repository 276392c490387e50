/*
 * Restart hook for the tun2socks process, built in startVpn with that tunnel's descriptor number.
 * val$send_fd only matters for the -1 check in sendFd, which sends the descriptor of conn as it is
 * at that moment.
 */
package com.welroro.greendroid.services;

import com.ali.fixHelper;

class GreenVpnService$8 implements GuardedProcess.RestartCallback {
    static {
        fixHelper.fixfunc(new int[]{7247, 1});
    }

    final GreenVpnService this$0;
    final int val$send_fd;

    GreenVpnService$8(GreenVpnService outer, int sendFd) {
        this.this$0 = outer;
        val$send_fd = sendFd;
    }

    /** tun2socks started again: it needs the tunnel's descriptor again. */
    public void apply() {
        GreenVpnService.access$1000(this$0, val$send_fd);
    }
}
