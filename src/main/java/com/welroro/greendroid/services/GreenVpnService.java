/*
 * Runs the VPN connection. A worker thread asks the API server for the profile's region server.
 * restartVPN writes that server into the profile, starts ss-local, pdnsd and ss-tunnel, builds the
 * tunnel and hands its descriptor to tun2socks. A one-minute detector tests the line; on failure
 * the region's next server is requested, with emergencyRestart and one 10-second retry as
 * fallbacks. State, traffic and callback broadcasts go through the main-thread handler.
 * regainLineLock serializes restarts, netDetectLock allows one line check at a time, and
 * user_interrupted makes pending server answers be dropped.
 */
package com.welroro.greendroid.services;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.IGreenService;
import com.welroro.greendroid.IGreenServiceCallBack;
import com.welroro.greendroid.R;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.model.RegionInfo;
import com.welroro.greendroid.network.NetWorkTester;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.network.model.RegionInfoResp;
import com.welroro.greendroid.receivers.KeepAliveReceiver;
import com.welroro.greendroid.utils.Utils;

import org.json.JSONObject;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The VPN: the active profile's server from the API server, ss-local, ss-tunnel, pdnsd and tun2socks
 * as guarded processes, and the tunnel. States: 1 connecting, 2 connected, 3 stopping, 4 stopped.
 */
public class GreenVpnService extends VpnService {
    /**
     * Shared with InnerService, which posts a notification under the same id and then removes it.
     */
    static final int notificationId = 1;
    /**
     * Formatted with the last octet: .1 is the tunnel's own address and pdnsd's listening address,
     * and .2 is the address tun2socks uses inside the tunnel.
     */
    public static final String PRIVATE_VLAN = "26.26.26.%s";
    /**
     * The IPv6 counterpart of PRIVATE_VLAN: ::1 is used with a /126 prefix for the tunnel, and ::2
     * goes to tun2socks.
     */
    public static final String PRIVATE_VLAN6 = "fdfe:dcba:9876::%s";
    /**
     * Given both to the tunnel builder and to tun2socks as --tunmtu, so the two agree.
     */
    public static final int VPN_MTU = 1500;

    static {
        // Class initialization runs this once, before any instance exists.
        fixHelper.fixfunc(new int[]{13824, 13825, 13826, 13827, 13828, 13829, 13830, 13831, 13832, 13833, 13834, 13835,
                13836, 13837, 13838, 13839, 13840, 13841, 13842, 13843, 13844, 13845, 13846, 13847, 13848, 13849, 13850,
                13851, 13852, 13853});
    }

    Timer timer;
    private  TrafficStatusThread trafficStatusThread;
    TrafficMonitorThread trafficMonitorThread;
    /**
     * Holds either the one-minute detector or, after a failed request, the pending 10-second retry
     * from $10 or $5. closeDetector cancels whichever of the two it holds.
     */
    private Subscription subscription; //当前使用subscription
    /**
     * Last delay reported by TrafficStatusThread through callBack; read through access$100.
     */
    private AtomicInteger delay =  new AtomicInteger(0); //网络延时数

    /**
     * Read by the worker, io and main threads. restartVPN changes the fields of this same object
     * in place, while startRunner replaces the reference.
     */
    protected volatile Profile profile;


    /**
     * Broadcasts to this list only ever run on the main thread, through handler, because
     * RemoteCallbackList does not allow one broadcast to begin while another is still open.
     */
    RemoteCallbackList<IGreenServiceCallBack> callbacks;

    static List<ErrorEvent> reportList;

    /** True while an instance lives in this process, from onCreate to onDestroy. */
    public static volatile boolean running;

    /**
     * vpnState
     */
    private volatile int state = 4; //4, 初始化状态.

    /**
     * Changes only when register or unregister actually adds or removes a callback, so registering
     * the same callback twice counts once.
     */
    int callbacksCount = 0; //被绑定的activity数量

    //用户请求终止连接
    private AtomicBoolean user_interrupted = new AtomicBoolean(false);

