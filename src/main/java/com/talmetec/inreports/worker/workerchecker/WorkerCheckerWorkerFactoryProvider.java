package com.talmetec.inreports.worker.workerchecker;

import cyvedor.CyveDorDependencies;

/**
 * Builds a new WorkerCheckerWorker.Factory on every get call from a freshly requested
 * CyveDorDependencies, so nothing is cached here.
 */
public final class WorkerCheckerWorkerFactoryProvider implements javax.inject.Provider {
  public final javax.inject.Provider<CyveDorDependencies> dependencyProvider;

  public WorkerCheckerWorkerFactoryProvider(javax.inject.Provider<CyveDorDependencies> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Object get() {
    CyveDorDependencies dependency = dependencyProvider.get();
    return new WorkerCheckerWorker.Factory(dependency);
  }
}
