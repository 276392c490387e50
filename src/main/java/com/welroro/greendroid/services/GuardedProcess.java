/*
 * Runs a command with a guard thread that waits on it and relaunches it after each exit, calling
 * the callback after every relaunch. Relaunching stops when destroy is called or a run lasts under
 * a second. The Process methods delegate to whichever child is current, so exitValue and the
 * streams refer to the latest launch. start must be called before destroy or waitFor, since both
 * use the guard thread it creates.
 */
package com.welroro.greendroid.services;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * A process started again whenever it dies, until destroyed; one that dies within a second of its
 * start is left dead. The callback is told of each restart.
 */
public class GuardedProcess extends Process {
    public interface RestartCallback {
        void apply();
    }

    private final List<String> cmd;
    private volatile Process process;
    private volatile boolean destroyed;
    private Thread guard;

    public GuardedProcess(List<String> cmd) {
        this.cmd = cmd;
    }

    // Runs in the executable's folder, where its sockets (protect_path, stat_path) are.
    private Process launch() throws IOException {
        // Output and errors are merged and sent to /dev/null, so the child's input and error
        // streams read as empty.
        return new ProcessBuilder(cmd).directory(new File(cmd.get(0)).getParentFile()).redirectErrorStream(true)
                .redirectOutput(new File("/dev/null")).start();
    }

    public GuardedProcess start(final RestartCallback callback) {
        try {
            process = launch();
        } catch (IOException e) {
            // A failed first launch is thrown to the caller, while a failed relaunch only ends the
            // guard thread.
            throw new IllegalStateException(e);
        }
        guard = new Thread(() -> {
            try {
                while (!destroyed) {
                    long started = System.currentTimeMillis();
                    process.waitFor();
                    // A child launched at t=0 that exits at 500 ms is left dead and the guard
                    // ends. One that exits at 5 s is relaunched.
                    if (destroyed || System.currentTimeMillis() - started < 1000) return;
                    process = launch();
                    if (callback != null) callback.apply();
                }
            } catch (InterruptedException | IOException e) {
                // destroyed, or could not start again
            }
        }, "GuardedProcess " + cmd.get(0));
        guard.start();
        return this;
    }

    @Override
    public void destroy() {
        // The flag is set first so the guard, once interrupted or back from waitFor, stops instead
        // of relaunching.
        destroyed = true;
        guard.interrupt();
        process.destroy();
        try {
            guard.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The second destroy covers a child the guard launched between its destroyed check and the
        // join.
        process.destroy();
    }

    @Override
    public int waitFor() throws InterruptedException {
        // Returns only once the guard has stopped relaunching, then gives the exit code of the
        // last child.
        guard.join();
        return process.waitFor();
    }

    @Override
    public int exitValue() {
        return process.exitValue();
    }

    @Override
    public OutputStream getOutputStream() {
        return process.getOutputStream();
    }

    @Override
    public InputStream getInputStream() {
        return process.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        return process.getErrorStream();
    }
}
