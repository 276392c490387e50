/*
 * Runs GreenVpnService under Robolectric through its AIDL binder, records every state and traffic
 * callback, and checks connecting, region switching, failover, traffic reporting, the notification
 * and process guarding. create copies the executables named in MainActivity.EXECUTABLES from
 * stubs/assets into the app's data directory and marks them executable before building the
 * service. account starts a StubServer that hands out a shadowsocks server on a chosen port,
 * points RestClient at it and saves a profile with a free local port and a region. States are
 * recorded as strings, where 1, 2 mark a connect and 3, 4 a stop. tearDown stops the runner unless
 * the state is already 4.
 */
package com.welroro.greendroid.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.net.LocalSocket;
import android.net.ConnectivityManager;
import android.net.LocalSocketAddress;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.rey.material.widget.Switch;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.IGreenService;
import com.welroro.greendroid.IGreenServiceCallBack;
import com.welroro.greendroid.R;
import com.welroro.greendroid.TestServer;
import com.welroro.greendroid.activities.KeepLiveActivity;
import com.welroro.greendroid.activities.MainActivity;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.fragments.ExploreModeFragment;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.receivers.KeepAliveReceiver;
import com.welroro.greendroid.utils.TinyDB;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import stubshadows.ShadowVpnServiceBuilder;

@RunWith(RobolectricTestRunner.class)
public class GreenVpnServiceTest {
    private final GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();
    private GreenVpnService service;
    private IGreenService binder;
    /**
     * One Recorder is registered in setUp for every test. The first test registers more to check
     * that callbacks fan out and that unregistering works.
     */
    private final Recorder callback = new Recorder();
    private Process ssServer;
    private StubServer server;

    static class Recorder extends IGreenServiceCallBack.Stub {
        /**
         * Synchronized lists, because the callbacks can run on threads other than the test thread
         * that polls them.
         */
        final List<String> states = Collections.synchronizedList(new ArrayList<>());
        final List<String> traffic = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void stateChanged(int state, String msg) {
            // A null message records only the state, such as "2"; otherwise the message is
            // appended, as in "4 unknown region zz", which awaitState then matches exactly.
            states.add(msg == null ? "" + state : state + " " + msg);
        }

        @Override
        public void trafficUpdated(long up, long down, long upTotal, long downTotal) {
            // For example, the traffic test's second report records "50 200 150 500": the changes
            // first, then the totals.
            traffic.add(up + " " + down + " " + upTotal + " " + downTotal);
        }
    }

    /** The service, with the app's executables in place as the splash screen leaves them. */
    public static GreenVpnService create(GreenDroidApp app) throws Exception {
        // REPLACE_EXISTING lets create run again for each test on the same data directory. The
        // executable bit is set explicitly because the copy is made without COPY_ATTRIBUTES.
        for (String name : MainActivity.EXECUTABLES) {
            Path to = Path.of(app.getApplicationInfo().dataDir, name);
            Files.copy(Path.of("stubs/assets", name), to, StandardCopyOption.REPLACE_EXISTING);
            to.toFile().setExecutable(true);
        }
        // create() only runs onCreate; binding happens separately through onBind.
        return Robolectric.buildService(GreenVpnService.class).create().get();
    }

    @Before
    public void setUp() throws Exception {
        service = create(app);
        // For a binder in the same process, asInterface returns the local Stub, so calls go
        // straight to the service without marshalling.
        binder = IGreenService.Stub.asInterface(service.onBind(new Intent()));
        binder.registerCallback(callback);
    }

    @After
    public void tearDown() {
        // Only a service not already in state 4 is stopped, so a test that ends stopped is not
        // stopped a second time.
        if (service.getState() != 4) service.stopRunner(true, null);
        service.onDestroy();
        if (ssServer != null) ssServer.destroy();
        StubServer.stop();
    }