    //regainLineLock排队重连服务
    ReentrantLock reportListLock = new ReentrantLock();
    /**
     * Single permit, taken by restartVPN and userInterruptRestart: a user restart waits for a line
     * switch in progress, and two switches never overlap.
     */
    Semaphore regainLineLock = new Semaphore(1);
    /**
     * Single permit, so only one line check runs at a time. checkNetStatus only tries to take it,
     * and $10 releases it on an io thread; a Semaphore allows release from another thread, which a
     * ReentrantLock would not.
     */
    Semaphore netDetectLock = new Semaphore(1);

    boolean closeReceiverRegistered; //防止重复解绑
    boolean keepAliveReceiverRegistered; //防止重复解绑

    GreenVpnThread vpnThread;
    GreenNotification notification;
    /**
     * The tunnel returned by establish; closed on every restart and on stop. sendFd hands its
     * descriptor to tun2socks.
     */
    ParcelFileDescriptor conn;
    /**
     * These four are set by their start methods and reset to null by killProcesses.
     */
    Process tun2socksProcess;
    Process sslocalProcess;
    Process sstunnelProcess;
    Process pdnsdProcess;

    private BroadcastReceiver keepAliveReceiver;

    public static class ErrorEvent{
        long reportTime;
        public int code;

        ErrorEvent(long reportTime, int code){
            this.reportTime = reportTime;
            this.code = code;
        }
    }
    /** Builds the tunnel and starts tun2socks on it; the tunnel's descriptor, or -1. */
    public int startVpn() {
        Builder builder = new Builder();
        builder.setSession(getString(R.string.app_name)).setMtu(VPN_MTU)
                .addAddress(String.format(Locale.ENGLISH, PRIVATE_VLAN, "1"), 24).addDnsServer("8.8.8.8");
        // With IPv6, fdfe:dcba:9876::1/126 and a default route ::/0 are added, so all IPv6 traffic
        // enters the tunnel.
        if (profile.ipv6) builder.addAddress(String.format(PRIVATE_VLAN6, "1"), 126).addRoute("::", 0);
        // With proxyApps, each non-empty comma-separated package in individual is kept out of the
        // tunnel; a package that is not installed is logged and skipped. Example: "a.b,,c.d"
        // excludes a.b and c.d.
        if (profile.proxyApps) for (String app : profile.individual.split(",")) {
            try {
                if (!app.isEmpty()) builder.addDisallowedApplication(app);
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.d(e);
            }
        }
        // proxyAll routes all IPv4 traffic through the tunnel. Otherwise only the routes in
        // bypass_private_route are added, each written as address/prefix: an entry "x/16" gives
        // addRoute("x", 16).
        if (profile.proxyAll) {
            builder.addRoute("0.0.0.0", 0);
        } else {
            for (String route : getResources().getStringArray(R.array.bypass_private_route)) {
                String[] parts = route.split("/");
                builder.addRoute(parts[0], Integer.parseInt(parts[1]));
            }
        }
        conn = builder.establish();
        // establish returns null when the app is not prepared for VPN. The -1 makes sendFd return
        // false, and restartVPN then throws vpn_failed.
        if (conn == null) return -1;
        // The number goes on tun2socks' command line; the descriptor itself is handed over
        // afterwards through sock_path by sendFd.
        int fd = conn.getFd();
        String dir = getApplicationInfo().dataDir;
        List<String> cmd = new ArrayList<>(Arrays.asList(dir + "/tun2socks",
                "--netif-ipaddr", String.format(Locale.ENGLISH, PRIVATE_VLAN, "2"), "--netif-netmask", "255.255.255.0",
                "--socks-server-addr", "127.0.0.1:" + profile.localPort, "--tunfd", String.valueOf(fd),
                "--tunmtu", String.valueOf(VPN_MTU), "--sock-path", dir + "/sock_path", "--loglevel", "3"));
        if (profile.ipv6) cmd.addAll(Arrays.asList("--netif-ip6addr", String.format(PRIVATE_VLAN6, "2")));
        if (profile.udpdns) cmd.add("--enable-udprelay");
        else cmd.addAll(Arrays.asList("--dnsgw", String.format(Locale.ENGLISH, PRIVATE_VLAN, "1") + ":" + (profile.localPort + 53)));
        // $8 carries fd, so that a restarted tun2socks is sent the descriptor again.
        tun2socksProcess = new GuardedProcess(cmd).start(new GreenVpnService$8(this, fd));
        return fd;
    }

    public int getState() {
        return state;
    }

