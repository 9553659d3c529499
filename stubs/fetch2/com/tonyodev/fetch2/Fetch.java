package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.tonyodev.fetch2core.Func;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Fetch {

    private static final Map<String, ExecutorService> QUEUES = new HashMap<>();
    private static final Map<String, Integer> OPEN = new HashMap<>();

    private final FetchConfiguration configuration;
    private final ExecutorService queue;
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean closed;

    private Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
        synchronized (QUEUES) {
            ExecutorService shared = QUEUES.get(configuration.namespace);
            if (shared == null) {
                shared = Executors.newFixedThreadPool(configuration.concurrentLimit);
                QUEUES.put(configuration.namespace, shared);
            }
            queue = shared;
            Integer count = OPEN.get(configuration.namespace);
            OPEN.put(configuration.namespace, count == null ? 1 : count + 1);
        }
    }

    public static Fetch getInstance(FetchConfiguration fetchConfiguration) {
        return new Fetch(fetchConfiguration);
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Both callbacks are ignored here, whereas Fetch calls the first with the enqueued request and
     * the second with an Error when enqueuing fails.
     */
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        if (!closed) {
            queue.execute(() -> run(request));
        }
        return this;
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        listeners.clear();
        synchronized (QUEUES) {
            int count = OPEN.get(configuration.namespace) - 1;
            if (count == 0) {
                OPEN.remove(configuration.namespace);
                QUEUES.remove(configuration.namespace).shutdown();
            } else {
                OPEN.put(configuration.namespace, count);
            }
        }
    }

    private void run(Request request) {
        long[] lastReport = {0};
        try {
            configuration.httpDownloader.download(request.getUrl(), new File(request.getFile()), (written, total) -> {
                long now = SystemClock.uptimeMillis();
                if (now - lastReport[0] >= configuration.progressReportingIntervalMillis && total > 0) {
                    lastReport[0] = now;
                    State state = new State(request, (int) (written * 100 / total));
                    mainHandler.post(() -> {
                        for (FetchListener listener : listeners) {
                            // ETA and speed are passed as -1 here; Fetch passes its own estimates.
                            listener.onProgress(state, -1, -1);
                        }
                    });
                }
            });
            State done = new State(request, 100);
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) {
                    listener.onCompleted(done);
                }
            });
        } catch (Exception e) {
            State failed = new State(request, -1);
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) {
                    // Every failure is reported as Error.UNKNOWN here, while Fetch reports a
                    // specific Error value.
                    listener.onError(failed, Error.UNKNOWN, e);
                }
            });
        }
    }

    private static final class State implements Download {
        private final Request request;
        private final int progress;

        State(Request request, int progress) {
            this.request = request;
            this.progress = progress;
        }

        @Override public String getFile() { return request.getFile(); }

        @Override public int getProgress() { return progress; }
    }
}
