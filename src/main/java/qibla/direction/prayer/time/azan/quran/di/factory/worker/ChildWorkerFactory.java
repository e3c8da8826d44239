package qibla.direction.prayer.time.azan.quran.di.factory.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one kind of worker with its injected dependencies.
 */
public interface ChildWorkerFactory {
    ListenableWorker create(Context appContext, WorkerParameters params);
}