    // The state is set and told on the main thread, in the order of the changes.
    protected void changeState(int state, String msg) {
        handler.post(new GreenVpnService$9(this, state, msg));
    }

    void startRunner(Profile profile) {
        this.profile = profile;
        // Started and not only bound, so the service keeps running until stopSelf; onStartCommand
        // returns START_STICKY.
        startService(new Intent(this, GreenVpnService.class));
        GreenDroidApp.getInstance().setServiceStarted(true);
        // Each receiver is registered once; stopRunner unregisters it and clears the flag, so the
        // next start registers it again.
        if (!closeReceiverRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SHUTDOWN);
            filter.addAction("com.welroro.greendroid.CLOSE");
            // closeReceiver reacts to system shutdown and to the app's CLOSE broadcast by stopping
            // the VPN.
            registerReceiver(closeReceiver, filter);
            closeReceiverRegistered = true;
        }
        if (!keepAliveReceiverRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // KeepAliveReceiver gets screen off, screen on and user-present broadcasts while the
            // VPN runs.
            keepAliveReceiver = new KeepAliveReceiver();
            registerReceiver(keepAliveReceiver, filter);
            keepAliveReceiverRegistered = true;
        }
        // Fresh traffic threads are created for each start; stopRunner stops the previous ones.
        // updateTrafficTotal reads the totals from trafficMonitorThread.
        trafficMonitorThread = new TrafficMonitorThread(this);
        trafficMonitorThread.start();
        trafficStatusThread = new TrafficStatusThread(this, callBack);
        trafficStatusThread.start();
        // Cleared before connecting, so that server answers for the new connection are no longer
        // dropped.
        user_interrupted.set(false);
        changeState(1);
        // connect blocks on a network request, so it runs on its own thread ($6).
        new Thread(new GreenVpnService$6(this)).start();
    }

    protected void changeState(int state) {
        changeState(state, null);
    }

    /** Takes the totals a process reports: adds the growth to the profile's traffic and tells the callbacks. */
    void updateTrafficTotal(long txTotal, long rxTotal) {
        // Only growth is counted. Example: stored tx 1000 and reported 1500 give 500. A report
        // below the stored total, such as 200, gives 0 and becomes the new baseline.
        final long tx = Math.max(0, txTotal - trafficMonitorThread.txTotal), rx = Math.max(0, rxTotal - trafficMonitorThread.rxTotal);
        trafficMonitorThread.txTotal = txTotal;
        trafficMonitorThread.rxTotal = rxTotal;
        // Reloaded by id, and the growth is added to the stored total. When no profile is stored
        // for the id, only the callbacks are told.
        Profile p = GreenDroidApp.getInstance().profileManager.getProfile(profile.id);
        if (p != null) {
            p.total += tx + rx;
            GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
        }
        // Broadcast on the main thread, like $9, so that no two broadcasts ever overlap.
        handler.post(() -> {
            int n = callbacks.beginBroadcast();
            for (int i = 0; i < n; i++) {
                try {
                    callbacks.getBroadcastItem(i).trafficUpdated(tx, rx, txTotal, rxTotal);
                } catch (RemoteException e) {
                    LogUtils.d(e);
                }
            }
            callbacks.finishBroadcast();
        });
    }

    /** On a worker thread: the region's server from the API server, the processes and the tunnel. */
    public void connect() {
        try {
            Profile p = profile;
            // Region-fix is "0" here. The line-check path uses fetchRegionInfoAuto with the saved
            // setting instead.
            RegionInfoResp resp = RestClient.getRestApi(this)
                    .fetchRegionInfo(p.userName, p.password, p.region, "ss", Utils.getUDID(this), "0").toBlocking().first();
            // A refusal becomes an exception carrying the server's info text, which the catch
            // below turns into a stop with that message.
            if (resp.status != 0) throw new IllegalStateException(resp.info);
            // Started before restartVPN; stopRunner stops it and clears the field.
            vpnThread = new GreenVpnThread(this);
            vpnThread.start();
            restartVPN(resp);
            // The notification is created on the main thread.
            handler.post(new GreenVpnService$7(this));
            // The detector starts only after restartVPN has returned without throwing.
            startDetector();
        } catch (Exception e) {
            LogUtils.d(e);
            // Any failure, restartVPN's included, stops the runner and the service. The
            // exception's message reaches the callbacks with state 4.
            stopRunner(true, e.getMessage());
        }
    }
    /**
     * Bound to the main looper in onCreate. Every broadcast, toast and state write is posted
     * through it.
     */
    Handler handler;


    /**
     * Receives delay values from TrafficStatusThread and keeps the latest one in delay.
     */
    TrafficStatusThread.CallBack callBack = new TrafficStatusThread.CallBack() {
        static {
            fixHelper.fixfunc(new int[]{8431, 1});
        }

        @Override
        public void apply(int int_delay) {
            delay.set(int_delay);
        }
    };

    // Foreground at once; InnerService takes the blank notification away again.
    private void startInnerService() {
        // Makes the service foreground with an empty notification under notificationId.
        startForeground(notificationId, new Notification());
        startService(new Intent(this, InnerService.class));
    }
    /**
     * Tests the line again (type: the network's, null without one); when it fails, the region's next
     * server is asked for ($12, $11) and the tunnel restarts on it ($10).
     */
    public void checkNetStatus(String type) {
        // Returns at once when there is no network (type is null), when state is not 2
        // (connected), or when a check already holds the lock. state may lag a pending $9.
        if (type == null || state != 2 || !netDetectLock.tryAcquire()) return;
        // profile.host is captured now: $12 asks for a new server only if this host is still
        // current when the test ends. Every step runs on an io thread.
        Observable.fromCallable(NetWorkTester::isGreenActived).map(new GreenVpnService$12(this, profile.host))
                .flatMap(new GreenVpnService$11(this)).subscribeOn(Schedulers.io()).subscribe(new GreenVpnService$10(this));
    }

    /**
     * Maps a region to its count of code-5 refusals. $11 checks only for presence, and a check
     * that needs no new server removes the entry. It is written by runnables posted to the main
     * thread.
     */
    private HashMap<String, Integer> notMoreServerMap = new HashMap<>();


    private void closeDetector() {
        // The field is not cleared. Unsubscribing an already unsubscribed RxJava subscription has
        // no effect.
        if (subscription != null) subscription.unsubscribe();
    }
    // pdnsd answers the tunnel's DNS; unless all goes through the tunnel, a direct server answers all
    // but the black-listed domains.
    private void startDnsDaemon() {
        String dir = getApplicationInfo().dataDir;
        String black = getBlackList(this);
        String conf = "global { perm_cache = 2048; cache_dir = \"" + dir + "\"; server_ip = "
                + String.format(Locale.ENGLISH, PRIVATE_VLAN, "1") + "; server_port = " + (profile.localPort + 53)
                + "; query_method = tcp_only; min_ttl = 15m; max_ttl = 1w; timeout = 10; daemon = off; }\n"
                + (profile.proxyAll ? "" : "server { label = \"direct\"; ip = 114.114.114.114; uptest = none; preset = on;"
                + (black.isEmpty() ? "" : " exclude = " + black + ";") + " }\n")
                + "server { label = \"remote\"; ip = 127.0.0.1; port = " + (profile.localPort + 63)
                + "; uptest = none; preset = on; }\n";
        // The file is overwritten on each start. A write failure becomes an IllegalStateException,
        // which ends connect with a stop.
        try (FileOutputStream out = new FileOutputStream(dir + "/pdnsd-vpn.conf")) {
            out.write(conf.getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // No restart callback is given, unlike tun2socks.
        pdnsdProcess = new GuardedProcess(Arrays.asList(dir + "/pdnsd", "-c", dir + "/pdnsd-vpn.conf")).start(null);
    }

    private void startDnsTunnel() {
        String dir = getApplicationInfo().dataDir;
        sstunnelProcess = new GuardedProcess(Arrays.asList(dir + "/ss-tunnel", "-V", "-u", "-t", "10", "-b", "127.0.0.1",
                "-l", String.valueOf(profile.localPort + 63), "-L", "8.8.8.8:53", "-c", dir + "/ss-local-vpn.conf")).start(null);
    }

    private void startShadowsocksDaemon() {
        String dir = getApplicationInfo().dataDir;
        try (FileOutputStream out = new FileOutputStream(dir + "/ss-local-vpn.conf")) {
            // The server's host, port, password and method come from restartVPN. local_port is the
            // SOCKS port that tun2socks connects to.
            out.write(new JSONObject().put("server", profile.host).put("server_port", profile.remotePort)
                    .put("local_port", profile.localPort).put("password", profile.remotePassword)
                    .put("method", profile.method).put("timeout", 600).toString().getBytes());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        sslocalProcess = new GuardedProcess(Arrays.asList(dir + "/ss-local", "-V", "-u", "-b", "127.0.0.1", "-t", "600",
                "-c", dir + "/ss-local-vpn.conf")).start(null);
    }

    public void killProcesses() {
        for (Process process : new Process[]{sslocalProcess, sstunnelProcess, pdnsdProcess, tun2socksProcess}) {
            if (process != null) process.destroy();
        }
        // Cleared so that a second killProcesses, for example from stopRunner after restartVPN,
        // destroys nothing twice.
        sslocalProcess = sstunnelProcess = pdnsdProcess = tun2socksProcess = null;
    }

    /** Hands the tunnel's descriptor to tun2socks on its sock_path, trying while it starts. */
    private boolean sendFd(int fd) {
        // -1 means establish returned null, so nothing is tried.
        if (fd == -1) return false;
        // Four attempts, sleeping 500, 1000, 1500 and 2000 ms before each, 5 seconds in all.
        for (int tries = 1; tries < 5; tries++) {
            try (LocalSocket socket = new LocalSocket()) {
                Thread.sleep(500L * tries);
                socket.connect(new LocalSocketAddress(getApplicationInfo().dataDir + "/sock_path",
                        LocalSocketAddress.Namespace.FILESYSTEM));
                // Sends the descriptor of conn, not fd. It travels as ancillary data with the
                // single byte written next; with no data byte written, nothing is sent.
                socket.setFileDescriptorsForSend(new FileDescriptor[]{conn.getFileDescriptor()});
                socket.getOutputStream().write(42);
                return true;
            } catch (Exception e) {
                // Any failure, such as a socket that does not exist yet, is logged and tried
                // again.
                LogUtils.d(e);
            }
        }
        return false;
    }

    private boolean handleConnection() {
        // ss-local starts first because it writes ss-local-vpn.conf, which ss-tunnel reads. pdnsd
        // and ss-tunnel are needed only when tun2socks uses --dnsgw instead of UDP relay.
        startShadowsocksDaemon();
        if (!profile.udpdns) {
            startDnsDaemon();
            startDnsTunnel();
        }
        // False when establish failed or tun2socks never took the descriptor.
        return sendFd(startVpn());
    }

    public void stopRunner(boolean stopService, String msg) {
        changeState(3);
        // Cancels the detector or a pending retry, so no server answer restarts the tunnel after
        // the stop.
        closeDetector();
        if (vpnThread != null) {
            vpnThread.stopThread();
            vpnThread = null;
        }
        if (notification != null) {
            notification.destroy();
            notification = null;
        }
        // The processes are killed before the tunnel they use is closed.
        killProcesses();
        try {
            if (conn != null) conn.close();
        } catch (IOException e) {
            LogUtils.d(e);
        }
        conn = null;
        if (trafficMonitorThread != null) trafficMonitorThread.stopThread();
        if (trafficStatusThread != null) trafficStatusThread.stopThread();
        // unregisterReceiver throws for a receiver that is not registered, hence the flags.
        if (closeReceiverRegistered) {
            unregisterReceiver(closeReceiver);
            closeReceiverRegistered = false;
        }
        if (keepAliveReceiverRegistered) {
            unregisterReceiver(keepAliveReceiver);
            keepAliveReceiverRegistered = false;
        }
        GreenDroidApp.getInstance().setServiceStarted(false);
        // Broadcast even when state is already 4 whenever msg is not null, so a failure message
        // always reaches the callbacks.
        changeState(4, msg);
        // use() and userInterruptRestart pass false because they start again at once.
        if (stopService) stopSelf();
    }
    /** The user's own restart (another region, other settings): a clean stop and start on the saved profile. */
    private void userInterruptRestart() {
        // Waits for any restartVPN in progress to finish before tearing down.
        regainLineLock.acquireUninterruptibly();
        stopRunner(false, null);
        // Released before startRunner, because connect's restartVPN takes this permit on another
        // thread.
        regainLineLock.release();
        // Reloaded by id so that settings saved since are used; startRunner also clears
        // user_interrupted.
        startRunner(GreenDroidApp.getInstance().profileManager.getProfile(profile.id));
    }

    /** No new server would do: the tunnel starts again on the region's server ($5). */
    private void emergencyRestart() {
        Profile p = profile;
        // Region-fix is "0", as in connect. $5 handles the answer on an io thread.
        RestClient.getRestApi(this).fetchRegionInfo(p.userName, p.password, p.region, "ss", Utils.getUDID(this), "0")
                .subscribeOn(Schedulers.io()).subscribe(new GreenVpnService$5(this));
    }

    /** A profile needs its account to ask for a server; without one the VPN stops with a message. */
    boolean checkProfile(Profile p) {
        if (TextUtils.isEmpty(p.userName) || TextUtils.isEmpty(p.password)) {
            stopRunner(true, getString(R.string.vpn_no_account));
            return false;
        }
        return true;
    }

    /** The domains of the list_gfw list, comma-separated, for pdnsd. */
    String getBlackList(Context context) {
        HashMap<String, Object> map = Utils.getDBFileMap(context);
        Object list = map == null ? null : map.get("list_gfw");
        // Example: "a.com\n b.com,,c.com" becomes "a.com,b.com,c.com". A missing map or key gives
        // "".
        return list == null ? "" : list.toString().trim().replaceAll("[\\s,]+", ",");
    }
    /** Puts the region's server into the profile and starts the processes and the tunnel on it again. */
    private void restartVPN(RegionInfoResp resp) {
        // Uninterruptible, so a thread interrupt cannot skip the wait and start a second switch
        // alongside this one.
        regainLineLock.acquireUninterruptibly();
        try {
            RegionInfo info = resp.region_info;
            Profile p = profile;
            // The shared profile object is rewritten in place and saved, so later requests and the
            // UI see the new server.
            p.region = info.getRegion_code();
            p.host = info.getRegion_ip();
            // A non-numeric port throws NumberFormatException. It is not caught here and
            // propagates like the other failures, with the permit still released.
            p.remotePort = Integer.parseInt(info.getRegion_port());
            p.remotePassword = info.getRegion_password();
            p.method = info.getRegion_method();
            GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
            // State 1 during the switch; state 2 follows only after handleConnection has
            // succeeded.
            changeState(1);
            killProcesses();
            // Closed but still referenced until startVpn replaces it. An IOException from close
            // becomes an IllegalStateException below.
            if (conn != null) conn.close();
            if (!handleConnection()) throw new IllegalStateException(getString(R.string.vpn_failed));
            changeState(2);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            // Released on every path, so a failed switch never blocks the next one.
            regainLineLock.release();
        }
    }

    /** Tests the line every minute ($3$2) and reports each result ($3$1). */
    private void startDetector() {
        // Closed first, so only one detector or retry is held at a time.
        closeDetector();
        // The host at this moment is passed as originIP. Every restart path that succeeds calls
        // this again and captures the new host.
        subscription = Observable.interval(1, TimeUnit.MINUTES, Schedulers.io()).flatMap(new GreenVpnService$3$2(binder))
                .subscribe(new GreenVpnService$3$1(binder, this, profile.host));
    }

    private void noMoreServerAdd() {
        // Example: an absent region gets 1, and a second refusal makes it 2.
        notMoreServerMap.merge(profile.region, 1, Integer::sum);
    }

    private void showNoMoreServer() {
        Toast.makeText(this, R.string.no_more_server, Toast.LENGTH_LONG).show();
    }

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        static {
            fixHelper.fixfunc(new int[]{8524, 1});
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Receivers run on the main thread, so the stop is handed to a new thread ($2$1).
            new Thread(new GreenVpnService$2$1(this, GreenVpnService.this)).start();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(getMainLooper());
        callbacks = new RemoteCallbackList<>();
        // Static, and replaced by an empty list on every onCreate.
        reportList = new ArrayList<>();
        running = true;
        // Runs in onCreate, before any client can call use().
        startInnerService();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may recreate the service after killing it and call this with a null intent,
        // which is not read here.
        return START_STICKY;
    }

    public static class InnerService extends Service {
        static {
            fixHelper.fixfunc(new int[]{9515, 9516, 9517, 9518});
        }

        @Override
        public void onCreate() {
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Uses the same notificationId, so stopForeground(true) removes that notification
            // before the service stops itself.
            startForeground(notificationId, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        // Unregisters every callback; register returns false afterwards.
        callbacks.kill();
    }

    @Override
    public void onRevoke() {
        // Called by the system when VPN permission is taken away, including when another VPN
        // starts.
        stopRunner(true, null);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE and gets VpnService's own binder; app clients
        // get binder.
        return SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : binder;
    }


    /* 用于和activity通信，
     * 主要提供服务的方法.
     */
    IGreenService.Stub binder = new IGreenService.Stub() {
        static {
            fixHelper.fixfunc(new int[]{7415, 7416, 7417, 7418, 7419, 7420, 7421});
        }

        @Override
        public void registerCallback(IGreenServiceCallBack cb) throws
                RemoteException {
            // register returns false for a callback already registered or after kill, so
            // callbacksCount counts only callbacks actually added.
            if (cb != null && callbacks.register(cb)) callbacksCount++;
        }

        @Override
        public void unregisterCallback(IGreenServiceCallBack cb)throws RemoteException {
            if (cb != null && callbacks.unregister(cb)) callbacksCount--;
        }

        @Override
        public int getState() throws RemoteException {
            // Read without the handler, so it may lag a state change that is still queued.
            return state;
        }

        /**
         * Starts the profile of that id when stopped, or changes to it when connected to another, or
         * restarts it after setUserInterrupt; a negative id, or one of no profile, stops the VPN.
         */
        @Override
        public synchronized void use(int profileId) throws RemoteException {
            Profile p = profileId < 0 ? null : GreenDroidApp.getInstance().profileManager.getProfile(profileId);
            if (p == null) {
                stopRunner(true, null);
            } else if (state == 4) {
                if (checkProfile(p)) startRunner(p);
            } else if (state == 2 && p.id != profile.id && checkProfile(p)) {
                stopRunner(false, null);
                startRunner(p);
            } else if (state == 2 && user_interrupted.get()) {
                userInterruptRestart();
            }
        }

        @Override
        public void useSync(int profileId) throws RemoteException {
            // Same as use; the call is serialized by use's synchronized.
            use(profileId);
        }

        @Override
        public void googleTestSwitch(boolean open) throws RemoteException {
            if (open) startDetector();
            else closeDetector();
        }

        @Override
        public void setUserInterrupt() throws RemoteException {
            // From now on, pending server answers are dropped and $11 requests nothing. The next
            // use() with the same profile while connected restarts through userInterruptRestart.
            user_interrupted.set(true);
        }
    };


    // 供单独编译的内部类访问私有成员
    static HashMap access$000(GreenVpnService service) {
        return service.notMoreServerMap;
    }

    static AtomicInteger access$100(GreenVpnService service) {
        return service.delay;
    }

    static boolean access$1000(GreenVpnService service, int fd) {
        return service.sendFd(fd);
    }

    static void access$1100(GreenVpnService service) {
        service.showNoMoreServer();
    }

    static void access$200(GreenVpnService service) {
        service.emergencyRestart();
    }

    static int access$300(GreenVpnService service) {
        return service.state;
    }

    /**
     * Only $9 writes state through this, after its broadcast.
     */
    static int access$302(GreenVpnService service, int state) {
        service.state = state;
        return state;
    }

    static AtomicBoolean access$400(GreenVpnService service) {
        return service.user_interrupted;
    }

    static Subscription access$500(GreenVpnService service) {
        return service.subscription;
    }

    /**
     * $10 and $5 store their retry here, so that closeDetector cancels it.
     */
    static Subscription access$502(GreenVpnService service, Subscription subscription) {
        service.subscription = subscription;
        return subscription;
    }

    static void access$600(GreenVpnService service, RegionInfoResp resp) {
        service.restartVPN(resp);
    }

    static void access$700(GreenVpnService service) {
        service.noMoreServerAdd();
    }

    static void access$800(GreenVpnService service) {
        service.userInterruptRestart();
    }

    static void access$900(GreenVpnService service) {
        service.startDetector();
    }
}