    private static int freePort() throws Exception {
        // Port 0 makes the OS pick a free port, which is released again on close, so it is known
        // to be free only at the moment of the check.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The stand-in API server handing out a shadowsocks server on ssPort, and an account on it. */
    private Profile account(int ssPort, String region) throws Exception {
        server = StubServer.start(0, "127.0.0.1", ssPort, "pw", "aes-256-cfb", null);
        // Storing the URL and rebuilding RestClient sends later API calls to this server.
        TinyDB.get(app).putString("url_base_api_rest", server.url());
        RestClient.rebuildRest(app);
        Profile p = TestServer.account(app, "vpn");
        // ss-local listens on this local port; the first test connects to it as a SOCKS proxy.
        p.localPort = freePort();
        p.region = region;
        return app.profileManager.createOrUpdateProfile(p);
    }

    private void awaitState(String state) {
        // The match searches the whole history, so waiting for "2" is already met by the first
        // connect; later reconnects are counted by list size instead.
        TestServer.await(() -> callback.states.contains(state));
    }

    @Test
    public void connectsToTheRegionsServerAndDisconnects() throws Exception {
        int ssPort = freePort();
        // Without an ss-server binary the test still checks the states and tunnel settings, and
        // skips only the end-to-end traffic check.
        boolean ss = new File("/usr/bin/ss-server").canExecute();
        if (ss) ssServer = new ProcessBuilder("ss-server", "-s", "127.0.0.1", "-p", "" + ssPort, "-k", "pw", "-m", "aes-256-cfb").start();
        Profile p = account(ssPort, "jp");
        Recorder other = new Recorder(), gone = new Recorder();
        binder.registerCallback(other);
        binder.registerCallback(gone);
        // gone is unregistered before any state change, so it must receive nothing.
        binder.unregisterCallback(gone);
        binder.use(p.id);
        awaitState("2");
        Profile saved = app.profileManager.getProfile(p.id);
        // The service fetched the region's server and saved its host, port, password, method and
        // region on the profile.
        assertEquals("127.0.0.1 " + ssPort + " pw aes-256-cfb jp", saved.host + " " + saved.remotePort + " " + saved.remotePassword + " " + saved.method + " " + saved.region);
        ShadowVpnServiceBuilder tunnel = ShadowVpnServiceBuilder.last;
        assertEquals(Arrays.asList("26.26.26.1/24"), tunnel.addresses);
        assertEquals(1500, tunnel.mtu);
        assertTrue(tunnel.routes.contains("8.0.0.0/7") && !tunnel.routes.contains("0.0.0.0/0"));
        assertTrue(app.isServiceStarted());
        if (ss) {
            // through ss-local and the shadowsocks server to the API server; ss-local reports what it carried
            byte[] ask = "GET /api/get_info_mapping HTTP/1.0\r\n\r\n".getBytes(), got;
            // A SOCKS connection to ss-local reaches the API server through the shadowsocks
            // server. readAllBytes returns when the server closes the connection, which an
            // HTTP/1.0 request leads to.
            try (Socket socket = new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", p.localPort)))) {
                socket.connect(new InetSocketAddress("127.0.0.1", server.getPort()));
                socket.getOutputStream().write(ask);
                got = socket.getInputStream().readAllBytes();
            }
            assertTrue(new String(got).startsWith("HTTP/1.1 200"));
            // A lower bound for the saved total. The 38-byte request plus, for example, a 200-byte
            // reply means the total must grow by at least 238.
            long fetched = saved.total + ask.length + got.length;
            TestServer.await(() -> app.profileManager.getProfile(p.id).total >= fetched);
        }
        // use(-1) asks for a stop. The history must then be exactly 1, 2, 3, 4, and the other
        // registered callback must hold the same list.
        binder.use(-1);
        awaitState("4");
        assertEquals(Arrays.asList("1", "2", "3", "4"), callback.states);
        assertEquals(callback.states, other.states);
        assertTrue(gone.states.isEmpty());
        // After the stop the ss-local process field is null and the app no longer reports the
        // service as started.
        assertNull(service.sslocalProcess);
        assertFalse(app.isServiceStarted());
    }

    @Test
    public void switchingRegionRestartsOnTheNewRegionsServer() throws Exception {
        // Only the stored region changes. A plain use call keeps the connection, while use after
        // setUserInterrupt stops and reconnects, giving six states.
        Profile p = account(freePort(), "jp");
        binder.use(p.id);
        awaitState("2");
        p = app.profileManager.getProfile(p.id);
        p.region = "us";
        app.profileManager.createOrUpdateProfile(p);
        binder.use(p.id); // without the user's interrupt nothing changes
        binder.setUserInterrupt();
        binder.use(p.id);
        // The wait counts states, because "2" is already in the history from the first connect.
        TestServer.await(() -> callback.states.size() == 6);
        assertEquals(Arrays.asList("1", "2", "3", "4", "1", "2"), callback.states);
        assertEquals("us", service.profile.region);
        // The flag reached through GreenVpnService.access$400 must read false once the restart is
        // done.
        assertFalse(GreenVpnService.access$400(service).get());
    }

    @Test
    public void aFailedTestBringsTheRegionsNextServerUntilNoneIsLeft() throws Exception {
        System.setProperty("https.proxyHost", "127.0.0.1"); // no line: the test's requests are refused
        // Nothing listens on this freshly freed port, so every HTTPS request fails. The finally
        // block clears both properties so later tests are not affected.
        System.setProperty("https.proxyPort", "" + freePort());
        try {
            Profile p = account(freePort(), "sg");
            binder.use(p.id);
            awaitState("2");
            ShadowVpnServiceBuilder tunnel = ShadowVpnServiceBuilder.last;
            // A connected WIFI network is installed so the service has a network type to report.
            // mTypeName is set by reflection because newInstance takes no type name.
            NetworkInfo net = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, true);
            ReflectionHelpers.setField(net, "mTypeName", "WIFI");
            shadowOf(service.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(net);
            new GreenVpnService$3$1(service.binder, service, "127.0.0.1").onNext(false);
            // Waits for the line_switched toast and for netDetectLock to have its one permit back,
            // the sign that detection has finished.
            TestServer.await(() -> app.getString(R.string.line_switched).equals(ShadowToast.getTextOfLatestToast())
                    && service.netDetectLock.availablePermits() == 1);
            // The reconnect has no stop in between: 1, 2, 1, 2, with a new tunnel builder.
            assertEquals(Arrays.asList("1", "2", "1", "2"), callback.states);
            assertNotSame(tunnel, ShadowVpnServiceBuilder.last);
            // The failed test was reported to the server with the old and current server IPs, the
            // WIFI network type and test_result 0.
            assertTrue(server.records.contains("upload_testgoogle_result {last_serverip=127.0.0.1, nettype=WIFI, "
                    + "org_serverip=127.0.0.1, platform=android, test_result=0, user_name=vpn}"));
            service.checkNetStatus("WIFI"); // the region's servers are all used now: the fixed-region switch is off
            TestServer.await(() -> callback.states.size() == 6 && service.netDetectLock.availablePermits() == 1);
            // With no sg servers left and the fixed region off, the service moved the profile to
            // us.
            assertEquals("us", app.profileManager.getProfile(p.id).region);
            ExploreModeFragment explore = ExploreModeFragment.newInstance(); // the region button's long press
            explore.show(Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager(), "explore_mode");
            shadowOf(Looper.getMainLooper()).idle();
            ((Switch) explore.getView().findViewById(R.id.switch_fix_region)).setChecked(true);
            // The setting is saved through the fragment's own save button, so it takes the same
            // path as a user's change.
            explore.getView().findViewById(R.id.save_btn).performClick();
            for (int i = 0; i < 3; i++) { // switched on: the region's two servers left, then none
                service.checkNetStatus("WIFI");
                // Each round waits until detection has ended and the service is back in state 2
                // before the next check starts.
                TestServer.await(() -> service.netDetectLock.availablePermits() == 1 && service.getState() == 2);
            }
            TestServer.await(() -> app.getString(R.string.no_more_server).equals(ShadowToast.getTextOfLatestToast()));
            // Ten states: the six from before plus 1, 2 for each of the two remaining servers. The
            // third check finds none and only shows no_more_server.
            assertEquals(10, callback.states.size());
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    @Test
    public void refusedProfilesStopWithTheReason() throws Exception {
        // A blank Profile has no account, so the service stops with vpn_no_account and never
        // reaches state 1.
        binder.use(app.profileManager.createOrUpdateProfile(new Profile()).id);
        awaitState("4 " + app.getString(R.string.vpn_no_account));
        assertFalse(callback.states.contains("1"));
        // A region the server does not know ends in state 4 with the message unknown region zz,
        // and no tun2socks process is started.
        binder.use(account(freePort(), "zz").id);
        awaitState("4 unknown region zz");
        assertNull(service.tun2socksProcess);
    }

    /** Reports as a process does. */
    private static void report(String path, ByteBuffer data) throws Exception {
        // Waits for the socket file, writes the buffer and expects a single 0 byte back. array()
        // sends the whole backing array, so the buffer's position does not matter.
        TestServer.await(() -> new File(path).exists());
        try (LocalSocket socket = new LocalSocket()) {
            socket.connect(new LocalSocketAddress(path, LocalSocketAddress.Namespace.FILESYSTEM));
            socket.getOutputStream().write(data.array());
            assertEquals(0, socket.getInputStream().read());
        }
    }

    @Test
    public void reportedTrafficAndDelayReachTheService() throws Exception {
        Profile p = app.profileManager.createOrUpdateProfile(new Profile());
        service.profile = p;
        // The monitor thread is set up by hand on a blank profile, without starting the VPN.
        service.trafficMonitorThread = new TrafficMonitorThread(service);
        service.trafficMonitorThread.start();
        // 16 little-endian bytes: the upload total, then the download total. The same buffer is
        // reused for the second report after clear().
        ByteBuffer stat = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        report(service.trafficMonitorThread.PATH, stat.putLong(100).putLong(300));
        report(service.trafficMonitorThread.PATH, stat.clear().putLong(150).putLong(500));
        TestServer.await(() -> callback.traffic.size() == 2);
        // The callback gets the change since the previous report and then the totals: 150 - 100 =
        // 50 up and 500 - 300 = 200 down. The profile total adds the final totals, 150 + 500 =
        // 650.
        assertEquals(Arrays.asList("100 300 100 300", "50 200 150 500"), callback.traffic);
        assertEquals(650, app.profileManager.getProfile(p.id).total);
        TrafficStatusThread status = new TrafficStatusThread(service, service.callBack);
        status.start();
        // A 4-byte little-endian int written to status_path, here 80, must show up in the value
        // read through GreenVpnService.access$100.
        report(app.getApplicationInfo().dataDir + "/status_path", ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(80));
        assertEquals(80, GreenVpnService.access$100(service).get());
        // The test started both threads, so it also stops them.
        service.trafficMonitorThread.stopThread();
        status.stopThread();
    }

    @Test
    public void notificationsPauseButtonStopsTheVpn() throws Exception {
        binder.use(account(freePort(), "us").id);
        awaitState("2");
        // Waits for the notification field, then reads the foreground notification the shadow
        // recorded.
        TestServer.await(() -> service.notification != null);
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // Inflating the contentView gives a real view tree, so the pause image can be clicked in
        // the test.
        View view = shown.contentView.apply(app, new FrameLayout(app));
        view.findViewById(R.id.imagenotiright).performClick();
        awaitState("4");
        // The stop must also drop the foreground state and clear conn.
        assertTrue(shadowOf(service).isForegroundStopped());
        assertNull(service.conn);
    }

    @Test
    public void keepAliveReceiverHoldsTheLockScreenActivityWhileTheScreenIsOff() {
        // SCREEN_OFF must start KeepLiveActivity, and SCREEN_ON must finish the instance that was
        // created.
        new KeepAliveReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(KeepLiveActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        KeepLiveActivity activity = Robolectric.buildActivity(KeepLiveActivity.class).create().get();
        new KeepAliveReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guardedProcessesStartAgainWhenTheyDie() throws Exception {
        AtomicInteger restarts = new AtomicInteger();
        // Two guarded processes: a long sleep, and /bin/false, which exits at once with a non-zero
        // status. restarts counts calls to the callback passed to start.
        GuardedProcess process = new GuardedProcess(Arrays.asList("/bin/sleep", "123")).start(restarts::incrementAndGet);
        GuardedProcess failing = new GuardedProcess(Arrays.asList("/bin/false")).start(restarts::incrementAndGet);
        // The pause gives both processes time to start before the sleep child is killed.
        Thread.sleep(1200);
        // Only the process running sleep 123 is destroyed. Its guard must bring it back and call
        // the callback once.
        children().forEach(ProcessHandle::destroy);
        TestServer.await(() -> restarts.get() == 1 && children().count() == 1);
        // After destroy there must be no further restart: no sleep child remains and the count
        // stays at 1, so the failing process is expected never to call the callback.
        process.destroy();
        failing.destroy();
        TestServer.await(() -> children().count() == 0);
        assertEquals(1, restarts.get());
    }

    private static java.util.stream.Stream<ProcessHandle> children() {
        // Matches live children of this JVM by command line, so other processes are ignored.
        // commandLine() can be empty, hence the orElse.
        return ProcessHandle.current().children().filter(h -> h.isAlive() && h.info().commandLine().orElse("").endsWith("sleep 123"));
    }
}
