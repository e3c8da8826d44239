// Stand-in for Play Asset Delivery (not served on Maven Central): on-demand asset packs. The packs ship in the app's
// assets under assetpacks/<pack>/; fetch "downloads" one by copying those files into the app's storage
// (files/assetpacks/<pack>/assets) on a worker thread and reports PENDING, DOWNLOADING (one step per file, 100 ms
// apart), TRANSFERRING and then COMPLETED, FAILED or CANCELED to the registered listeners on the main looper. A pack
// counts as installed once its folder is in the app's storage.
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AssetPackManager {
    private static final String PACKS = "assetpacks";
    private static final long STEP_MS = 100;

    final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> running = ConcurrentHashMap.newKeySet();
    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();

    AssetPackManager(Context context) {
        this.context = context;
    }

    private File installed(String pack) {
        return new File(new File(context.getFilesDir(), PACKS), pack);
    }

    /** Null while the pack is not installed. */
    public AssetPackLocation getPackLocation(String pack) {
        File assets = new File(installed(pack), "assets");
        return assets.isDirectory() ? new AssetPackLocation(assets.getPath()) : null;
    }

    /** Fails at once for a pack the app does not offer; otherwise the states follow through the listeners. */
    public Task<Void> fetch(List<String> packs) {
        TaskCompletionSource<Void> request = new TaskCompletionSource<>();
        try {
            for (String pack : packs) {
                String[] files = context.getAssets().list(PACKS + "/" + pack);
                if (files == null || files.length == 0) {
                    throw new IOException("No asset pack " + pack);
                }
            }
        } catch (IOException e) {
            request.setException(e);
            return request.getTask();
        }
        for (String pack : packs) {
            if (getPackLocation(pack) != null) {
                report(AssetPackStatus.COMPLETED);
            } else if (running.add(pack)) {
                cancelled.remove(pack);
                report(AssetPackStatus.PENDING);
                new Thread(() -> download(pack), "asset-pack-" + pack).start();
            }
        }
        request.setResult(null);
        return request.getTask();
    }

    /** Stops the download of packs still being fetched; their copied files are thrown away. */
    public void cancel(List<String> packs) {
        for (String pack : packs) {
            if (running.contains(pack)) {
                cancelled.add(pack);
            }
        }
    }

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    private void download(String pack) {
        File part = new File(installed(pack).getPath() + ".part");
        deleteAll(part);
        File out = new File(part, "assets");
        AssetManager assets = context.getAssets();
        String[] files;
        try {
            files = assets.list(PACKS + "/" + pack);
            if (!out.mkdirs()) {
                throw new IOException("Cannot create " + out);
            }
            for (String name : files) {
                try (InputStream in = assets.open(PACKS + "/" + pack + "/" + name);
                     OutputStream file = new FileOutputStream(new File(out, name))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        file.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            main.post(() -> finish(pack, part, false));
            return;
        }
        // The copy is local and quick; its states come at a download's pace (one file per step),
        // so the download can be cancelled until the pack is installed.
        for (int i = 1; i <= files.length + 1; i++) {
            int status = i <= files.length ? AssetPackStatus.DOWNLOADING : AssetPackStatus.TRANSFERRING;
            main.postDelayed(() -> {
                if (!cancelled.contains(pack)) {
                    notifyListeners(status);
                }
            }, i * STEP_MS);
        }
        main.postDelayed(() -> finish(pack, part, true), (files.length + 2) * STEP_MS);
    }

    /** On the main looper: installs the copied pack unless the download was cancelled or failed. */
    private void finish(String pack, File part, boolean copied) {
        running.remove(pack);
        if (cancelled.remove(pack)) {
            deleteAll(part);
            notifyListeners(AssetPackStatus.CANCELED);
        } else if (copied && part.renameTo(installed(pack))) {
            notifyListeners(AssetPackStatus.COMPLETED);
        } else {
            deleteAll(part);
            notifyListeners(AssetPackStatus.FAILED);
        }
    }

    private void report(int status) {
        main.post(() -> notifyListeners(status));
    }

    private void notifyListeners(int status) {
        AssetPackState state = new AssetPackState(status);
        for (AssetPackStateUpdateListener listener : listeners) {
            listener.onStateUpdate(state);
        }
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
