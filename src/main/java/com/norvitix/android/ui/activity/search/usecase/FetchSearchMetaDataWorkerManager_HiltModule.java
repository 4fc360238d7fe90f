/*
 * Adds FetchSearchMetaDataWorkerFactory to the map of worker factories, keyed by the fully
 * qualified worker class name as a string, so the worker's factory is looked up by that name.
 */
package com.norvitix.android.ui.activity.search.usecase;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import unnamed.FetchSearchMetaDataWorkerFactory;

@Module
public abstract interface FetchSearchMetaDataWorkerManager_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.norvitix.android.ui.activity.search.usecase.FetchSearchMetaDataWorkerManager")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchSearchMetaDataWorkerFactory factory);
}
