package com.talmetec.inreports.worker.workerchecker;

import cyvedor.CyveDorDependencies;

public final class WorkerCheckerWorkerFactoryProvider implements ei.a_2 {
  public final ei.a_2<CyveDorDependencies> dependencyProvider;

  public WorkerCheckerWorkerFactoryProvider(ei.a_2<CyveDorDependencies> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Every call builds a new factory, taking the dependency from the provider at that moment.
   */
  @Override
  public Object get() {
    CyveDorDependencies dependency = dependencyProvider.get();
    return new WorkerCheckerWorker.Factory(dependency);
  }
}
